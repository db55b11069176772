/*
 * Runs the select screen as an activity. Each frame the view's renderer starts one background
 * select step unless the previous step is still running. That step passes the core's pending
 * sounds to the view and plays them when sound is on. Once the core reports a level taken, the
 * UI-thread half stores stage, character and level in V and replaces this activity with Main.
 */
package evvorix.vivishoot;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import javax.microedition.khronos.opengles.GL10;

import evvorix.manager.Mnative;
import evvorix.view.SelectView;

/**
 * ステージ選択画面。
 * Hosts the select screen: one core select step per frame, its sounds, and Main once the player has
 * taken a level.
 */
public class SelectStage extends Activity {

	private MySelectView SView;
	private SelectTask task;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		Configuration config = getResources().getConfiguration();
		// Only a portrait start hands orientation to the user's setting; otherwise the requested
		// orientation is left as it is.
		if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		//スクリーンオフさせない。
		getWindow().setFormat(PixelFormat.TRANSLUCENT);									//半透明
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);				//フルスクリーン
		requestWindowFeature(Window.FEATURE_NO_TITLE); 									//タイトルバー非表示

		FrameLayout layout = new FrameLayout(this);
		layout.setBackgroundColor(Color.WHITE);
		setContentView(layout);

		SView = new MySelectView(this);
		SView.setRenderer(SView);//GLSurfaceViewのレンダラーセット
		layout.addView(SView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The GL view must hear of resume and pause to restart and stop its render thread; on
		// pause it stops before the activity does.
		SView.onResume();
	}

	@Override
	public void onPause() {
		SView.onPause();
		super.onPause();
	}

	/**
	 * 選択の一歩 / one select step in the background; Main starts on the UI thread.
	 */
	public class SelectTask extends AsyncTask<Activity, Integer, Long> {
		/**
		 * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards on
		 * the UI thread.
		 */
		boolean start;

		@Override
		protected Long doInBackground(Activity... activitys) {
			start = Mnative.ProcessSelect(SView.JSound, SView.JPlayData);
			if (V.config[0]) {
				SView.PlaySound();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Long result) {
			if (start) {
				// JPlayData holds stage, character and level in that order, as ProcessSelect
				// copies them from its choices; this overwrites the -2 that the final tap left in
				// V.Stage.
				V.Stage = SView.JPlayData[0];
				V.PLAYER = SView.JPlayData[1];
				V.LEVEL = SView.JPlayData[2];
				gotoMain();
			}
		}
	}

	public void gotoMain() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClassName("evvorix.vivishoot", "evvorix.vivishoot.Main");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}

	class MySelectView extends SelectView {
		public MySelectView(Activity act) {
			super(act);
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			// 前の一歩が終わるまで次を始めない / no new step while the previous one is unfinished
			if (task == null || task.getStatus() == AsyncTask.Status.FINISHED) {
				task = new SelectTask();
				task.execute(SelectStage.this);
			}
			super.onDrawFrame(gl);
		}
	}
}
