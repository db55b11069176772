/*
 * Drives the stage select screen through its three steps. setUp hands Manager the locks of a new
 * player (stage 0, characters 0 to 2, level 0 of every stage), then builds SelectStage and takes
 * its SelectView. A flick rolls the current choice and a centre tap takes it, moving V.Stage from
 * -2 (stage) to -3 (character) to -4 (level) before Main starts. The core's sound requests in
 * JSound show which path it took: slot 0 means taken, 1 refused, 2 start and 3 roll.
 */
package evvorix.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evvorix.view.SelectView;
import evvorix.vivishoot.SelectStage;
import evvorix.vivishoot.V;

/**
 * Stage select: SelectStage and the core's select screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTest {
	SelectStage act;
	SelectView view;

	@Before
	public void setUp() {
		Game.fresh();
		// 初期状態のロック / the locks a new player has, as Loading hands them in
		boolean[] stages = new boolean[12], charas = {true, true, true, false, false, false, false};
		stages[0] = true;
		Manager.LoadStageLock(stages, charas);
		boolean[] levels = new boolean[10];
		levels[0] = true;
		for (int s = 0; s < 12; s++) Manager.LoadLevelLock(s, levels);
		V.Stage = -2;
		V.config[0] = false; // 音の要求を残す / keeps the sound requests readable
		act = Robolectric.buildActivity(SelectStage.class).setup().get();
		view = (SelectView) Game.surface(act);
	}

	/** One step, then which sound slots the core asked for (cleared after). */
	boolean[] sounds() {
		// Flicks and taps take effect on the next frame, so one step runs before the slots are
		// read. Clearing the slots keeps an older request from passing a later check.
		Game.frames(view, 1);
		boolean[] s = view.JSound.clone();
		Arrays.fill(view.JSound, false);
		return s;
	}

	@Test
	public void picksStageCharacterAndLevelThenStartsMain() {
		// A right-to-left flick rolls forward, and the opposite flick rolls back to stage 0.
		Game.flick(view, 300, 100);
		assertTrue("roll", sounds()[3]);
		Game.flick(view, 100, 300);
		Game.tap(view, 240, 400);
		assertTrue("stage taken", sounds()[0]);
		assertEquals(-3, V.Stage);
		// Two forward rolls from character 0 reach character 2, which Main receives as PLAYER 2.
		Game.flick(view, 300, 100);
		Game.flick(view, 300, 100);
		Game.tap(view, 240, 400);
		assertTrue("character taken", sounds()[0]);
		assertEquals(-4, V.Stage);
		Game.tap(view, 240, 400);
		assertTrue("start", sounds()[2]);
		Game.idle();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals("evvorix.vivishoot.Main", next.getComponent().getClassName());
		// When Main starts, Stage holds the chosen stage's 0-based index.
		assertEquals(0, V.Stage);
		assertEquals(2, V.PLAYER);
		assertEquals(0, V.LEVEL);
		assertTrue(act.isFinishing());
	}

	@Test
	public void aSelectStepStartsOnlyOnceThePreviousOneHasFinished() {
		Game.oneStepAtATime(view);
	}

	@Test
	public void lockedStageCharacterAndLevelAreRefused() {
		Game.flick(view, 100, 300); // 0 から 11 へ戻る / rolls back from 0 to 11
		assertEquals(11, Mnative.choice[0]);
		Game.tap(view, 240, 400);
		assertTrue("ng", sounds()[1]);
		assertEquals(-2, V.Stage);

		// Stage 0 is taken, then three forward rolls reach character 3, which is still locked.
		Game.flick(view, 300, 100);
		Game.tap(view, 240, 400);
		for (int i = 0; i < 3; i++) Game.flick(view, 300, 100);
		Game.tap(view, 240, 400);
		assertTrue("locked character", sounds()[1]);
		assertEquals(-3, V.Stage);

		// Rolls back to character 2 and takes it, then rolls the level forward to 1, which is
		// locked.
		Game.flick(view, 100, 300);
		Game.tap(view, 240, 400);
		Game.flick(view, 300, 100);
		sounds();
		Game.tap(view, 240, 400);
		assertTrue("locked level", sounds()[1]);
		assertEquals(-4, V.Stage);
		assertFalse(act.isFinishing());
	}
}
