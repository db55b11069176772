package evvorix.vivishoot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Test shadow: a SurfaceView whose holder draws into a 480x800 bitmap, so that the canvas-drawn
 * views (TitleView, LoadingView) run their draw loop under Robolectric.
 */
@Implements(SurfaceView.class)
public class CanvasSurfaceView extends ShadowSurfaceView {
	/**
	 * 480x800 matches the size the tests pass to surfaceChanged.
	 */
	public final Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas() {
			// Each lock returns a new Canvas over the same bitmap, so every frame draws into
			// screen.
			return new Canvas(screen);
		}
	};

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
