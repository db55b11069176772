/*
 * Shows a loading image centered on a black SurfaceView, redrawn by its own thread about every 50
 * ms while the surface exists. surfaceCreated starts the thread, surfaceChanged stores the size in
 * V.SW and V.SH for centering, and surfaceDestroyed stops the thread and joins it. Touches are
 * consumed and ignored.
 */
package evvorix.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import evvorix.vivishoot.R;
import evvorix.vivishoot.V;

public class LoadingView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {
	Bitmap bmp[];
	private volatile Thread thread;
	float[] x = new float[5];
	float[] y = new float[5];
	protected int btn =0;
	/**
	 * Stays false until the loading image is decoded; surfaceCreated clears it so the image is
	 * decoded again for each new surface.
	 */
	public boolean Load=false;
	public LoadingView(Context context) {
		super(context);
		setFocusable(true);
		holder=this.getHolder();
		holder.addCallback(this);
		holder.setFixedSize(this.getWidth(),this.getHeight());
	}



	@Override
	public boolean onTouchEvent(MotionEvent e) {
		
		// Returning true consumes every touch while loading, so none reaches anything else.
		return true;
	}




	public void surfaceDestroyed(SurfaceHolder holder) {
		Thread t = thread;
		thread = null;
		// 描画ループの終わりを待つ / waits for the draw loop, so it never locks a dead surface
		try{if(t != null)t.join();}catch(InterruptedException e){;}
	}


	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		V.SW = w;
		V.SH = h;
	}

private SurfaceHolder holder;
	public void run() {
		Paint paint=new Paint();
		Resources res=this.getResources();
		bmp=new Bitmap[14];
				// Clearing thread in surfaceDestroyed ends this loop after the current pass, which
				// surfaceDestroyed waits for.
				while (thread != null) {
				if(!Load){
					bmp[0] = BitmapFactory.decodeResource(res, R.drawable.loading);
					Load=true;
				}
		
				

				Canvas canvas = holder.lockCanvas();
				canvas.drawColor(Color.BLACK);
				// The image is centered on the stored size: a 200 by 100 image on a 480 by 800
				// surface is drawn at (140, 350).
				canvas.drawBitmap(bmp[0],V.SW/2-bmp[0].getWidth()/2,V.SH/2-bmp[0].getHeight()/2,paint);
				
				holder.unlockCanvasAndPost(canvas);
			try{Thread.sleep(50);}catch(Exception e){;}}
	}


	public void surfaceCreated(SurfaceHolder holder) {
			Load=false;
	        thread = new Thread(this);
	        thread.start();
	}

}
