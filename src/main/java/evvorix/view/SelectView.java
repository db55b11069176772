/*
 * A GLSurfaceView for the stage select screen. It sends frame drawing and centred touch
 * coordinates to the native select entry points and plays short sound effects from a SoundPool.
 * Sounds are requested by setting JSound[i] and are played by PlaySound, which plays soundID[i]
 * and then clears the flag. The constructor loads samples into slots 0 to 3, but only when
 * V.config[0] is set at that moment. Screen size and frame counters are shared with the other
 * views through V.
 */
package evvorix.view;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import evvorix.manager.Manager;
import evvorix.manager.Mnative;
import evvorix.vivishoot.R;
import evvorix.vivishoot.V;

public class SelectView extends GLSurfaceView implements Renderer, MediaPlayer.OnCompletionListener {

	public MediaPlayer player;
	public int[] JPlayData = new int[10];
	public final int JNI_MUSIC_1 = 9;
	public final int JNI_MUSIC_2 = 10;
	public final int JNI_MUSIC_3 = 11;
	public final int JNI_MUSIC_4 = 12;
	public final int JNI_MUSIC_5 = 13;
	public final int JNI_MUSIC_6 = 14;
	private SurfaceHolder holder;
	public SoundPool pool;
	public SoundPool Upool;
	public final int S_1  = 1;
	public final int S_2  = 2;
	public final int S_3  = 3;
	public final int S_4  = 4;
	public final int S_5  = 5;
	public final int S_6  = 6;
	public final int S_7  = 7;
	public final int S_8  = 8;
	public final int S_9  = 9;
	public final int S_10 = 10;
	public final int S_11 = 11;
	public final int S_12 = 12;
	public final int S_13 = 13;
	public final int S_14 = 14;
	public final int S_15 = 15;
	public final int S_16 = 16;
	public final int S_17 = 17;
	public final int S_18 = 18;
	public final int S_19 = 19;
	public final int S_20 = 20;
	/**
	 * Indexed in step with JSound: slot i holds the sample that a set JSound[i] plays.
	 */
	public int[] soundID = new int[30];
	public boolean[] JSound = new boolean[30];

	public SelectView(Activity context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		
		holder = this.getHolder(); 
	 	holder.addCallback(this);
	 	holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
	 	// Up to 30 sounds can play at once on the music stream; quality 0 is the value SoundPool
	 	// uses by default.
	 	pool = new SoundPool(30, AudioManager.STREAM_MUSIC, 0); 
	 	Upool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0); 
	 	
	 	for(int i = 0; i < V.JNI.length; i++){
			V.JNI[i] = false;
		}
	 	
	 	// Loading happens once, at construction, so changing V.config[0] later has no effect until
	 	// LoadSound is called again.
	 	LoadSound();
	}

	//onDrawFrame
		public void onDrawFrame(GL10 gl) {
			// Same pacing and fps counting as the game view, using the same counters in V.
			try { Thread.sleep(V.SLEEP_TIME);
			} catch(Exception e){ }
	    	
	        V.frames++;
	        V.now = System.currentTimeMillis();

	        if (1000 < V.now - V.past) {
	            float dt = (V.now - V.past) / 1000.0f;
	            V.fps = (int)(V.frames / dt);
	            V.past = V.now;
	            V.frames = 0;
	        }
	        
	        // Unlike the game view, no fps value is passed to native drawing here.
	        Mnative.DrawSelectStage();
	    }
		static final int S_W1 = 0;
		static final int S_W2 = 1;
	    static final int S_W3 = 2;

		    public void onSurfaceChanged(GL10 gl, int width, int height) {
		    	V.SW = width;
	        	V.SH = height;
		    	Manager.changeSurface(gl, V.SW, V.SH);
		    	// V.STOP is cleared only once the surface has a known size.
		    	V.STOP = false;
		    
		    }

		    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		    	Manager.GLConfig(gl, config);
		    	Manager.LoadImg(gl, this);
		    	gl.glClearColor(0.1171f, 0.2343f, 0.7421f, 1f);
		    }
		    
		    public void PlaySound(){
		    	try{
		    		for(int i = 0; i < JSound.length; i++){
		    			if(JSound[i]){
		    				// Plays at full left and right volume, priority 1, no loop and normal
		    				// rate; clearing the flag makes each request play once.
		    				pool.play(soundID[i], 1, 1f, 1, 0, 1f);
		    				JSound[i] = false;
		    			}
		    		}
		    	}catch(Exception e){
		    		
		    	}
		    }
		    
		    public void PlayMusic(){
				if(V.config[0]) {
					
				}
		    }
		    
		    public void LoadSound(){
		    	try{
		    		if(V.config[0]){
		    			// Existing ids are unloaded before reloading, so repeated calls do not
		    			// pile up samples in the pool.
		    			for(int i = 0; i < soundID.length; i++){
		    				pool.unload(soundID[i]);
		    			}
		    			// SoundPool loads asynchronously, so playing a slot right after this may
		    			// produce no sound until its load finishes.
		    			soundID[0] = pool.load(getContext(), R.raw.selectok, 1);
		    			soundID[1] = pool.load(getContext(), R.raw.ng, 1);
		    			soundID[2] = pool.load(getContext(), R.raw.start, 1);
		    			soundID[3] = pool.load(getContext(), R.raw.roll, 1);
		    		}
		    	}catch(Exception e){
		    		
		    	}
		    	
		    }

			public void onCompletion(MediaPlayer mplayer) {
				// Releasing and then nulling the player stops the released instance from being
				// used again.
				player.release();
	            player = null;				
			}

			public boolean onTouchEvent(MotionEvent event) {
				// Centred the same way as in the game view, but with a 30 ms pause afterwards
				// instead of 20.
				float x = event.getX()-(V.SW/2);
				float y = event.getY()-(V.SH/2);
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					Mnative.onTapEventSelectN(x ,y);
				break;
				case MotionEvent.ACTION_UP:
					Mnative.onFlickEventSelectN(x, y);
				break;
				case MotionEvent.ACTION_MOVE:
					Mnative.onMoveEventSelectN(x, y);
				break;
				}
				try{
					Thread.sleep(30);
				}catch(Exception e){
					
				}
				
				return true;
			}
	    
	

}
