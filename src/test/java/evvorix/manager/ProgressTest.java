/*
 * Follows saved progress from storage into the core and out again. setUp writes preference flags
 * and two scores straight to storage, Loading copies them into Manager's static arrays, and
 * Option's last preference wipes both stores after two confirmations. The keys map as follows:
 * StageLock<s> to stageLock[s], CharaLock<c> to charaLock[c], LevelLock<s>_<l> to levelLock[s][l],
 * and ClearChara<c>_<s>_<l> to clearChara[s][l][c]. For example, ClearChara4_3_1 becomes
 * clearChara[3][1][4].
 */
package evvorix.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import evvorix.util.MyDB;
import evvorix.vivishoot.Loading;
import evvorix.vivishoot.Option;
import evvorix.vivishoot.V;

/**
 * Loading reads the stored progress into the core; Option's DataReset clears it only
 * after both confirmations.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

	@Before
	public void setUp() {
		Game.fresh();
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("ViViShootData", 0).edit();
		e.putBoolean("StageLock3", true).putBoolean("CharaLock4", true).putBoolean("LevelLock3_2", true)
				.putBoolean("ClearChara4_3_1", true).commit();
		// Loading is only built, not set up, and serves as the Context for MyDB.
		Loading l = Robolectric.buildActivity(Loading.class).get();
		MyDB db = new MyDB(l, "ViViShootDB");
		// Two scores for stage 3, character 4, level 1. The test expects hiScore[3][1] to read
		// 700, the second and higher one.
		db.SaveScore(3, 4, 1, 500);
		db.SaveScore(3, 4, 1, 700);
	}

	@Test
	public void loadingHandsTheProgressToTheCoreAndOpensSelect() {
		Loading l = Robolectric.buildActivity(Loading.class).setup().get();
		Game.idle();
		// Stage 0, characters up to 2 and level 0 of every stage read as unlocked although none
		// was stored; levelLock[7][0] is one such case.
		assertTrue(Manager.stageLock[0]);
		assertTrue(Manager.stageLock[3]);
		assertFalse(Manager.stageLock[4]);
		assertTrue(Manager.charaLock[2] && Manager.charaLock[4] && !Manager.charaLock[5]);
		assertTrue(Manager.levelLock[3][2] && Manager.levelLock[7][0] && !Manager.levelLock[3][3]);
		assertTrue(Manager.clearChara[3][1][4] && !Manager.clearChara[3][1][3]);
		assertEquals(700, Manager.hiScore[3][1]);
		assertEquals(0, Manager.hiScore[3][0]);
		// Loading leaves V.Stage at -2, the select screen's stage step.
		assertEquals(-2, V.Stage);
		assertEquals("evvorix.vivishoot.SelectStage", shadowOf(l).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Clicks a button on the newest dialog, then idles so that the next dialog or the reset has
	 * run.
	 */
	static void press(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		Game.idle();
	}

	@Test
	public void dataResetNeedsBothConfirmations() throws Exception {
		Robolectric.buildActivity(Loading.class).setup();
		Game.idle();
		Option o = Robolectric.buildActivity(Option.class).setup().get();
		PreferenceScreen root = o.getPreferenceScreen();
		// DataReset is the last preference on the screen. Its onClick is called by reflection, and
		// setAccessible lets the call through even if its class is not public.
		Preference reset = root.getPreference(root.getPreferenceCount() - 1);
		Method click = reset.getClass().getMethod("onClick");
		click.setAccessible(true);

		click.invoke(reset);
		press(DialogInterface.BUTTON_POSITIVE);
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("one confirmation keeps the data", 700, Manager.hiScore[3][1]);

		click.invoke(reset);
		press(DialogInterface.BUTTON_POSITIVE);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, Manager.hiScore[3][1]);
		assertFalse(Manager.stageLock[3]);
		assertFalse(o.getSharedPreferences("ViViShootData", 0).getBoolean("LevelLock3_2", true));
		// A fresh Loading proves that the stored data, not just Manager's arrays, was cleared.
		Robolectric.buildActivity(Loading.class).setup();
		Game.idle();
		assertEquals("the score table is empty", 0, Manager.hiScore[3][1]);
		assertFalse(Manager.clearChara[3][1][4]);
	}
}
