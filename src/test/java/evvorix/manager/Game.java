package evvorix.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import evvorix.stubs.StubGL;
import evvorix.vivishoot.V;

/**
 * Test helper: fresh static state, the GL10 stand-in driving a renderer, and touches.
 */
public class Game {
	public static final GL10 gl = StubGL.create();

	/** Static state outlives each test in one sandbox: start every test from the app's defaults. */
	public static void fresh() {
		// AsyncTasks run inline on the calling thread, so every step ends inside the frame that
		// started it. oneStepAtATime replaces this executor with a queue.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Only the first seven entries of V.config are reset. Tests that read a setting back from
		// storage rely on these defaults to tell the two apart.
		boolean[] conf = {true, true, false, true, false, false, false};
		System.arraycopy(conf, 0, V.config, 0, 7);
		Arrays.fill(V.JNI, false);
		V.Stage = -1; V.LEVEL = 0; V.PLAYER = 0; V.WAVECount = -1; V.WAVEMax = 0;
		V.SLEEP_TIME = 0; V.STOP = true; V.Run = true; V.START = V.END = V.SAVE = false;
		V.showAD = V.hideAD = V.SensorReset = V.SensorInit = V.MultiTouch = false;
		Manager.setConfig(new boolean[5]);
		Manager.tiltX = Manager.tiltY = 0;
		Arrays.fill(Manager.stageLock, false);
		Arrays.fill(Manager.charaLock, false);
		for (boolean[] l : Manager.levelLock) Arrays.fill(l, false);
		for (int[] s : Manager.hiScore) Arrays.fill(s, 0);
		for (boolean[][] s : Manager.clearChara) for (boolean[] l : s) Arrays.fill(l, false);
		Arrays.fill(Mnative.choice, 0);
		Arrays.fill(Mnative.SND, false);
		Mnative.started = Mnative.pressed = false;
	}

	public static void idle() {
		// Runs everything posted to the main looper, including AsyncTask results, before the next
		// assert.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The GL view an activity put in its layout, with its surface created at 480x800. */
	public static GLSurfaceView surface(Activity act) {
		// This expects the content view's first child to be a ViewGroup whose first child is the
		// GL view. Any other layout fails with ClassCastException.
		ViewGroup layout = (ViewGroup) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
		GLSurfaceView view = (GLSurfaceView) layout.getChildAt(0);
		((GLSurfaceView.Renderer) view).onSurfaceCreated(gl, null);
		((GLSurfaceView.Renderer) view).onSurfaceChanged(gl, 480, 800);
		return view;
	}

	public static void frames(GLSurfaceView view, int n) {
		for (int i = 0; i < n; i++) {
			((GLSurfaceView.Renderer) view).onDrawFrame(gl);
			// Idling after each frame delivers a finished step's result before the next frame
			// runs.
			idle();
		}
	}

	/** Holds the step tasks: no frame starts a step while one is unfinished; the next starts after. */
	public static void oneStepAtATime(GLSurfaceView view) {
		List<Runnable> queued = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(queued::add);
		// Five frames while the first step is still queued must not add a second step.
		frames(view, 5);
		assertEquals("steps do not pile up", 1, queued.size());
		// Running the step and idling delivers its completion. Only then does the next frame queue
		// a new step.
		queued.get(0).run();
		idle();
		frames(view, 1);
		assertEquals(2, queued.size());
	}

	/** A touch at screen x, y (480x800, so 240, 400 is the centre). */
	public static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same instant, and metaState is 0.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	public static void tap(View v, float x, float y) {
		touch(v, MotionEvent.ACTION_DOWN, x, y);
		touch(v, MotionEvent.ACTION_UP, x, y);
	}

	public static void flick(View v, float x0, float x1) {
		touch(v, MotionEvent.ACTION_DOWN, x0, 400);
		touch(v, MotionEvent.ACTION_MOVE, x1, 400);
		touch(v, MotionEvent.ACTION_UP, x1, 400);
	}

	/** Screen point of a core enemy, as the camera follows the player. */
	public static float[] enemyOnScreen(int i) {
		// Cell units are scaled about the screen centre. For example, ex 5.5, px 3.5 and cell 40
		// give x = 240 + 2 * 40 = 320.
		return new float[] {240 + (Mnative.ex[i] - Mnative.px) * Mnative.cell, 400 + (Mnative.ey[i] - Mnative.py) * Mnative.cell};
	}

	/** The first live enemy that is out, or -1. */
	public static int target() {
		// An enemy with eDelay other than 0 is skipped even if it is live.
		for (int i = 0; i < Mnative.eCount; i++) if (Mnative.eLive[i] && Mnative.eDelay[i] == 0) return i;
		return -1;
	}
}
