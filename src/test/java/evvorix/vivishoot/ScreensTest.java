/*
 * Checks Title, Option and Manual, each built the way the app builds it. The CanvasSurfaceView
 * shadow lets the canvas views draw into a bitmap. Title's surface callbacks are called by hand,
 * and the test polls Load, which is set on the view's thread, before it sends touches. Settings go
 * into Option through its listeners and are read back by a later Title after the statics are
 * reset. The default Locale changed by the Manual test is restored after every test.
 */
package evvorix.vivishoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import evvorix.manager.Game;
import evvorix.view.LoadingView;
import evvorix.view.TitleView;

/**
 * Title, Options and Manual, each from the app's own start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CanvasSurfaceView.class)
public class ScreensTest {
	/**
	 * Captured per test instance so that tearDown can put it back.
	 */
	Locale locale = Locale.getDefault();

	@Before
	public void setUp() {
		Game.fresh();
	}

	@After
	public void tearDown() {
		Locale.setDefault(locale);
	}

	Title title() throws Exception {
		Title t = Robolectric.buildActivity(Title.class).setup().get();
		t.TView.surfaceChanged(t.TView.getHolder(), 0, 480, 800);
		t.TView.surfaceCreated(t.TView.getHolder());
		while (!t.TView.Load) Thread.sleep(5);
		return t;
	}

	/**
	 * Presses and releases at one point, then returns the intent that release started, or null.
	 */
	Intent release(Title t, float x, float y) {
		Game.touch(t.TView, MotionEvent.ACTION_DOWN, x, y);
		Game.touch(t.TView, MotionEvent.ACTION_UP, x, y);
		return shadowOf(t).getNextStartedActivity();
	}

	@Test
	public void releaseOnEachButtonOpensItsScreen() throws Exception {
		Title t = title();
		// Buttons are hit at 480x800 screen points: Start at 240,480, Manual at 120,462, Option at
		// 360,462, the site at 120,516 and exit at 360,516.
		assertEquals("evvorix.vivishoot.Loading", release(t, 240, 480).getComponent().getClassName());
		assertEquals("evvorix.vivishoot.Manual", release(t, 120, 462).getComponent().getClassName());
		assertEquals("evvorix.vivishoot.Option", release(t, 360, 462).getComponent().getClassName());
		Intent site = release(t, 120, 516);
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(Title.SITE_URL, site.getDataString());
		// ボタンの外で離すと何もしない / a release off the buttons does nothing
		assertNull(release(t, 240, 700));
		// Pressing on Start and releasing off it starts nothing.
		Game.touch(t.TView, MotionEvent.ACTION_DOWN, 240, 480);
		Game.touch(t.TView, MotionEvent.ACTION_MOVE, 240, 700);
		Game.touch(t.TView, MotionEvent.ACTION_UP, 240, 700);
		assertNull("sliding off Start cancels it", shadowOf(t).getNextStartedActivity());
		assertFalse(t.isFinishing());
		release(t, 360, 516);
		assertTrue(t.isFinishing());
		t.TView.surfaceDestroyed(t.TView.getHolder());
	}

	/** Whether a thread still runs the draw loop of view. */
	static boolean drawing(Class<?> view) {
		// Checks every live thread's stack for a run frame of the view's class; a match means a
		// draw loop is still inside run.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement e : stack) {
				if (e.getClassName().equals(view.getName()) && e.getMethodName().equals("run")) return true;
			}
		}
		return false;
	}

	@Test
	public void drawLoopsEndWithTheirSurface() throws Exception {
		Title t = title();
		t.TView.surfaceDestroyed(t.TView.getHolder());
		// The check follows at once, so surfaceDestroyed must have ended the draw thread before it
		// returned.
		assertFalse(drawing(TitleView.class));
		LoadingView l = Robolectric.buildActivity(Loading.class).setup().get().LView;
		l.surfaceCreated(l.getHolder());
		while (!l.Load) Thread.sleep(5);
		l.surfaceDestroyed(l.getHolder());
		assertFalse(drawing(LoadingView.class));
	}

	@Test
	public void settingsChangedInOptionComeBackOnTheNextStart() throws Exception {
		// With the multi-touch feature reported, Title sets V.MultiTouch and Option shows its
		// D-pad row, eight rows in all.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		Robolectric.buildActivity(Title.class).setup();
		assertTrue(V.MultiTouch);
		ActivityController<Option> c = Robolectric.buildActivity(Option.class).setup();
		PreferenceScreen root = c.get().getPreferenceScreen();
		assertEquals("the D-pad row shows on multi-touch", 8, root.getPreferenceCount());
		CheckBoxPreference sound = (CheckBoxPreference) root.getPreference(0);
		// The change listeners are called directly, as a user edit would call them: sound off in
		// row 0, "tap" in row 2 and "Dpad" in row 3.
		sound.getOnPreferenceChangeListener().onPreferenceChange(sound, false);
		ListPreference lock = (ListPreference) root.getPreference(2);
		lock.getOnPreferenceChangeListener().onPreferenceChange(lock, "tap");
		ListPreference dpad = (ListPreference) root.getPreference(3);
		dpad.getOnPreferenceChangeListener().onPreferenceChange(dpad, "Dpad");
		c.pause().stop().destroy();

		// fresh sets config to true, true, false, true, false, false, false. So config[0] false
		// and config[5] and [6] true can only come from the saved choices.
		Game.fresh();
		Robolectric.buildActivity(Title.class).setup();
		assertFalse(V.config[0]);
		assertTrue(V.config[1]);
		assertTrue(V.config[5]);
		assertTrue(V.config[6]);

		// マルチタッチでなければ十字キーの行はなく、オフになる / no D-pad row without multi-touch
		V.MultiTouch = false;
		assertEquals(7, Robolectric.buildActivity(Option.class).setup().get().getPreferenceScreen().getPreferenceCount());
		// Without multi-touch the row is dropped and config[6] is forced off.
		assertFalse(V.config[6]);
	}

	WebView manual() {
		Manual m = Robolectric.buildActivity(Manual.class).setup().get();
		// The WebView is the first child of the layout given as content.
		ViewGroup layout = (ViewGroup) ((ViewGroup) m.findViewById(android.R.id.content)).getChildAt(0);
		return (WebView) layout.getChildAt(0);
	}

	@Test
	public void manualShowsThePageForTheLocaleAndBackCloses() {
		// The default Locale picks the page: the English one for US and the _ja one for Japan.
		Locale.setDefault(Locale.US);
		assertEquals("file:///android_asset/index.html", shadowOf(manual()).getLastLoadedUrl());
		Locale.setDefault(Locale.JAPAN);
		WebView web = manual();
		assertEquals("file:///android_asset/index_ja.html", shadowOf(web).getLastLoadedUrl());
		Manual m = (Manual) web.getContext();
		// The footer is the WebView's next sibling, and its first button closes Manual.
		ViewGroup footer = (ViewGroup) ((ViewGroup) web.getParent()).getChildAt(1);
		((Button) footer.getChildAt(0)).performClick();
		assertTrue(m.isFinishing());
	}
}
