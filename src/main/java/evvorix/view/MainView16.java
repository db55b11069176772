/*
 * A GLSurfaceView that implements the GL Renderer callbacks and hands drawing, surface size and
 * touch input to native code through Mnative and Manager. All game state it touches, including
 * stage, level, wave counters, screen size and fps, lives in static fields of V. The constructor
 * clears the V.JNI flags, rewinds V.WAVECount to -1 and builds the background of V.Stage. After
 * that, setWAVE feeds the current level's waves to Manager one per call, and setNextLevel moves to
 * the next level and rewinds the wave counter.
 */
package evvorix.view;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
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

public class MainView16 extends GLSurfaceView implements Renderer {
	
	public final int JNI_MUSIC_1 = 9;
	public final int JNI_MUSIC_2 = 10;
	public final int JNI_MUSIC_3 = 11;
	public final int JNI_MUSIC_4 = 12;
	public final int JNI_MUSIC_5 = 13;
	public final int JNI_MUSIC_6 = 14;
	public final int JNI_BUY = 15;
	private SurfaceHolder holder;

	public MainView16(Activity context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		holder = this.getHolder(); 
	 	holder.addCallback(this);
    	// Asks for an RGB 5-6-5 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
    	// stencil buffer.
    	setEGLConfigChooser(5,6,5,0,16,8);
		holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
		// Every V.JNI flag starts cleared whenever this view is built.
		for(int i = 0; i < V.JNI.length; i++){
			V.JNI[i] = false;
		}
		// -1 so that the first setWAVE call increments the counter to 0 and loads wave 0.
		V.WAVECount = -1;
		makeStage();
		
    }
	
	//onDrawFrame
    public void onDrawFrame(GL10 gl) {
    	// Pauses V.SLEEP_TIME ms before each frame to cap the frame rate; an interrupt only cuts
    	// the pause short.
    	try { Thread.sleep(V.SLEEP_TIME);
		} catch(Exception e){ }
    	
        V.frames++;
        V.now = System.currentTimeMillis();

        // fps is recomputed only once more than a second has passed, e.g. 45 frames in 1200 ms
        // gives 45 / 1.2 = 37.5, stored as 37, then the count restarts from this frame.
        if (1000 < V.now - V.past) {
            float dt = (V.now - V.past) / 1000.0f;
            V.fps = (int)(V.frames / dt);
            V.past = V.now;
            V.frames = 0;
        }

        // Native code draws the stage and receives the latest fps figure, which can be up to a
        // second old.
        Mnative.DrawStage(V.fps);
        
    }


	    public void onSurfaceChanged(GL10 gl, int width, int height) {
	    	V.SW = width;
        	V.SH = height;
        	// Width and height are stored in V first, so native code and the touch handler share
        	// the same size.
        	Manager.changeSurfaceStage(gl, V.SW, V.SH);
        
	    }

	    /**
	     * This runs again for each new GL surface, so configuration and images are reloaded
	     * whenever the surface is recreated.
	     */
	    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	    	Manager.GLConfig(gl, config);
	    	Manager.LoadImg(gl, this);
	    	gl.glClearColor(0f, 0f, 0f, 1f);
	    }

	    public boolean onTouchEvent(MotionEvent event) {
	    	// Coordinates are measured from the view centre, e.g. on an 800 px wide view a touch
	    	// at x = 100 becomes -300.
	    	float x = event.getX()-(V.SW/2);
			float y = event.getY()-(V.SH/2);
			// Down is sent as a tap, up as a flick and move as a move; every other action value is
			// not forwarded.
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				Mnative.onTapEventN(x ,y);
			break;
			case MotionEvent.ACTION_UP:
				Mnative.onFlickEventN(x, y);
			break;
			case MotionEvent.ACTION_MOVE:
				Mnative.onMoveEventN(x, y);
			break;
			}
			// Blocks the UI thread 20 ms after every event, which limits how fast touch events
			// reach native code.
			try{
				Thread.sleep(20);
			}catch(Exception e){
			}
			
			// Consuming every event keeps the rest of the gesture, move and up, coming to this
			// view.
			return true;

	    }
	    
	   
    /**
     * The counter is incremented before it is used as an index, so the caller must keep
     * V.WAVECount below V.WAVEMax or the lookup throws. Each wave row is passed with a record
     * count of its length / 5, e.g. 20 values give 4 records.
     */
    public void setWAVE(){
    	V.WAVECount++;
    	switch(V.Stage){
    	case 0:
    		V.WAVEMax = STAGE1.WAVE[V.LEVEL].length;
    		Manager.setWaveData(STAGE1.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE1.WAVE[V.LEVEL][V.WAVECount]);
    	break;
    	case 1:
    		V.WAVEMax = STAGE2.WAVE[V.LEVEL].length;
    		Manager.setWaveData(STAGE2.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE2.WAVE[V.LEVEL][V.WAVECount]);
    	break;
    	case 2:
    		V.WAVEMax = STAGE3.WAVE[V.LEVEL].length;
    		Manager.setWaveData(STAGE3.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE3.WAVE[V.LEVEL][V.WAVECount]);
    	break;
    	case 3:
    		V.WAVEMax = STAGE4.WAVE[V.LEVEL].length;
    		Manager.setWaveData(STAGE4.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE4.WAVE[V.LEVEL][V.WAVECount]);
    	break;
    	case 4:
    		V.WAVEMax = STAGE5.WAVE[V.LEVEL].length;
    		Manager.setWaveData(STAGE5.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE5.WAVE[V.LEVEL][V.WAVECount]);
    	break;
    	case 5:
    		V.WAVEMax = STAGE6.WAVE[V.LEVEL].length;
    		Manager.setWaveData(STAGE6.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE6.WAVE[V.LEVEL][V.WAVECount]);
    	break;
    	case 6:
    		V.WAVEMax = STAGE7.WAVE[V.LEVEL].length;
    		Manager.setWaveData(STAGE7.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE7.WAVE[V.LEVEL][V.WAVECount]);
    	break;
    	case 7:
    		V.WAVEMax = STAGE8.WAVE[V.LEVEL].length;
    		Manager.setWaveData(STAGE8.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE8.WAVE[V.LEVEL][V.WAVECount]);
    	break;
    	case 8:
    		V.WAVEMax = STAGE9.WAVE[V.LEVEL].length;
    		Manager.setWaveData(STAGE9.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE9.WAVE[V.LEVEL][V.WAVECount]);
    	break;
    	case 9:
    		V.WAVEMax = STAGE10.WAVE[V.LEVEL].length;
    		Manager.setWaveData(STAGE10.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE10.WAVE[V.LEVEL][V.WAVECount]);
    	break;
    	case 10:
    		V.WAVEMax = STAGE11.WAVE[V.LEVEL].length;
    		Manager.setWaveData(STAGE11.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE11.WAVE[V.LEVEL][V.WAVECount]);
    	break;
    	case 11:
    		V.WAVEMax = STAGE12.WAVE[V.LEVEL].length;
    		Manager.setWaveData(STAGE12.WAVE[V.LEVEL][V.WAVECount].length/5, STAGE12.WAVE[V.LEVEL][V.WAVECount]);
    	break;
    	// Stage 12 and any unlisted stage still advance the counter but leave V.WAVEMax and the
    	// wave data unchanged.
    	case 12:
    		break;
    	}
    }
    
   /**
    * Rewinding to -1 means the next setWAVE loads wave 0 of the new level; the new V.LEVEL is not
    * range-checked here.
    */
   public void setNextLevel(){
	   V.LEVEL++;
    	V.WAVECount = -1;
    }
    
    /**
     * Builds the background for V.Stage from that stage's centre and size, which go to native
     * code as they are.
     */
    public void makeStage(){
    	// Stage 12 and any value outside 0 to 11 build no background.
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
    	case 12:
    		break;
    	}
    }
}
