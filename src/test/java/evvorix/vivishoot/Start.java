/*
 * Launches Title with a launcher intent, as a device would, and lets its draw thread run. The
 * surface callbacks are called by hand, the test waits for Load, and it then allows 200 ms more
 * before destroying the surface. The CanvasSurfaceView shadow holds the bitmap that every
 * lockCanvas drew into; it is written out as a PNG, and the screen size, settings and multi-touch
 * flag that Title read are printed.
 */
package evvorix.vivishoot;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

/**
 * The start: runs the app from its launcher activity, Title, under Robolectric, lets the title
 * screen draw one frame, prints what it read from the app and saves the screen to target/title.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CanvasSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void title() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("evvorix.vivishoot", "evvorix.vivishoot.Title");
		Title title = Robolectric.buildActivity(Title.class, launch).setup().get();
		// Shadow.extract returns the shadow behind TView, which owns the screen bitmap.
		CanvasSurfaceView surface = Shadow.extract(title.TView);
		title.TView.surfaceChanged(title.TView.getHolder(), 0, 480, 800);
		title.TView.surfaceCreated(title.TView.getHolder());
		while (!title.TView.Load) Thread.sleep(10);
		// Gives the loop time to draw frames past the first one.
		Thread.sleep(200);
		title.TView.surfaceDestroyed(title.TView.getHolder());
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap screen = surface.screen;
		// Under NATIVE graphics mode the bitmap holds real pixels, so the PNG shows what was
		// drawn.
		try (FileOutputStream out = new FileOutputStream("target/title.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + title.getClass().getName() + ": " + title.TView.getClass().getSimpleName()
				+ " " + V.SW + "x" + V.SH + ", settings " + java.util.Arrays.toString(V.config)
				+ ", multi-touch " + V.MultiTouch);
		System.out.println("Screen saved to target/title.png");
	}
}
