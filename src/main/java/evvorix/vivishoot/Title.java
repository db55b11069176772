/*
 * Starts the game by restoring the saved settings into V.config and handing five of them to the
 * core in the order Manager.setConfig reads them. It also records whether the device has
 * multi-touch and shows the title view. A finger lifted from that view turns the view's current
 * button number into one action: open Loading, Manual or Option, open the site link in a viewer,
 * or close.
 */
package evvorix.vivishoot;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import evvorix.manager.Manager;
import evvorix.view.TitleView;

/**
 * タイトル画面（ランチャー）。
 * The launcher: reads the saved settings back, then opens the screen whose button is released.
 */
public class Title extends Activity {

	/**
	 * サイトボタンの行き先 / where the Site button points; the code names no address of its own.
	 */
	public static final String SITE_URL = "http://localhost/";

	public MyTitleView TView;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		Configuration config = getResources().getConfiguration();
		if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		//スクリーンオフさせない。
		getWindow().setFormat(PixelFormat.TRANSLUCENT);									//半透明
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);				//フルスクリーン
		requestWindowFeature(Window.FEATURE_NO_TITLE); 									//タイトルバー非表示

		// Option.onDestroy が書いた設定を読み戻す / settings that Option.onDestroy writes
		SharedPreferences sp = getSharedPreferences("ViViShootP", Activity.MODE_PRIVATE);
		// Each default is what a first run plays with; a key spelled differently from the one the
		// settings were saved under, such as "Rader", silently reads its default.
		V.config[0] = sp.getBoolean("Sound", true);
		V.config[1] = sp.getBoolean("Vibration", true);
		V.config[2] = sp.getBoolean("FPS", false);
		V.config[3] = sp.getBoolean("Rader", true);
		V.config[4] = sp.getBoolean("Effect", false);
		V.config[5] = sp.getBoolean("Lockon", false);
		V.config[6] = sp.getBoolean("Dpad", false);
		// Option と同じ順番 / the same order Option hands them over in
		boolean[] conf = {V.config[5], V.config[4], V.config[2], V.config[3], V.config[6]};
		Manager.setConfig(conf);

		V.MultiTouch = getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);

		FrameLayout layout = new FrameLayout(this);
		layout.setBackgroundColor(Color.BLACK);
		setContentView(layout);
		TView = new MyTitleView(this);
		layout.addView(TView);
	}

	public void gotoActivity(String name) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// Only the class name varies, so name must be a simple class in evvorix.vivishoot; unlike
		// SelectStage.gotoMain this does not finish, so Title stays underneath.
		intent.setClassName("evvorix.vivishoot", "evvorix.vivishoot." + name);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * 指を離したボタンの画面を開く / opens the screen of the button under the released finger.
	 */
	public void onButton(int btn) {
		// 0 and any unlisted number fall through with no action.
		switch (btn) {
		case 1:
			gotoActivity("Loading");
			break;
		case 2:
			gotoActivity("Manual");
			break;
		case 3:
			gotoActivity("Option");
			break;
		case 4:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SITE_URL)));
			break;
		case 5:
			finish();
			break;
		}
	}

	class MyTitleView extends TitleView {
		public MyTitleView(Activity act) {
			super(act);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// btn is read after super.onTouchEvent has handled the event, then zeroed before
				// acting, so a later release that sets no button sends 0 and does nothing.
				int pressed = btn;
				btn = 0;
				onButton(pressed);
			}
			return true;
		}
	}
}
