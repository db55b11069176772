package evvorix.manager;

import android.view.View;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import evvorix.value.Texture;
import evvorix.value.TextureLoader;

/**
 * ゲームコアのJava側の窓口。
 * The Java half of the core: GL context, textures, projection, settings and progress that the
 * activities hand in, and the score that Main saves.
 */
public class Manager {

	/**
	 * Replaced on every surface change, so it always holds the context of the latest surface;
	 * finish deletes textures only if one was ever set.
	 */
	static GL10 gl;
	static Texture tex = new Texture();

	// 設定 / settings, in the order Option hands them: lock-on tap, effect low, FPS, radar, D-pad
	static boolean lockTap, effectLow, showFps, radar, dpad;

	// 進行 / progress: true = unlocked or cleared
	static boolean[] stageLock = new boolean[12];
	static boolean[] charaLock = new boolean[7];
	static boolean[][] levelLock = new boolean[12][10];
	static boolean[][][] clearChara = new boolean[12][10][7];
	static int[][] hiScore = new int[12][10];

	// 傾き / tilt offsets from Main's sensor
	static float tiltX, tiltY;

	// ステージの床と縁のセル / arena cells: vertices and texture coordinates, floor (0) and edge (1)
	static FloatBuffer[] cellV = new FloatBuffer[2];
	static FloatBuffer[] cellT = new FloatBuffer[2];

	public static void GLConfig(GL10 g, EGLConfig config) {
		gl = g;
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_DITHER);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public static void LoadImg(GL10 g, View view) {
		new TextureLoader().Load(g, view.getResources(), tex);
	}

	/**
	 * 画面中央を原点にする / puts (0,0) at the centre of the screen, y down, as the touch
	 * coordinates are.
	 */
	public static void changeSurface(GL10 g, int w, int h) {
		gl = g;
		gl.glViewport(0, 0, w, h);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// bottom is +h/2 and top is -h/2, so y grows downward. For 480x800, x runs -240..240 and y
		// runs -400 at the top to 400 at the bottom.
		gl.glOrthof(-w / 2f, w / 2f, h / 2f, -h / 2f, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * The play screen also sizes a cell so that ten fit across the shorter side.
	 */
	public static void changeSurfaceStage(GL10 g, int w, int h) {
		changeSurface(g, w, h);
		// For 480x800 a cell is 48 px, so the 17-cell arena is wider than the screen and scrolls
		// with the player.
		Mnative.cell = Math.min(w, h) / 10f;
	}

	/**
	 * ステージのセルを頂点バッファにする / turns the arena's floor and edge cells into one
	 * vertex buffer each, in cell units.
	 */
	public static void makeBuffer() {
		int[] bg = Mnative.BG;
		// Without an arena the buffers from the previous makeBuffer stay as they were.
		if (bg == null) return;
		for (int kind = 0; kind < 2; kind++) {
			int n = 0;
			// First pass counts the cells of this kind so the buffer is sized exactly: 12 floats
			// per cell, two triangles of three 2D vertices.
			for (int i = 0; i < Mnative.maxX * Mnative.maxY; i++) {
				if (Mnative.cellAt(i % Mnative.maxX, i / Mnative.maxX) == kind) n++;
			}
			FloatBuffer v = buffer(n * 12);
			FloatBuffer t = buffer(n * 12);
			for (int i = 0; i < Mnative.maxX * Mnative.maxY; i++) {
				int x = i % Mnative.maxX, y = i / Mnative.maxX;
				if (Mnative.cellAt(x, y) != kind) continue;
				// Two triangles, (x,y)(x+1,y)(x,y+1) and (x+1,y)(x+1,y+1)(x,y+1). Each cell gets
				// the whole texture.
				v.put(new float[] {x, y, x + 1, y, x, y + 1, x + 1, y, x + 1, y + 1, x, y + 1});
				t.put(new float[] {0, 0, 1, 0, 0, 1, 1, 0, 1, 1, 0, 1});
			}
			// GL reads from the buffer's position, which the puts have left at the end.
			v.position(0);
			t.position(0);
			cellV[kind] = v;
			cellT[kind] = t;
		}
	}

	static FloatBuffer buffer(int floats) {
		// GL pointer calls need a direct buffer in native byte order, at 4 bytes per float.
		return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public static void setWaveData(int count, int[] data) {
		Mnative.setWave(count, data);
	}

	public static void onSensorEventN(float x, float y) {
		tiltX = x;
		tiltY = y;
	}

	/**
	 * 最後にクリアしたレベル / the last level cleared: stage, character, level, score.
	 */
	public static void getScore(int[] data) {
		// data must hold at least 4 ints. It gets the values as of the last level clear, not the
		// running score.
		System.arraycopy(Mnative.cleared, 0, data, 0, 4);
	}

	public static void setConfig(boolean[] config) {
		lockTap = config[0];
		effectLow = config[1];
		showFps = config[2];
		radar = config[3];
		dpad = config[4];
	}

	// 呼び出し側は同じ配列を使い回すので写しを取る / callers reuse one array, so each is copied
	public static void LoadStageLock(boolean[] stage, boolean[] chara) {
		System.arraycopy(stage, 0, stageLock, 0, stageLock.length);
		System.arraycopy(chara, 0, charaLock, 0, charaLock.length);
	}

	public static void LoadLevelLock(int stage, boolean[] level) {
		// stage must be 0..11 and level must hold at least 10 entries.
		System.arraycopy(level, 0, levelLock[stage], 0, 10);
	}

	public static void LoadClearChara(int stage, int level, boolean[] chara) {
		System.arraycopy(chara, 0, clearChara[stage][level], 0, 7);
	}

	public static void LoadHiScore(int stage, int[] score) {
		System.arraycopy(score, 0, hiScore[stage], 0, 10);
	}

	/**
	 * ゲーム終了 / the game has ended: frees its textures on the GL thread.
	 */
	public static void finish() {
		if (gl != null) tex.deleteTex(gl);
		tex.reset();
		Mnative.TEX.clear();
	}
}
