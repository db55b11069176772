/*
 * Drives Mnative's step and touch methods directly, with no GL and no activity, on STAGE1's 17 by
 * 17 layout. It checks positions, flags and scores after counted steps. The core's state is
 * static, so setUp resets settings, tilt, V's choices and waves, rebuilds the stage with the
 * player at (8.5, 8.5) and runs the first step, which only starts play; each test then loads its
 * own wave.
 */
package evvorix.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import evvorix.stage.STAGE1;
import evvorix.vivishoot.V;

/**
 * The stage rules that play rests on: walls, lock-on modes, dash, delayed enemies and hurting,
 * D-pad, and what a cleared wave or level asks of Main.
 */
public class CoreTest {
	boolean[] jni = new boolean[16], snd = new boolean[30];

	@Before
	public void setUp() {
		Manager.setConfig(new boolean[5]);
		Manager.tiltX = Manager.tiltY = 0;
		V.Stage = 4;
		V.PLAYER = 3;
		V.LEVEL = 0;
		V.WAVECount = 0;
		V.WAVEMax = 3;
		Mnative.makeStage(STAGE1.BG, 9, 9, 17, 17);
		Mnative.cell = 48;
		step();
		assertTrue("the first step asks for a wave", jni[0] && snd[12]);
	}

	int step() {
		Arrays.fill(jni, false);
		Arrays.fill(snd, false);
		return Mnative.ProcessStage(jni, snd);
	}

	/** Touch at an offset in cells from the player. */
	void down(float dx, float dy) {
		// Scales by 48 because setUp fixed Mnative.cell to 48, and onTapEventN divides by cell to
		// get back to cells.
		Mnative.onTapEventN(dx * 48, dy * 48);
	}

	@Test
	public void wallsStopThePlayer() {
		// Delay 1000 keeps the one enemy hidden and alive, so the wave never clears and nothing
		// hurts the player.
		Manager.setWaveData(1, new int[] {10, 2, 2, 0, 1000});
		// tiltY -30 gives vx = 0.08 per step to the right; from 8.5 the 81st step reaches 14.98
		// and the 82nd, to 15.06, is refused, so the player stops short of column 15.
		Manager.onSensorEventN(0, -30);
		for (int i = 0; i < 200; i++) step();
		assertTrue(Mnative.px > 14.5f && Mnative.px < 15f);
		Manager.onSensorEventN(1, 1);
		float x = Mnative.px, y = Mnative.py;
		step();
		assertTrue("inside the dead zone", x == Mnative.px && y == Mnative.py);
	}

	/** An enemy 4 cells up and a touch 1.5 cells beside it: only a held lock turns the shot onto it. */
	void shootBeside() {
		Manager.setWaveData(1, new int[] {10, 9, 5, 0, 0});
		// The tap lands at (10, 4.5), 1.5 cells from the enemy at (8.5, 4.5); 2.25 is under LOCK_R
		// squared (4), so enemy 0 is locked.
		down(1.5f, -4);
		assertEquals(0, Mnative.lock);
		Mnative.onFlickEventN(1.5f * 48, -4 * 48);
		for (int i = 0; i < 40; i++) step();
	}

	@Test
	public void lockOnHoldsUntilTheNextTapOrWhilePressed() {
		Manager.setConfig(new boolean[] {true, false, false, false, false});
		shootBeside();
		assertFalse("tap mode: the shot followed the lock", Mnative.eLive[0]);

		Manager.setConfig(new boolean[5]);
		Mnative.makeStage(STAGE1.BG, 9, 9, 17, 17);
		step();
		shootBeside();
		assertTrue("press mode: released, the shot flew on", Mnative.eLive[0]);
		down(-3, 3);
		assertEquals("a tap far from enemies locks nothing", -1, Mnative.lock);
	}

	@Test
	public void quickSwipeDashesAndSlowDragDoesNot() {
		Manager.setWaveData(1, new int[] {10, 2, 2, 0, 1000});
		Mnative.onTapEventN(0, 100);
		// Twenty held steps push pressSteps past FLICK_STEPS (15), so this 100 px release does not
		// dash; the next press is released with no step between, pressSteps 0, and dashes 0.4
		// right.
		for (int i = 0; i < 20; i++) step();
		Mnative.onFlickEventN(0, 0);
		step();
		assertFalse(snd[7]);
		Mnative.onTapEventN(0, 0);
		Mnative.onFlickEventN(100, 0);
		float x = Mnative.px;
		step();
		assertTrue(snd[7]);
		assertEquals(x + Mnative.DASH_SPEED, Mnative.px, 0.001f);
	}

	@Test
	public void delayedEnemyComesOutLaterAndHurtsOnce() {
		Manager.setWaveData(1, new int[] {10, 9, 9, 0, 3});
		// The record puts the enemy on the player; these three steps count its delay from 3 to 0,
		// and the fourth step's contact hurts.
		for (int i = 0; i < 3; i++) step();
		assertEquals(Mnative.HPMAX, Mnative.hp);
		step();
		assertEquals(Mnative.HPMAX - 1, Mnative.hp);
		assertTrue(jni[8] && snd[4]);
		for (int i = 0; i < 10; i++) step();
		assertEquals("no second hurt while blinking", Mnative.HPMAX - 1, Mnative.hp);
	}

	@Test
	public void enemyOnAWallComesOutAndThenCanBeShot() {
		// 1-based (1, 9) is the wall cell (0, 8), level with the player at (8, 8)
		Manager.setWaveData(1, new int[] {10, 1, 9, 0, 0});
		assertEquals(2, Mnative.cellAt(0, 8));
		assertEquals(0.5f, Mnative.ex[0], 0.001f);
		down(-8, 0);
		// pressed stays true, so the lock holds and the shot homes, but the shot dies on the first
		// cell that is not floor before coming within HIT_R of the enemy.
		for (int i = 0; i < 30; i++) step();
		assertTrue("the shot died at the edge", Mnative.eLive[0]);
		for (int i = 0; i < 200 && !Mnative.free(Mnative.ex[0], Mnative.ey[0]); i++) step();
		assertTrue("it chased the player out", Mnative.ex[0] > 2);
		down(Mnative.ex[0] - Mnative.px, 0);
		for (int i = 0; i < 30 && Mnative.eLive[0]; i++) step();
		assertFalse(Mnative.eLive[0]);
	}

	@Test
	public void dpadDragMovesAndTiltIsIgnored() {
		Manager.setConfig(new boolean[] {false, false, false, false, true});
		Manager.setWaveData(1, new int[] {10, 2, 2, 0, 1000});
		Manager.onSensorEventN(30, 30);
		float y = Mnative.py;
		Mnative.onTapEventN(0, 0);
		Mnative.onMoveEventN(100, 0);
		for (int i = 0; i < 10; i++) step();
		// A 100 px drag exceeds the 10 px dead zone, so each step moves exactly PSPEED along +x
		// while the 30-degree tilt is ignored.
		assertEquals(8.5f + 10 * Mnative.PSPEED, Mnative.px, 0.001f);
		assertEquals(y, Mnative.py, 0.001f);
	}

	void killTheWave() {
		Manager.setWaveData(1, new int[] {14, 9, 6, 0, 0});
		down(0, -3);
		for (int i = 0; i < 30 && Mnative.eLive[0]; i++) step();
		assertFalse(Mnative.eLive[0]);
	}

	@Test
	public void clearsAskForTheNextWaveTheNextLevelOrTheEnd() {
		killTheWave();
		assertTrue(snd[15] && snd[9] && jni[0] && !jni[3]);
		assertEquals(140, Mnative.score);

		// Wave index 2 of 3 is the last, so this kill clears the level; the 140 kept from the
		// first wave makes 280.
		V.WAVECount = 2;
		killTheWave();
		assertTrue(snd[10] && jni[3] && jni[1] && !jni[0]);
		int[] score = new int[4];
		Manager.getScore(score);
		assertArrayEquals(new int[] {4, 3, 0, 280}, score);
		assertEquals("the next level starts from 0", 0, Mnative.score);

		V.LEVEL = 9;
		V.WAVECount = 2;
		Manager.setWaveData(1, new int[] {14, 9, 6, 0, 0});
		down(0, -3);
		int r = 4;
		for (int i = 0; i < 30 && r == 4; i++) r = step();
		assertEquals("after the last level, back to select", -2, r);
		assertTrue(jni[3] && !jni[1]);
		Manager.getScore(score);
		assertEquals(9, score[2]);
	}
}
