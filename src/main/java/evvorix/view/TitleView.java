/*
 * Draws the title menu on a Canvas in its own thread, with no GL. surfaceCreated starts the loop
 * in run. On the first pass after Load is cleared, run decodes 14 images and scales them to the
 * screen width, then repaints about every 50 ms. The touch handler tests the same five rectangles
 * the loop draws and stores the hit in btn, which the loop reads to swap in the highlighted image
 * of that button. The two threads share btn, Load and bmp, and the screen size comes from V.SW and
 * V.SH, set in surfaceChanged.
 */
package evvorix.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import evvorix.vivishoot.R;
import evvorix.vivishoot.V;

public class TitleView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	float[] x = new float[5];
	float[] y = new float[5];
	Bitmap[] bmp;
	protected int btn = 0;
	public boolean Load = false;

	private SurfaceHolder holder;
	private volatile Thread thread;

	public TitleView(Context context) {
		super(context);
		setFocusable(true);

		holder = this.getHolder();
		this.holder.addCallback(this);
		this.holder.setFixedSize(getWidth(), getHeight());
	} // コンストラクタ

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches before loading finishes are ignored, because the box sizes come from bmp[1].
		if (Load) {
			int w = bmp[1].getWidth() / 2;
			int h = bmp[1].getHeight() / 2;

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// Boxes, all the size of the start image: 1 start at centre width, 2 at left and 3
				// at right above it, 4 at left and 5 at right below it. E.g. SW 800, SH 480, w
				// 100, h 40 makes the start box x 300 to 500, y 248 to 328.
				if (event.getX() >= V.SW / 2 - w && event.getX() <= V.SW / 2 + w && event.getY() >= V.SH / 5 * 3 - h
						&& event.getY() <= V.SH / 5 * 3 + h) {
					btn = 1;
				} else if (event.getX() >= V.SW / 4 - w && event.getX() <= V.SW / 4 + w && event.getY() >= V.SH / 5 * 3 - h * 2
						&& event.getY() <= V.SH / 5 * 3) {
					btn = 2;
				} else if (event.getX() >= V.SW / 4 * 3 - w && event.getX() <= V.SW / 4 * 3 + w && event.getY() >= V.SH / 5 * 3 - h * 2
						&& event.getY() <= V.SH / 5 * 3) {
					btn = 3;
				} else if (event.getX() >= V.SW / 4 - w && event.getX() <= V.SW / 4 + w && event.getY() >= V.SH / 5 * 3 + h
						&& event.getY() <= V.SH / 5 * 3 + h * 3) {
					btn = 4;
				} else if (event.getX() >= V.SW / 4 * 3 - w && event.getX() <= V.SW / 4 * 3 + w
						&& event.getY() >= V.SH / 5 * 3 + h && event.getY() <= V.SH / 5 * 3 + h * 3) {
					btn = 5;
				} else {
					btn = 0;
				}

				// Up and other actions leave btn unchanged, so the last highlighted button stays
				// lit.
				break;
			}
		} // ボタンを押して送る情報
		return true;
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Nulling the field ends the draw loop after its current pass, which is waited for here so
		// that no pass locks the dead surface or shares bmp with the loop of a new surface.
		Thread t = thread;
		thread = null;
		try {
			if (t != null) t.join();
		} catch (InterruptedException e) {
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w,	int h) {
		V.SW = w;
		V.SH = h;
	}

	@Override
	public void run() {
		Paint paint = new Paint();
		Canvas canvas;
		Resources res = getResources();
		// A fresh array is created for each run of the loop.
		bmp = new Bitmap[14];

		while (thread != null) {
			if (!Load) {// 画像情報をロード
				// Scales images relative to an 800 px wide screen, e.g. SW 1200 gives a zoom of
				// 1.5.
				float zoom = V.SW / 800f;
				Matrix mtx = new Matrix();
				mtx.postScale(zoom, zoom);
				bmp[0] = BitmapFactory.decodeResource(res, R.drawable.t_title);
				bmp[1] = BitmapFactory.decodeResource(res, R.drawable.t_start);
				bmp[2] = BitmapFactory.decodeResource(res, R.drawable.t_option);
				bmp[3] = BitmapFactory.decodeResource(res, R.drawable.t_manual);
				bmp[4] = BitmapFactory.decodeResource(res, R.drawable.t_exit);
				bmp[5] = BitmapFactory.decodeResource(res, R.drawable.t_starth);
				bmp[6] = BitmapFactory.decodeResource(res, R.drawable.t_optionh);
				bmp[7] = BitmapFactory.decodeResource(res, R.drawable.t_manualh);
				bmp[8] = BitmapFactory.decodeResource(res, R.drawable.t_exith);
				bmp[9] = BitmapFactory.decodeResource(res, R.drawable.t_evvorix);
				bmp[10] = BitmapFactory.decodeResource(res, R.drawable.t_siteh);
				bmp[11] = BitmapFactory.decodeResource(res, R.drawable.t_site);
				bmp[12] = BitmapFactory.decodeResource(res, R.drawable.t_facebook);
				bmp[13] = BitmapFactory.decodeResource(res, R.drawable.t_facebookh);

				// Each decoded bitmap is replaced by a filtered, scaled copy.
				for (int i = 0; i < 14; i++) {
					bmp[i] = Bitmap.createBitmap(bmp[i], 0, 0, bmp[i].getWidth(),
							bmp[i].getHeight(), mtx, true);
				}
				// Set only after all 14 images are scaled, so touch handling never reads an
				// unscaled bmp[1].
				Load = true;
			}

			canvas = holder.lockCanvas();
			canvas.drawColor(Color.BLACK);

			// Half the start image's size is used for every button, matching the boxes in
			// onTouchEvent.
			int w = bmp[1].getWidth() / 2;
			int h = bmp[1].getHeight() / 2;
			// タイトル表示
			canvas.drawBitmap(bmp[0], V.SW / 2 - bmp[0].getWidth() / 2, 20, paint);

			// スタートボタン
			if (btn == 1) {
				// Each button shows its highlighted image only while btn holds its number.
				canvas.drawBitmap(bmp[5], V.SW / 2 - w, V.SH / 5 * 3 - h, paint);
			} else {
				canvas.drawBitmap(bmp[1], V.SW / 2 - w, V.SH / 5 * 3 - h, paint);
			}
			// オプション
			if (btn == 3) {
				canvas.drawBitmap(bmp[6], V.SW / 4 * 3 - w, V.SH / 5 * 3 - h * 2, paint);
			} else {
				canvas.drawBitmap(bmp[2], V.SW / 4 * 3 - w, V.SH / 5 * 3 - h * 2, paint);
			}
			// あそびかた
			if (btn == 2) {
				canvas.drawBitmap(bmp[7], V.SW / 4 - w, V.SH / 5 * 3 - h * 2, paint);
			} else {
				canvas.drawBitmap(bmp[3], V.SW / 4 - w, V.SH / 5 * 3 - h * 2, paint);
			}
			// サイト
			if (btn == 4) {
				canvas.drawBitmap(bmp[10], V.SW / 4 - w, V.SH / 5 * 3 + h, paint);
			} else {
				canvas.drawBitmap(bmp[11], V.SW / 4 - w, V.SH / 5 * 3 + h, paint);
			}
			// 終了
			if (btn == 5) {
				canvas.drawBitmap(bmp[8], V.SW / 4 * 3 - w, V.SH / 5 * 3 + h, paint);
			} else {
				canvas.drawBitmap(bmp[4], V.SW / 4 * 3 - w, V.SH / 5 * 3 + h, paint);
			}

			// Posts the finished frame to the screen and releases the canvas for the next pass.
			holder.unlockCanvasAndPost(canvas);

			// A 50 ms pause limits the loop to at most about 20 repaints a second.
			try {
				// 50ミリ秒スリーブします
				Thread.sleep(50);
			} catch (Exception e) {
			}
		}
	} // 描画ループ
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Clearing Load makes the new thread reload and rescale the images for this surface.
		Load = false;
		thread = new Thread(this);
		thread.start();
	} // サーフェースが作られた時に呼ばれる
}
