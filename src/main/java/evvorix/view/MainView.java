/*
 * Game view whose GLSurfaceView.Renderer callbacks run the native game. The constructor clears
 * every V.JNI flag, resets the wave counter and builds the native stage from the stage class
 * chosen by V.Stage. Each frame sleeps, has native code draw, and shuts the game down when the
 * JNI_MUSIC_2 flag or V.END is set. Surface callbacks set up GL, images and buffers through
 * Manager. Touches are converted to center-relative coordinates and passed to native code. setWAVE
 * and setNextLevel step through the current stage's wave tables using the counters held in V.
 */
package evvorix.view;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import evvorix.manager.Manager;
import evvorix.manager.Mnative;
import evvorix.stage.STAGE1;
import evvorix.stage.STAGE10;
import evvorix.stage.STAGE11;
import evvorix.stage.STAGE12;
import evvorix.stage.STAGE2;
import evvorix.stage.STAGE3;
import evvorix.stage.STAGE4;
import evvorix.stage.STAGE5;
import evvorix.stage.STAGE6;
import evvorix.stage.STAGE7;
import evvorix.stage.STAGE8;
import evvorix.stage.STAGE9;
import evvorix.vivishoot.V;

public class MainView extends GLSurfaceView implements GLSurfaceView.Renderer {

	/**
	 * These are indexes into the V.JNI flag array; onDrawFrame treats entry JNI_MUSIC_2, index 10,
	 * as a shutdown request.
	 */
	public final int JNI_MUSIC_1=9;
	public final int JNI_MUSIC_2=10;
	public final int JNI_MUSIC_3=11;
	public final int JNI_MUSIC_4=12;
	public final int JNI_MUSIC_5=13;
	public final int JNI_MUSIC_6=14;
	
	public final int  JNI_BUY=15;
	public MainView(Activity activity) {
		super(activity);
		setFocusable(true);
		setFocusableInTouchMode(true);
		
		holder=this.getHolder();
		holder.addCallback(this);
		
		// Asks for 5/6/5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		
		/**
		 * Clear all pending native requests
		 */
		for(int i=0;i<V.JNI.length;i++){
		V.JNI[i]=false;
		}
		
		// Starting at -1 means the first setWAVE increments to 0 and loads the level's first wave.
		V.WAVECount=-1;
		
		makeStage();
	}

	public void onDrawFrame(GL10 gl) {
		// Sleeping V.SLEEP_TIME on the GL thread before each draw sets a floor on frame time.
		try{Thread.sleep(V.SLEEP_TIME);}catch(Exception e){;}
		Mnative.DrawStage(V.fps);
		
		// Shut down when requested or when the game has ended
		if(V.JNI[JNI_MUSIC_2]||V.END){
			// Both flags are cleared before finishing so the shutdown runs only once, even if
			// another frame is drawn.
			V.JNI[JNI_MUSIC_2]=false;
			V.END=false;
			Manager.finish();
			V.Run=false;
		}
		


	}

	public void onSurfaceChanged(GL10 gl, int w, int h) {
		V.SW = w;
		V.SH = h;
		Manager.changeSurfaceStage(gl,V.SW,V.SH);
		
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Manager.GLConfig(gl, config);
		
		// Images load here because GL textures belong to the context, so each newly created
		// surface needs them uploaded again.
		Manager.LoadImg(gl, this);
		
		gl.glClearColor(0, 0,0,1);
		V.SensorInit=true;
		Manager.makeBuffer();
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Coordinates become relative to the screen center: on a 480 by 800 surface, a touch at
		// (300, 100) is sent as (60, -300).
		float X = e.getX() - V.SW / 2;
		float Y = e.getY() - V.SH / 2;
		
		
		// The raw action is compared, so secondary-pointer actions carry other codes, match no
		// case and are not forwarded.
		switch (e.getAction()) {
		
		case MotionEvent.ACTION_DOWN:
			Mnative.onTapEventN(X,Y);
			break;
		case MotionEvent.ACTION_MOVE:
			Mnative.onMoveEventN(X,Y);
		break;
		case MotionEvent.ACTION_UP:
			Mnative.onFlickEventN(X,Y);
		}
		// Each event holds the UI thread for 20 ms, which spaces out the move events sent to
		// native code.
		try{Thread.sleep(20);}catch(Exception e2){;}
		return true;
	}
	private SurfaceHolder holder;
	
	/**
	 * Advances WAVECount and sends that wave to Manager. Each wave is a flat array with five
	 * values per entry, so a wave of 15 values yields a count of 3. WAVEMax records how many waves
	 * the level has, and callers must stop before WAVECount reaches it, or the wave index goes out
	 * of range.
	 */
	public void setWAVE(){
		V.WAVECount++;
		switch(V.Stage){
		
		case 0:
				V.WAVEMax=STAGE1.WAVE[V.LEVEL].length;
				Manager.setWaveData(STAGE1.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE1.WAVE[V.LEVEL][V.WAVECount]);
			break;
		case 1:
				V.WAVEMax=STAGE2.WAVE[V.LEVEL].length;
				Manager.setWaveData(STAGE2.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE2.WAVE[V.LEVEL][V.WAVECount]);
			break;
		case 2:
				V.WAVEMax=STAGE3.WAVE[V.LEVEL].length;
				Manager.setWaveData(STAGE3.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE3.WAVE[V.LEVEL][V.WAVECount]);
			break;
		case 3:
				V.WAVEMax=STAGE4.WAVE[V.LEVEL].length;
				Manager.setWaveData(STAGE4.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE4.WAVE[V.LEVEL][V.WAVECount]);			
			break;
		case 4:
				V.WAVEMax=STAGE5.WAVE[V.LEVEL].length;
				Manager.setWaveData(STAGE5.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE5.WAVE[V.LEVEL][V.WAVECount]);			
			break;
		case 5:
				V.WAVEMax=STAGE6.WAVE[V.LEVEL].length;
				Manager.setWaveData(STAGE6.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE6.WAVE[V.LEVEL][V.WAVECount]);			
			break;
		case 6:
				V.WAVEMax=STAGE7.WAVE[V.LEVEL].length;
				Manager.setWaveData(STAGE7.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE7.WAVE[V.LEVEL][V.WAVECount]);
			break;
		case 7:
				V.WAVEMax=STAGE8.WAVE[V.LEVEL].length;
				Manager.setWaveData(STAGE8.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE8.WAVE[V.LEVEL][V.WAVECount]);
			break;
		case 8:
				V.WAVEMax=STAGE9.WAVE[V.LEVEL].length;
				Manager.setWaveData(STAGE9.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE9.WAVE[V.LEVEL][V.WAVECount]);
			break;
		case 9:
				V.WAVEMax=STAGE10.WAVE[V.LEVEL].length;
				Manager.setWaveData(STAGE10.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE10.WAVE[V.LEVEL][V.WAVECount]);
			break;
		case 10:
				V.WAVEMax=STAGE11.WAVE[V.LEVEL].length;
				Manager.setWaveData(STAGE11.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE11.WAVE[V.LEVEL][V.WAVECount]);
			break;
		case 11:
				V.WAVEMax=STAGE12.WAVE[V.LEVEL].length;
				Manager.setWaveData(STAGE12.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE12.WAVE[V.LEVEL][V.WAVECount]);
			break;
		}
	}
	/**
	 * Rewinding WAVECount to -1 makes the next setWAVE load wave 0 of the new level.
	 */
	public void setNextLevel(){
		V.LEVEL++;
		V.WAVECount=-1;
	}
	public void makeStage(){
		
		// Each stage hands over its own centre and size; a Stage outside 0 to 11 makes no native
		// stage.
		switch(V.Stage){
		case 0:
				Mnative.makeStage(STAGE1.BG, STAGE1.centerX, STAGE1.centerY, STAGE1.maxX, STAGE1.maxY);
			break;
		case 1:
				Mnative.makeStage(STAGE2.BG, STAGE2.centerX, STAGE2.centerY, STAGE2.maxX, STAGE2.maxY);
			break;
		case 2:
				Mnative.makeStage(STAGE3.BG, STAGE3.centerX, STAGE3.centerY, STAGE3.maxX, STAGE3.maxY);
			break;
		case 3:
				Mnative.makeStage(STAGE4.BG, STAGE4.centerX, STAGE4.centerY, STAGE4.maxX, STAGE4.maxY);
			break;
		case 4:
				Mnative.makeStage(STAGE5.BG, STAGE5.centerX, STAGE5.centerY, STAGE5.maxX, STAGE5.maxY);
			break;
		case 5:
				Mnative.makeStage(STAGE6.BG, STAGE6.centerX, STAGE6.centerY, STAGE6.maxX, STAGE6.maxY);
			break;
		case 6:
				Mnative.makeStage(STAGE7.BG, STAGE7.centerX, STAGE7.centerY, STAGE7.maxX, STAGE7.maxY);
			break;
		case 7:
				Mnative.makeStage(STAGE8.BG, STAGE8.centerX, STAGE8.centerY, STAGE8.maxX, STAGE8.maxY);
			break;
		case 8:
				Mnative.makeStage(STAGE9.BG, STAGE9.centerX, STAGE9.centerY, STAGE9.maxX, STAGE9.maxY);
			break;
		case 9:
				Mnative.makeStage(STAGE10.BG, STAGE10.centerX, STAGE10.centerY, STAGE10.maxX, STAGE10.maxY);
			break;
		case 10:
				Mnative.makeStage(STAGE11.BG, STAGE11.centerX, STAGE11.centerY, STAGE11.maxX, STAGE11.maxY);
			break;
		case 11:
				Mnative.makeStage(STAGE12.BG, STAGE12.centerX, STAGE12.centerY, STAGE12.maxX, STAGE12.maxY);
			break;
		}
	}
}
