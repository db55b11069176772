package evvorix.manager;

import java.nio.FloatBuffer;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import evvorix.value.ID;
import evvorix.vivishoot.V;

/**
 * ゲームコア。ステージの一歩、描画、タッチ、ステージ選択。
 * The game core in plain Java: one stage step per ProcessStage, drawing, touch input and the
 * select screen. Positions are in cells; the stage data (centre and wave records) names cells from
 * 1, so its x, y is cell (x-1, y-1) of BG. Walls and edges stop the player and shots; enemies cross
 * them as they chase. A touch is in pixels from the centre of the screen, which is where the
 * player is drawn. Touch runs on the UI thread, steps in the background and drawing on
 * the GL thread, so the members that touch the state are synchronized.
 */
public class Mnative {

	static final int HPMAX = 5;
	/**
	 * Fixed pools. A wave beyond 64 enemies is cut short, a tap with all 32 shots live fires
	 * nothing, and a kill with 16 flashes showing gets none.
	 */
	static final int MAXE = 64, MAXS = 32, MAXF = 16;
	static final float PSPEED = 0.08f, DASH_SPEED = 0.4f, SHOT_SPEED = 0.3f;
	static final int DASH_STEPS = 10, HURT_STEPS = 30, SHOT_LIFE = 60, FLASH_STEPS = 8, FLICK_STEPS = 15;
	static final float HIT_R = 0.5f, TOUCH_R = 0.7f, LOCK_R = 2f, FLICK_PX = 60f;

	// テクスチャ / caller id -> GL name, as setTex hands them over
	static HashMap<Integer, Integer> TEX = new HashMap<Integer, Integer>();
	/**
	 * Used for touch-to-cell conversion until changeSurfaceStage sets the real size.
	 */
	static float cell = 48f;

	// ステージ / arena
	static int[] BG;
	static int maxX, maxY, stage;

	// 自機 / player
	static float px, py, dashX, dashY;
	static int hp, score, dash, hurt;
	// 敵と弾 / enemies (a delay > 0 is not out yet), shots and kill flashes
	static int eCount;
	static int[] eType = new int[MAXE], eDelay = new int[MAXE];
	static float[] ex = new float[MAXE], ey = new float[MAXE];
	static boolean[] eLive = new boolean[MAXE];
	static float[] sx = new float[MAXS], sy = new float[MAXS], svx = new float[MAXS], svy = new float[MAXS];
	static int[] sLife = new int[MAXS];
	static float[] fx = new float[MAXF], fy = new float[MAXF];
	static int[] fLife = new int[MAXF];
	static int lock = -1;

	// 進行 / flow
	static boolean begun, waveReady, over, retry;
	static int[] cleared = new int[4];

	// タッチ / touch
	static boolean pressed;
	static float downX, downY, touchX, touchY;
	static int pressSteps;
	// 次の一歩で鳴らす音 / sounds a touch asked for, played with the next step
	static boolean[] SND = new boolean[30];

	// ステージ選択 / select screen
	static int[] choice = new int[3];
	static final int[] CHOICES = {12, 7, 10};
	static boolean started;

	/**
	 * タッチが頼んだ音を渡す / hands the sounds a touch asked for to the step's JSound.
	 */
	static void handSounds(boolean[] JSound) {
		for (int i = 0; i < SND.length; i++) {
			// Sounds are ORed into JSound and then cleared, so each request plays exactly once.
			if (SND[i]) JSound[i] = true;
			SND[i] = false;
		}
	}

	public static void setTex(int name, int id, int slot) {
		// スロット0は新しい読み込み / slot 0 starts a new load
		if (slot == 0) TEX.clear();
		TEX.put(id, name);
	}

	// ---------------------------------------------------------------- stage

	public static synchronized void makeStage(int[] bg, int centerX, int centerY, int mx, int my) {
		BG = bg;
		maxX = mx;
		maxY = my;
		stage = V.Stage;
		// The centre counts from 1, so centre 9 becomes 8.5, the middle of cell 8.
		px = centerX - 0.5f;
		py = centerY - 0.5f;
		hp = HPMAX;
		score = 0;
		dash = hurt = 0;
		clearField();
		begun = waveReady = over = retry = pressed = false;
	}

	static void clearField() {
		eCount = 0;
		lock = -1;
		for (int i = 0; i < MAXS; i++) sLife[i] = 0;
		for (int i = 0; i < MAXF; i++) fLife[i] = 0;
	}

	/**
	 * セルの種類 / the cell at x, y: 0 floor, 1 edge, 2 wall; outside the arena counts as wall.
	 */
	static int cellAt(int x, int y) {
		int i = y * maxX + x;
		// The BG.length check also keeps an array shorter than maxX*maxY from being read past its
		// end.
		if (x < 0 || y < 0 || x >= maxX || y >= maxY || i >= BG.length) return 2;
		return BG[i];
	}

	static boolean free(float x, float y) {
		// (int) truncates toward zero, so -0.5 would otherwise read cell 0. Negative positions
		// have to be refused here.
		return x >= 0 && y >= 0 && cellAt((int) x, (int) y) == 0;
	}

	static synchronized void setWave(int count, int[] data) {
		// data must hold 5*count ints. Field 3 of each record is never read.
		eCount = Math.min(count, MAXE);
		for (int i = 0; i < eCount; i++) {
			eType[i] = data[i * 5];
			ex[i] = data[i * 5 + 1] - 0.5f;
			ey[i] = data[i * 5 + 2] - 0.5f;
			eDelay[i] = data[i * 5 + 4];
			eLive[i] = true;
		}
		waveReady = true;
	}

	/**
	 * 一歩進める / one step. Returns the stage number while playing, -2 once the last level is
	 * cleared. Sets the JNI requests that Main acts on and the sounds it plays.
	 */
	public static synchronized int ProcessStage(boolean[] JNI, boolean[] JSound) {
		handSounds(JSound);
		// The first step only asks Main for the first wave. Nothing moves until setWave has been
		// called.
		if (!begun) {
			begun = true;
			JNI[0] = true;
			JSound[12] = true;
			return stage;
		}
		if (over) {
			if (retry) {
				// 同じレベルをやり直す / the same level again from its first wave
				retry = over = waveReady = false;
				hp = HPMAX;
				score = 0;
				clearField();
				JNI[2] = JNI[0] = JNI[5] = true;
				JSound[12] = true;
			}
			return stage;
		}
		// Between a wave clear and the next setWave the field stands still.
		if (!waveReady) return stage;
		if (pressed) pressSteps++;

		movePlayer();
		moveEnemies(JNI, JSound);
		moveShots(JSound);
		for (int i = 0; i < MAXF; i++) if (fLife[i] > 0) fLife[i]--;

		// Checked before the wave-clear test, so losing the last HP wins over a kill made in the
		// same step.
		if (hp <= 0) {
			over = true;
			JSound[5] = JSound[11] = true;
			JNI[9] = JNI[4] = true;
			return stage;
		}
		// Delayed enemies are live too, so a wave lasts until every one of them has appeared and
		// been shot.
		for (int i = 0; i < eCount; i++) if (eLive[i]) return stage;

		// ウェーブクリア / wave cleared
		JSound[9] = true;
		waveReady = false;
		// WAVECount is not advanced here. With WAVEMax 3, counts 0 and 1 ask for another wave and
		// count 2 clears the level.
		if (V.WAVECount + 1 < V.WAVEMax) {
			JNI[0] = true;
			return stage;
		}
		// レベルクリア / level cleared: saved, then the next level or back to select
		JSound[10] = true;
		JNI[3] = true;
		cleared[0] = stage;
		cleared[1] = V.PLAYER;
		cleared[2] = V.LEVEL;
		cleared[3] = score;
		// Level 9 is the last of ten. It returns -2 without JNI[1], so no next level is asked for.
		if (V.LEVEL >= 9) return -2;
		JNI[1] = true;
		JSound[13] = true;
		// cleared already holds this level's score, so resetting score here loses nothing.
		hp = HPMAX;
		score = 0;
		clearField();
		return stage;
	}

	static void movePlayer() {
		float vx, vy;
		if (dash > 0) {
			dash--;
			vx = dashX * DASH_SPEED;
			vy = dashY * DASH_SPEED;
		} else if (Manager.dpad) {
			float dx = touchX - downX, dy = touchY - downY;
			float len = (float) Math.sqrt(dx * dx + dy * dy);
			vx = vy = 0;
			// Drags under 10 px are ignored. Speed is PSPEED whatever the drag length.
			if (pressed && len > 10) {
				vx = dx / len * PSPEED;
				vy = dy / len * PSPEED;
			}
		} else {
			// Tilt on Y drives x (negated) and tilt on X drives y.
			vx = -tilt(Manager.tiltY);
			vy = tilt(Manager.tiltX);
		}
		// Each axis is tried on its own, so the player slides along a wall instead of stopping
		// dead.
		if (free(px + vx, py)) px += vx;
		if (free(px, py + vy)) py += vy;
		if (hurt > 0) hurt--;
	}

	/**
	 * 傾きを速さに / a tilt in degrees to a speed: 2 degrees of play, full speed at 17.
	 */
	static float tilt(float deg) {
		// 7.5 degrees gives 0.5 * 0.08 = 0.04 cells a step. Anything past 15 degrees is held at
		// the full 0.08.
		if (Math.abs(deg) < 2) return 0;
		return Math.max(-1f, Math.min(1f, deg / 15f)) * PSPEED;
	}

	static void moveEnemies(boolean[] JNI, boolean[] JSound) {
		for (int i = 0; i < eCount; i++) {
			if (!eLive[i]) continue;
			if (eDelay[i] > 0) {
				eDelay[i]--;
				continue;
			}
			// 自機を追う、壁も越えて / chase the player, through walls too, faster for the higher
			// types in each ten
			float speed = 0.02f + 0.005f * (eType[i] % 10);
			float dx = px - ex[i], dy = py - ey[i];
			float len = (float) Math.sqrt(dx * dx + dy * dy);
			// Skips the move when the enemy sits on the player, which avoids dividing by zero.
			if (len > 0.01f) {
				ex[i] += dx / len * speed;
				ey[i] += dy / len * speed;
			}
			// The distance is from before this move. Blinking or dashing gives full immunity.
			if (len < TOUCH_R && hurt == 0 && dash == 0) {
				hp--;
				hurt = HURT_STEPS;
				JSound[4] = true;
				JNI[8] = true;
			}
		}
	}

	static void moveShots(boolean[] JSound) {
		// Decided once per step. While it holds, every live shot turns onto the locked enemy, not
		// only the newest one.
		boolean homing = lock >= 0 && eLive[lock] && eDelay[lock] == 0;
		for (int s = 0; s < MAXS; s++) {
			if (sLife[s] <= 0) continue;
			if (homing) aim(s, ex[lock], ey[lock]);
			sx[s] += svx[s];
			sy[s] += svy[s];
			sLife[s]--;
			// A shot dies as soon as it leaves floor, before the hit test, so enemies over edges
			// or walls can't be hit.
			if (!free(sx[s], sy[s])) sLife[s] = 0;
			// A shot stops at its first hit, so it kills at most one enemy.
			for (int i = 0; i < eCount && sLife[s] > 0; i++) {
				if (!eLive[i] || eDelay[i] > 0) continue;
				float dx = sx[s] - ex[i], dy = sy[s] - ey[i];
				if (dx * dx + dy * dy < HIT_R * HIT_R) {
					eLive[i] = false;
					sLife[s] = 0;
					// Type 14 is worth 140.
					score += eType[i] * 10;
					JSound[15] = true;
					if (lock == i) lock = -1;
					flash(ex[i], ey[i]);
				}
			}
		}
	}

	static void aim(int s, float tx, float ty) {
		float dx = tx - sx[s], dy = ty - sy[s];
		float len = (float) Math.sqrt(dx * dx + dy * dy);
		// A shot already on its target keeps its old velocity.
		if (len < 0.001f) return;
		svx[s] = dx / len * SHOT_SPEED;
		svy[s] = dy / len * SHOT_SPEED;
	}

	static void flash(float x, float y) {
		for (int i = 0; i < MAXF; i++) {
			if (fLife[i] == 0) {
				fx[i] = x;
				fy[i] = y;
				fLife[i] = FLASH_STEPS;
				return;
			}
		}
	}

	// ---------------------------------------------------------------- play touch

	/**
	 * 押した所へ撃ち、近くの敵をロックする / fires toward the touch and locks the enemy nearest
	 * to it; on game over the tap retries instead.
	 */
	public static synchronized void onTapEventN(float x, float y) {
		if (over) {
			retry = true;
			return;
		}
		// D-pad中の二本目の指はドラッグの起点を変えない / a second finger keeps the drag origin
		if (!pressed || !Manager.dpad) {
			downX = touchX = x;
			downY = touchY = y;
			pressSteps = 0;
		}
		pressed = true;
		// Pixels to cells. With cell 48, x = 72 lands 1.5 cells right of the player.
		float tx = px + x / cell, ty = py + y / cell;
		// Each tap drops the old lock. The nearest appeared enemy within LOCK_R (2 cells) of the
		// touch point gets it.
		lock = -1;
		float best = LOCK_R * LOCK_R;
		for (int i = 0; i < eCount; i++) {
			if (!eLive[i] || eDelay[i] > 0) continue;
			float dx = ex[i] - tx, dy = ey[i] - ty;
			if (dx * dx + dy * dy < best) {
				best = dx * dx + dy * dy;
				lock = i;
			}
		}
		if (lock >= 0) SND[1] = true;
		for (int s = 0; s < MAXS; s++) {
			if (sLife[s] <= 0) {
				sx[s] = px;
				sy[s] = py;
				svx[s] = 0;
				// If the touch is on the player, aim returns early and the shot flies straight up.
				svy[s] = -SHOT_SPEED;
				aim(s, tx, ty);
				sLife[s] = SHOT_LIFE;
				SND[0] = true;
				// One shot per tap, in the first free slot.
				return;
			}
		}
	}

	public static synchronized void onMoveEventN(float x, float y) {
		touchX = x;
		touchY = y;
	}

	/**
	 * 離した / release: a quick long swipe dashes that way; the press lock-on ends here.
	 */
	public static synchronized void onFlickEventN(float x, float y) {
		if (!pressed) return;
		pressed = false;
		// In press mode the lock ends with the finger. In tap mode it lasts until the next tap.
		if (!Manager.lockTap) lock = -1;
		float dx = x - downX, dy = y - downY;
		float len = (float) Math.sqrt(dx * dx + dy * dy);
		// More than 60 px within 15 steps of the press. 100 px after 20 steps does not dash.
		if (len > FLICK_PX && pressSteps <= FLICK_STEPS) {
			dashX = dx / len;
			dashY = dy / len;
			// 10 steps at 0.4 is up to 4 cells, still stopped by walls one axis at a time.
			dash = DASH_STEPS;
			SND[7] = true;
		}
	}

	// ---------------------------------------------------------------- drawing

	static FloatBuffer QUAD = Manager.buffer(8).put(new float[] {-0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f});
	static FloatBuffer UV = Manager.buffer(8);

	/**
	 * 一枚描く / one textured quad centred on x, y; u0 to u1 picks a strip of the texture.
	 */
	static void quad(int id, float x, float y, float w, float h, float u0, float u1) {
		Integer name = TEX.get(id);
		if (name == null) return;
		GL10 gl = Manager.gl;
		// Absolute puts leave the position alone, so it is reset before GL reads the buffer.
		UV.put(0, u0).put(1, 0).put(2, u1).put(3, 0).put(4, u0).put(5, 1).put(6, u1).put(7, 1);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, name);
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(w, h, 1);
		QUAD.position(0);
		UV.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, QUAD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, UV);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}

	static void quad(int id, float x, float y, float w, float h) {
		quad(id, x, y, w, h, 0, 1);
	}

	/**
	 * 数字 / a number in T_NUMBER digits, right-aligned at x.
	 */
	static void number(int value, float x, float y, float size) {
		do {
			int d = value % 10;
			// Digit d uses the texture strip d/10 to (d+1)/10. The do-while still draws 0 for
			// zero. 140 draws 0 at x, 4 at x-0.6*size and 1 at x-1.2*size.
			quad(ID.T_NUMBER, x, y, size * 0.6f, size, d / 10f, (d + 1) / 10f);
			x -= size * 0.6f;
			value /= 10;
		} while (value > 0);
	}

	public static synchronized void DrawStage(int fps) {
		GL10 gl = Manager.gl;
		if (gl == null) return;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glLoadIdentity();
		if (BG != null) {
			// ワールド / the world, centred on the player
			gl.glPushMatrix();
			// Scale then translate: world points are in cells, and the player lands at the origin,
			// the screen centre.
			gl.glScalef(cell, cell, 1);
			gl.glTranslatef(-px, -py, 0);
			quad(ID.T_BACKB, maxX / 2f, maxY / 2f, maxX, maxY, 0, maxX / 2f);
			int[] kinds = {ID.T_CELL, ID.T_BACK};
			for (int k = 0; k < 2; k++) {
				Integer name = TEX.get(kinds[k]);
				if (name == null || Manager.cellV[k] == null) continue;
				gl.glBindTexture(GL10.GL_TEXTURE_2D, name);
				gl.glVertexPointer(2, GL10.GL_FLOAT, 0, Manager.cellV[k]);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Manager.cellT[k]);
				// capacity/2 is the vertex count, 6 per cell.
				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, Manager.cellV[k].capacity() / 2);
			}
			for (int i = 0; i < eCount; i++) {
				// Enemies still waiting are not drawn, so they appear without warning.
				if (eLive[i] && eDelay[i] == 0) quad(enemyTex(eType[i]), ex[i], ey[i], 0.8f, 0.8f);
			}
			for (int s = 0; s < MAXS; s++) {
				if (sLife[s] > 0) quad(ID.T_OPC, sx[s], sy[s], 0.3f, 0.3f);
			}
			if (!Manager.effectLow) {
				for (int i = 0; i < MAXF; i++) {
					// Grows from 0.7 cells when fresh (life 8) to 1.4 at life 1.
					if (fLife[i] > 0) quad(ID.T_OPC, fx[i], fy[i], 1.5f - fLife[i] * 0.1f, 1.5f - fLife[i] * 0.1f);
				}
			}
			// 被弾中は点滅 / blinks while hurt
			if (hurt / 4 % 2 == 0) quad(ID.T_PLAYER, px, py, 0.8f, 0.8f);
			gl.glPopMatrix();
		}
		// 画面 / screen: HP and score, radar, fps, game over
		float u = Math.min(V.SW, V.SH) / 10f;
		quad(ID.T_STAGEUI, 0, -V.SH / 2f + u / 2, V.SW, u);
		number(Math.max(hp, 0), -V.SW / 2f + u, -V.SH / 2f + u / 2, u * 0.7f);
		number(score, V.SW / 2f - u / 2, -V.SH / 2f + u / 2, u * 0.7f);
		if (Manager.radar && BG != null) {
			// The larger arena side fits the 2.5u box. With u 48 and 17 cells, 1 cell is about 7
			// px.
			float r = 2.5f * u / Math.max(maxX, maxY);
			float ox = V.SW / 2f - 1.5f * u, oy = V.SH / 2f - 1.5f * u;
			quad(ID.T_COLOR, ox, oy, 2.5f * u, 2.5f * u);
			for (int i = 0; i < eCount; i++) {
				if (eLive[i] && eDelay[i] == 0) quad(ID.T_EBRED, ox + (ex[i] - maxX / 2f) * r, oy + (ey[i] - maxY / 2f) * r, r, r);
			}
			quad(ID.T_PLAYER, ox + (px - maxX / 2f) * r, oy + (py - maxY / 2f) * r, r, r);
		}
		if (Manager.showFps) number(fps, -V.SW / 2f + 2 * u, V.SH / 2f - u / 2, u * 0.5f);
		if (over) quad(ID.T_OVER, 0, 0, 6 * u, 3 * u);
	}

	static int enemyTex(int type) {
		if (type < 20) return ID.T_ENEMY1;
		if (type < 30) return ID.T_ENEMY2;
		return ID.T_ENEMY3;
	}

	// ---------------------------------------------------------------- select screen

	/**
	 * 選択画面の一歩 / one select step: hands over the sounds, and once a level is taken fills
	 * data with stage, character and level and answers true, once.
	 */
	public static synchronized boolean ProcessSelect(boolean[] JSound, int[] data) {
		handSounds(JSound);
		if (!started) return false;
		// Cleared so that a taken level is reported only once.
		started = false;
		System.arraycopy(choice, 0, data, 0, 3);
		return true;
	}

	public static synchronized void onTapEventSelectN(float x, float y) {
		downX = touchX = x;
		downY = touchY = y;
		pressed = true;
	}

	public static synchronized void onMoveEventSelectN(float x, float y) {
		touchX = x;
		touchY = y;
	}

	/**
	 * 離した / release: a flick rolls the current choice, a tap takes it unless it is locked.
	 * V.Stage tells which choice is open: -2 stage, -3 character, -4 level.
	 */
	public static synchronized void onFlickEventSelectN(float x, float y) {
		// -2 maps to 0, -3 to 1, -4 to 2. Any other Stage returns before pressed is cleared.
		int phase = -2 - V.Stage;
		if (!pressed || phase < 0 || phase > 2) return;
		pressed = false;
		float dx = x - downX, dy = y - downY;
		// The larger axis decides direction, so a diagonal flick counts once.
		float d = Math.abs(dx) > Math.abs(dy) ? dx : dy;
		if (Math.abs(d) > FLICK_PX) {
			// A negative flick steps +1, a positive one steps -1, both wrapping. For 12 stages, a
			// positive flick from 0 gives 11.
			choice[phase] = (choice[phase] + (d < 0 ? 1 : CHOICES[phase] - 1)) % CHOICES[phase];
			SND[3] = true;
			return;
		}
		// In these arrays true means open.
		boolean open = phase == 0 ? Manager.stageLock[choice[0]]
				: phase == 1 ? Manager.charaLock[choice[1]]
				: Manager.levelLock[choice[0]][choice[2]];
		if (!open) {
			SND[1] = true;
		} else if (phase < 2) {
			SND[0] = true;
			// Moves the open choice from stage to character to level.
			V.Stage--;
		} else {
			SND[2] = true;
			started = true;
			// Back to -2 so the select screen restarts at the stage choice. SelectStage then
			// writes the real stage into V.Stage.
			V.Stage = -2;
		}
	}

	public static synchronized void DrawSelectStage() {
		GL10 gl = Manager.gl;
		if (gl == null) return;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glLoadIdentity();
		float u = Math.min(V.SW, V.SH) / 10f;
		int st = choice[0], lv = choice[2];
		quad(ID.T_SELECTSTAGE, 0, 0, V.SW, V.SH);
		// ステージ / stage
		quad(ID.T_STAGENAME, 0, -4 * u, 6 * u, 1.2f * u);
		quad(ID.T_SMALL, 0, -2.2f * u, 2.5f * u, 2.5f * u);
		if (!Manager.stageLock[st]) quad(ID.T_COLOR, 0, -2.2f * u, 2.5f * u, 2.5f * u);
		// キャラ / character
		if (V.Stage <= -3) {
			quad(ID.T_SCHARA, -2 * u, 0.5f * u, 2 * u, 2 * u);
			quad(ID.T_CHARANAME, 1.5f * u, 0.5f * u, 4 * u, u);
			if (!Manager.charaLock[choice[1]]) quad(ID.T_COLOR, -2 * u, 0.5f * u, 2 * u, 2 * u);
		}
		// レベル / the ten level buttons, locked ones darkened, the chosen one larger
		for (int i = 0; i < 10; i++) {
			// Only the level choice enlarges its button.
			float s = (i == lv && V.Stage == -4) ? 0.95f * u : 0.75f * u;
			quad(ID.T_LEVELBTN, (i - 4.5f) * u * 0.95f, 2.5f * u, s, s);
			if (!Manager.levelLock[st][i]) quad(ID.T_COLOR, (i - 4.5f) * u * 0.95f, 2.5f * u, s, s);
		}
		// ハイスコアとクリアしたキャラ / high score, and who cleared the chosen level
		number(Manager.hiScore[st][lv], 3 * u, 3.8f * u, 0.8f * u);
		for (int c = 0; c < 7; c++) {
			if (Manager.clearChara[st][lv][c]) quad(ID.T_SCHARA, (c - 3) * 0.6f * u, 4.8f * u, 0.5f * u, 0.5f * u);
		}
	}
}
