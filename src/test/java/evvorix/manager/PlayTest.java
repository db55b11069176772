/*
 * Plays Main level by level, driving it one renderer frame at a time. Each test resets the shared
 * statics, sets the stage, level and input mode, builds Main, and takes its GL view through
 * Game.surface. Game.frames then steps play, and taps go to the screen points of live enemies.
 * Results are read back from V, Manager and Mnative, from the "ViViShootData" preferences and from
 * the MyDB score table. Every test runs two frames before it checks a wave, because the first
 * wave's enemies are only counted after those frames. Game.fresh makes AsyncTask work run inline,
 * so each frame's step finishes before the frame returns.
 */
package evvorix.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import evvorix.stage.STAGE1;
import evvorix.stage.STAGE4;
import evvorix.util.MyDB;
import evvorix.vivishoot.Loading;
import evvorix.vivishoot.Main;
import evvorix.vivishoot.SelectStage;
import evvorix.vivishoot.V;

/**
 * Play, its Back dialog, its menu and saved progress: Main with its own ProcessTask, driven by the
 * GL10 stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	Main main;
	GLSurfaceView view;

	/**
	 * Resets the statics in V, Manager and Mnative before every test; otherwise a level, lock or
	 * score left by an earlier test would change which wave loads.
	 */
	@Before
	public void setUp() {
		Game.fresh();
	}

	/**
	 * Main reads these globals when it is created, so they must be set before buildActivity.
	 * MultiTouch picks touch play or tilt play (the single-touch test expects SensorInit set).
	 * Stage and LEVEL are 0-based indexes, and PLAYER 0 is the first character. Game.surface then
	 * runs the renderer's surface callbacks at 480x800 so that frames can be drawn.
	 */
	void start(boolean multiTouch, int stage, int level) {
		V.MultiTouch = multiTouch;
		V.Stage = stage;
		V.LEVEL = level;
		V.PLAYER = 0;
		main = Robolectric.buildActivity(Main.class).setup().get();
		view = Game.surface(main);
	}

	/** Shoots whatever is out, every fifth frame, until the level changes or the game ends. */
	void playLevel() {
		int level = V.LEVEL;
		// The loop stops when LEVEL moves on or when Stage goes negative. It also stops after
		// 20000 frames, so a level that never clears still ends.
		for (int n = 0; n < 20000 && V.LEVEL == level && V.Stage >= 0; n++) {
			int t = Game.target();
			// Taps at most once in five frames and only while an enemy is out. For example, with a
			// target present on frames 0 to 4, only frame 0 taps. The point is recomputed each
			// time because the camera follows the player.
			if (t >= 0 && n % 5 == 0) {
				float[] p = Game.enemyOnScreen(t);
				Game.tap(view, p[0], p[1]);
			}
			Game.frames(view, 1);
		}
		// The loop does not stop on death, so a lost game runs all 20000 frames and then fails
		// here.
		assertFalse("player died", Mnative.over);
	}

	@Test
	public void levelIsPlayedClearedSavedAndShownOnTheNextSelect() {
		// Loading から選択画面を経て始める / from Loading through stage select
		V.MultiTouch = true;
		// Loading copies stored progress into Manager, and idle lets its posted work finish.
		Robolectric.buildActivity(Loading.class).setup();
		Game.idle();
		SelectStage select = Robolectric.buildActivity(SelectStage.class).setup().get();
		GLSurfaceView sv = Game.surface(select);
		// Three centre taps, each followed by a frame so the core sees it, take the default stage,
		// character and level; the third makes SelectStage start Main.
		for (int i = 0; i < 3; i++) {
			Game.tap(sv, 240, 400);
			Game.frames(sv, 1);
		}
		// Main is built from the intent that SelectStage actually started, so it launches as it
		// would in the app.
		main = Robolectric.buildActivity(Main.class, shadowOf(select).getNextStartedActivity()).setup().get();
		view = Game.surface(main);
		Game.frames(view, 2);
		// 最初のウェーブが STAGE1 のデータから出る / the first wave comes from the stage data
		int[] wave = STAGE1.WAVE[0][0];
		assertEquals(wave.length / 5, Mnative.eCount);
		assertEquals("1-based cells", wave[1] - 0.5f, Mnative.ex[0], 0.1f);
		assertEquals(3, V.WAVEMax);
		playLevel();
		assertEquals(1, V.LEVEL);
		Game.frames(view, 2);
		assertEquals("the next level starts at its first wave", 0, V.WAVECount);
		// Keys follow LevelLock<stage>_<level> and ClearChara<chara>_<stage>_<level>. Clearing
		// stage 0, level 0 with character 0 therefore sets LevelLock0_1 and ClearChara0_0_0.
		SharedPreferences p = main.getSharedPreferences("ViViShootData", 0);
		assertTrue(p.getBoolean("LevelLock0_1", false));
		assertTrue(p.getBoolean("ClearChara0_0_0", false));
		// The hi-score is kept in the MyDB table, not in preferences.
		MyDB db = new MyDB(main, "ViViShootDB");
		db.OpenReadble();
		int saved = db.getHiScore(0, 0);
		db.close();
		assertTrue(saved > 0);

		// 次の Loading が読み戻す / the next Loading reads the clear back
		Game.fresh();
		Robolectric.buildActivity(Loading.class).setup();
		Game.idle();
		assertEquals(saved, Manager.hiScore[0][0]);
		assertTrue(Manager.levelLock[0][1]);
		assertTrue(Manager.clearChara[0][0][0]);
	}

	@Test
	public void givenStage4EnemiesComeOnTheirFloorCellsAndTheLevelClears() {
		// Stage index 3 loads STAGE4's data.
		start(true, 3, 0);
		Game.frames(view, 2);
		int[] wave = STAGE4.WAVE[0][0];
		assertEquals(wave.length / 5, Mnative.eCount);
		for (int i = 0; i < Mnative.eCount; i++) {
			int x = wave[i * 5 + 1], y = wave[i * 5 + 2];
			// cellAt takes 0-based cells, so the 1-based wave cell x, y is looked up at x-1, y-1
			// and must be 0 there.
			assertEquals("floor at 1-based " + x + "," + y, 0, Mnative.cellAt(x - 1, y - 1));
			assertEquals(x - 0.5f, Mnative.ex[i], 0.1f);
			assertEquals(y - 0.5f, Mnative.ey[i], 0.1f);
		}
		playLevel();
		assertEquals(1, V.LEVEL);
	}

	@Test
	public void everyLevelOfEveryStageStarts() {
		// Twelve stages by ten levels gives 120 fresh starts. BG must hold one entry per grid
		// cell, maxX times maxY.
		for (int stage = 0; stage < 12; stage++) {
			for (int level = 0; level < 10; level++) {
				Game.fresh();
				start(true, stage, level);
				Game.frames(view, 2);
				assertTrue(stage + "/" + level, Mnative.eCount > 0 && V.WAVEMax == 3);
				assertEquals("the whole grid", Mnative.BG.length, Mnative.maxX * Mnative.maxY);
			}
		}
	}

	@Test
	public void aStepStartsOnlyOnceThePreviousOneHasFinished() {
		start(true, 0, 0);
		// The level is running before oneStepAtATime swaps the inline executor for a queue.
		Game.frames(view, 2);
		Game.oneStepAtATime(view);
	}

	@Test
	public void lastLevelUnlocksTheNextStageAndGoesBackToSelect() {
		// Level index 9 is the last one. Clearing it sets StageLock1 and CharaLock3, and Main
		// hands over to SelectStage and finishes.
		start(true, 0, 9);
		Game.frames(view, 2);
		playLevel();
		Game.frames(view, 2);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals("evvorix.vivishoot.SelectStage", next.getComponent().getClassName());
		assertTrue(main.isFinishing());
		SharedPreferences p = main.getSharedPreferences("ViViShootData", 0);
		assertTrue(p.getBoolean("StageLock1", false));
		assertTrue(p.getBoolean("CharaLock3", false));
	}

	@Test
	public void hitToZeroIsGameOverWithTheAdAndATapRetries() {
		start(true, 0, 0);
		// No taps are sent, so the player is hit until over is set; the bound keeps the loop
		// finite.
		for (int n = 0; n < 20000 && !Mnative.over; n++) Game.frames(view, 1);
		assertTrue(Mnative.over);
		// The ad layout is attached only after the main looper runs its delayed work, hence the
		// 250 ms idle.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		assertNotNull("ad view shows", main.adlayout.getParent());
		Game.tap(view, 240, 400);
		Game.frames(view, 2);
		// A retry refills hp to HPMAX and restarts at wave 0.
		assertEquals(Mnative.HPMAX, Mnative.hp);
		assertEquals(0, V.WAVECount);
		assertFalse(V.JNI[2]);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		assertNull("ad view goes", main.adlayout.getParent());
	}

	/**
	 * Back pauses play (STOP) and opens a dialog; the dialog is returned so the caller can press a
	 * button.
	 */
	AlertDialog back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(V.STOP);
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void backDialogCancelSelectAndTitle() {
		start(true, 0, 0);
		// Negative resumes play, neutral goes to SelectStage, and positive finishes Main without
		// starting anything. The last case runs on a single-touch Main.
		back().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertFalse(V.STOP);

		back().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Game.idle();
		Game.frames(view, 2);
		assertEquals("evvorix.vivishoot.SelectStage", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());

		Game.fresh();
		start(false, 0, 0);
		back().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		Game.frames(view, 2);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(main.isFinishing());
	}

	@Test
	public void menuResetsTheSensorAndOpensOption() {
		start(true, 0, 0);
		// 開いて閉じたメニューの後も広告が出る / the ad still shows once the menu has closed
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onPrepareOptionsMenu(menu);
		main.onOptionsMenuClosed(menu);
		assertFalse(V.STOP);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		V.showAD = true;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		assertNotNull("ad view shows", main.adlayout.getParent());
		V.SensorReset = true;
		// Item id 2 clears SensorReset, and id 3 starts Option.
		main.onOptionsItemSelected(new RoboMenuItem(2));
		assertFalse(V.SensorReset);
		main.onOptionsItemSelected(new RoboMenuItem(3));
		assertEquals("evvorix.vivishoot.Option", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void singleTouchViewPlaysByTilt() {
		start(false, 0, 0);
		assertTrue(V.SensorInit);
		Game.frames(view, 2);
		float x = Mnative.px;
		// A tilt of (0, -20) raises px within five frames.
		Manager.onSensorEventN(0, -20);
		Game.frames(view, 5);
		assertTrue("tilt moves the player", Mnative.px > x);
		int t = Game.target();
		float[] p = Game.enemyOnScreen(t);
		Game.tap(view, p[0], p[1]);
		// Thirty frames give the shot time to reach the enemy it was aimed at.
		Game.frames(view, 30);
		assertFalse("the shot killed it", Mnative.eLive[t]);
	}
}
