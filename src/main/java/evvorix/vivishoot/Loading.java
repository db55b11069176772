/*
 * Shows a full-screen white loading screen holding a LoadingView, then reads saved progress and
 * opens the stage-selection screen. LoadTask runs LoadData off the UI thread. LoadData reads
 * stage, character and level unlock flags and per-character clear flags from shared preferences,
 * and high scores from a database, passing each set to Manager's static loaders. When loading
 * finishes, onPostExecute calls Comp on the UI thread, which starts SelectStage and closes this
 * screen. The back key is consumed throughout, so loading cannot be left early.
 */
package evvorix.vivishoot;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import evvorix.manager.Manager;
import evvorix.util.MyDB;
import evvorix.view.LoadingView;

public class Loading extends Activity {
	public LoadingView LView;
	int put = 0;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// *** Activity Setting ***

		// 縦向きの場合は画面の向きをユーザー設定に任せる
		Configuration config = getResources().getConfiguration();
		if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		}

		// タイトルバー非表示
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    // Window features must be requested before setContentView below, or Android throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	        



		// *** 実際のビューの定義 ***

		// 全体部
		FrameLayout BaseView = new FrameLayout(this);
		BaseView.setBackgroundColor(Color.WHITE);
		setContentView(BaseView);

		// ベース部分(LoadingView)
		LView = new LoadingView(this);

		LinearLayout Upper = new LinearLayout(this);
		Upper.setBackgroundColor(Color.TRANSPARENT);
		Upper.setGravity(Gravity.TOP);
		Upper.addView(LView);

		BaseView.addView(Upper);

		// Started only after the view tree exists so the loading view is visible while data loads.
		new LoadTask().execute(this);

	}

	public void Comp() {
		V.Stage = -2;
		Intent intent1 = new Intent(Intent.ACTION_MAIN);
		intent1.setClassName("evvorix.vivishoot", "evvorix.vivishoot.SelectStage");
		intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent1);
		// Finishing here removes the loading screen, so backing out of stage selection does not
		// return to it.
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void LoadData() {
		SharedPreferences data = getSharedPreferences("ViViShootData",
				Activity.MODE_PRIVATE);

		// ステージのロック状態を読み出す
		boolean[] StageLock = new boolean[12];
		// Stage 0 is always unlocked; stages 1 to 11 use keys "StageLock1" to "StageLock11",
		// defaulting to locked.
		StageLock[0] = true;
		for (int i = 1; i < 12; i++) {
			StageLock[i] = data.getBoolean("StageLock" + i, false);
		}

		// キャラのロック状態を読み出す
		boolean[] CharaLock = new boolean[7];
		for (int i = 0; i < 7; i++) {
			CharaLock[i] = data.getBoolean("CharaLock" + i, false);
			// The first three characters (indices 0 to 2) are forced unlocked whatever is stored.
			if (i < 3) {
				CharaLock[i] = true;
			}
		}

		Manager.LoadStageLock(StageLock, CharaLock);

		// 各ステージ各難易度でのクリア状態を読み出す
		boolean[][] LevelLock = new boolean[12][10];
		for (int y = 0; y < 12; y++) {
			// The first difficulty of every stage is always open; levels 1 to 9 come from keys
			// like "LevelLock4_2".
			LevelLock[y][0] = true;
			for (int x = 1; x < 10; x++) {
				LevelLock[y][x] = data.getBoolean("LevelLock" + y + "_" + x,
						false);
			}
			Manager.LoadLevelLock(y, LevelLock[y]);
		}

		// 各ステージ各難易度でクリア済みのキャラを読み出す
		boolean[][][] ClearChara = new boolean[12][10][7];
		for (int y = 0; y < 12; y++) {
			for (int x = 0; x < 10; x++) {
				for (int i = 0; i < 7; i++) {
					// The key is ordered character, stage, level: for example, "ClearChara2_5_3"
					// is character 2 on stage 5, level 3.
					ClearChara[y][x][i] = data.getBoolean("ClearChara" + i
							+ "_" + y + "_" + x, false);
				}
				Manager.LoadClearChara(y, x, ClearChara[y][x]);
			}
		}

		// 各ステージのハイスコア

		int[] SCORE = new int[10];
		MyDB db = new MyDB(this, "ViViShootDB");
		db.OpenReadble();
		for (int i = 0; i < 12; i++) {
			for (int k = 0; k < 10; k++) {
				// One ten-slot array is refilled for each of the 12 stages before being handed to
				// Manager.
				SCORE[k] = db.getHiScore(i, k);
			}
			Manager.LoadHiScore(i, SCORE);
		}
		db.close();




	}

	// ----------------------------------------------------------
	// *** Threadの管理 ***
	// ----------------------------------------------------------
	public class LoadTask extends AsyncTask<Activity, Integer, Long> {

		@Override
		protected Long doInBackground(Activity... params) {
			// Runs on a worker thread, so Manager's loaders are called off the UI thread.
			LoadData();
			return null;
		}

		@Override
		protected void onPostExecute(Long result) {
			Comp();
		}

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
			}
			// Returns true for both press and release, so the back key never reaches the activity
			// during loading.
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	private void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (Exception e) {
		}
	}

}
