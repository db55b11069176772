/*
 * Runs the game screen. onCreate fills a full-screen frame with one of two GL views, chosen by
 * V.MultiTouch, and sets up an ad layout, the orientation sensor and a sound pool. Each drawn
 * frame calls Run, which starts a new ProcessTask once the previous one has finished. That task
 * calls Mnative.ProcessStage and turns the flags it sets in V.JNI into waves, levels, vibration,
 * saving, ad requests and sounds. A TickHandler on the UI thread applies the ad requests every 200
 * ms, while the back key, the menu and the lifecycle methods toggle V.STOP to freeze or resume the
 * steps.
 */
package evvorix.vivishoot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlLayout.AdWhirlInterface;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;

import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import evvorix.manager.Manager;
import evvorix.manager.Mnative;
import evvorix.util.MyDB;
import evvorix.view.MainView;

/**
 * Hosts the game screen: one GL view, a background task per frame (once the last one has finished)
 * that runs the native stage step, sound, vibration, ads, saving and the back/menu dialogs. Most
 * state lives in static fields of V and is shared across threads.
 */
public class Main extends Activity implements SensorEventListener,OnCompletionListener,AdWhirlInterface{

	WindowManager windowManager;
    public MediaPlayer player;
    public SoundPool pool;
    public LinearLayout adlayout;
    private SensorManager sensorManager;
    private Sensor orientationSensor;
    private FrameLayout layout;
    
    /**
     * Latest step task. Run starts a new one only after this one reports FINISHED, so through Run
     * no two steps overlap; onCreate must assign it before the first frame calls Run.
     */
    private ProcessTask PTask;
    /**
     * Null while paused. onTick reschedules only through a non-null handler, so clearing this lets
     * at most one queued tick run and then stops the 200 ms loop.
     */
    private TickHandler tickHandler;
    /**
     * Exactly one of SView and MView is created in onCreate, and each later use picks between them
     * by the same V.MultiTouch test.
     */
    private MyMainView SView=null;
    private MyMainView16 MView=null;
    private static final int MENU_SENSOR_RESET=2;
    private static final int MENU_OPTION=3;
    static final int S_W1=0;static final int S_W2=1;static final int S_W3=2;

    public final int S_1=1;
    public final int S_2=2;
    public final int S_3=3;
    public final int S_4=4;
    public final int S_5=5;
    public final int S_6=6;
    public final int S_7=7;
    public final int S_8=8;
    public final int S_9=9;
    public final int S_10=10;
    public final int S_11=11;
    public final int S_12=12;
    public final int S_13=13;
    public final int S_14=14;
    public final int S_15=15;
    public final int S_16=16;
    public final int S_17=17;
    public final int S_18=18;
    public final int S_19=19;
    public final int S_20=20;

    
    /**
     * Sound pool ids, indexed like JSound. LoadSound fills slots 0 to 2 per V.PLAYER, then 4 to
     * 13, 15 and 16; the other slots keep 0.
     */
    public int[] soundID = new int[30];
    /**
     * Passed to the native step, which sets an entry to request that sound; PlaySound clears each
     * entry it plays.
     */
    public boolean[] JSound=new boolean[30];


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
        // requestWindowFeature has to run before setContentView below, otherwise the platform
        // rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 									//タイトルバー非表示
     
        windowManager=getWindowManager();
        Display disp = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        disp.getMetrics(metrics);
        
        layout=new FrameLayout(this);
        layout.setBackgroundColor(Color.WHITE);
        setContentView(layout);		
        
        if(V.MultiTouch){
        	SView=new MyMainView(this);
        	SView.setRenderer(SView);//GLSurfaceViewのレンダラーセット
        	layout.addView(SView);
        	}else{
        	MView=new MyMainView16(this);
        	MView.setRenderer(MView);//GLSurfaceViewのレンダラーセット
        	layout.addView(MView);        		
        	}
        
        // Built here but not attached; onTick adds it to the frame when V.showAD is raised and
        // removes it on V.hideAD.
        adlayout = new LinearLayout(this);
        adlayout.setBackgroundColor(Color.TRANSPARENT);
        adlayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        //　ここから広告周り.
        AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5); // 5mins
        AdWhirlTargeting.setAge(23);
        AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.UNKNOWN);
        AdWhirlTargeting.setKeywords("android game gaming news free shoot online mmo");
        AdWhirlTargeting.setTestMode(false);
        AdWhirlLayout adWhirlLayout = new AdWhirlLayout(this,"YOUR_ADWHIRL_SDK_KEY");
        adWhirlLayout.setAdWhirlInterface(this);
        adlayout.addView(adWhirlLayout);
        //　ここまで広告周り.

        layout.invalidate();
        
        // If the device reports no orientation sensor, orientationSensor stays null and onResume
        // registers nothing.
        sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        
        
        if(list.size() > 0) {
            orientationSensor = list.get(0);
        }
        
        AudioManager mng = (AudioManager)getSystemService(AUDIO_SERVICE);
		// In silent or vibrate mode config[0] is cleared, so LoadSound loads nothing and the step
		// never calls PlaySound.
		if(mng.getRingerMode()!=AudioManager.RINGER_MODE_NORMAL){
			V.config[0]=false;
		}
        
        
        // Up to 30 simultaneous streams, matching the 30 entries of soundID and JSound.
        pool = new SoundPool(30,AudioManager.STREAM_MUSIC,100);
        LoadSound();

        // STOP starts true, so steps started before onResume return without doing anything; Run
        // stays true so onPostExecute does not finish the activity.
        V.showAD=false; V.hideAD=false; V.STOP=true; V.Run=true; V.START=false;
        
        PTask=new ProcessTask();
        PTask.execute(this);
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(orientationSensor != null) {
            sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_FASTEST);
        	}
        // A fresh handler with a zero delay starts the ad polling loop at once.
        tickHandler=new TickHandler();
        tickHandler.sleep(0);
        
    	V.STOP=false;
        if(V.MultiTouch){
    		SView.onResume();}else{
    	    MView.onResume();		    		
    		}
    	
    }
    @Override
    public void onPause() {
    	tickHandler=null;

    	if(V.MultiTouch){
    		SView.onPause();}
    	else{
    		MView.onPause();}
    	// With STOP set, steps still started by draw callbacks skip all work.
    	V.STOP=true;
        super.onPause();
    }
    @Override
    public void onRestart() {
        super.onRestart();
    }
    @Override
    public void onStop() {
        // Paired with the registration in onResume.
        sensorManager.unregisterListener(this);
        super.onStop();
    }
    @Override
    public void onDestroy() {
       	pool.release();
        
    	if(V.MultiTouch){
    		SView.destroyDrawingCache();
    		}
    	else{
    	    MView.destroyDrawingCache();		    		
    		}
        super.onDestroy();
    }
    
    
    /**
     * After V.SensorReset is cleared, the next orientation event is stored as the baseline. Every
     * event then sends pitch and roll relative to that baseline, with pitch negated: baseline
     * pitch 10 and roll -5, event pitch 25 and roll 0 give x=15, y=5, sent as (-15, 5).
     */
    public void onSensorChanged(SensorEvent e) {
    	if(e.sensor == orientationSensor && V.SensorReset==false){
    			V.Orientation= e.values[0]; 
    	    	V.Pich=e.values[1];
    	    	V.Roll=e.values[2]; 
    	    	V.SensorReset=true;}
    	float x = e.values[1] - V.Pich;
    	float y = e.values[2] - V.Roll;

    	if(V.SensorInit){
    		Manager.onSensorEventN(-x, y);
    	}
    	try {
    		// Blocks the delivering thread 10 ms on each event.
    		Thread.sleep(10);
    	} catch (Exception ex) {
    	}
    }
    
    
   /**
    * Runs one game step. The draw callback starts a new instance on a frame once the previous one
    * has finished, so the steps run in the background while frames keep coming.
    */
   public class ProcessTask extends AsyncTask<Activity, Integer, Long> {
		
	    @Override
	    protected Long doInBackground(Activity... activitys) {
	    	// A negative V.Stage means the stage has ended, so no step runs.
	    	if(!V.STOP&&V.Stage>=0){
			V.frames++;
			V.now = System.currentTimeMillis();
			
			// V.frames counts steps, not draws. Once more than a second has passed since V.past,
			// fps is steps per second: 45 steps over 1500 ms give dt=1.5 and fps=30.
			if (1000L < (V.now - V.past)) {
				
			float dt = (V.now - V.past) / 1000.f;
				
			V.fps = (int)(V.frames / dt);
				
			V.past = V.now;
			V.frames = 0;
			}

			// The native step fills V.JNI with event flags and JSound with sound requests, and
			// returns the next stage value.
			V.Stage=Mnative.ProcessStage(V.JNI,JSound);

			
			
				// The flags are handled in this order: the wave counter reset comes before the
				// wave request, and a level change (JNI[1]) calls setWAVE itself, so two WAVETasks
				// start when JNI[0] and JNI[1] arrive together.
				if(V.JNI[2]==true){
					V.WAVECount=-1;
					V.JNI[2]=false;
				}
	    		if(V.JNI[0]==true){
	    			setWAVE();
	    			V.JNI[0]=false;
	    		}
	    		if(V.JNI[1]==true){
	    			setNextLevel();
	    			V.JNI[1]=false;
	    			}
	    		// The flag and config[1] sit in one condition, so with vibration off the flag is
	    		// left as the native step set it.
	    		if(V.JNI[8]&&V.config[1]){ 
					V.JNI[8]=false;
					Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(50);
					}
    			if(V.JNI[9]&&V.config[1]){ 
    				V.JNI[9]=false;
    				Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    				vibrator.vibrate(250);
					}
    			
    			// The save request is stored in V.SAVE and carried out further down in this same
    			// step.
    			if(V.JNI[3]==true){
    				V.JNI[3]=false;
    				V.SAVE=true;
					}
    			
    			// -1 only ends the stage; -2 also sets START, so that onPostExecute opens stage
    			// selection before finishing.
    			if(V.Stage==-1){
    				V.END=true;
    				}else if(V.Stage==-2){
    	    			V.END=true;
    	    			V.START=true;
    	    		}
    			
    			//広告用.
	    		if(V.JNI[4]==true){
					V.JNI[4]=false;
					V.showAD=true;
				}
	    		if(V.JNI[5]==true){
					V.JNI[5]=false;
					V.hideAD=true;
				}
	    		
				if(V.SAVE){
					V.SAVE=false;
					SaveTask();
					}
    			if(V.config[0]){
    		    	PlaySound();
    			} 
		}
	        return null;
	    }
	    
	    @Override
	    protected void onPostExecute(Long result) {
	    	// onPostExecute runs on the UI thread. When V.Run has been cleared, it finishes the
	    	// activity, first launching SelectStage if START is set.
	    	if(V.Run==false){
	    	if(V.START){
	    		gotoSelectStage();
	    		V.START=false;
			    	}
	    		finish();
	    		}
	    }
	    
	}
    
    public void gotoSelectStage(){
    	 
    	 // Setting -2 makes any later step skip its work.
    	 V.Stage=-2;
    	 
        Intent intent = new Intent(Intent.ACTION_MAIN); 
        intent.setClassName("evvorix.vivishoot", "evvorix.vivishoot.SelectStage");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
        startActivity(intent);
    }    
	    
    public void gotoTitle(){
   	 finish();
    }
    
    public void Run(){ 
    	// 前の一歩が終わるまで次を始めない / no new step while the previous one is unfinished
    	if(PTask.getStatus()!=AsyncTask.Status.FINISHED)return;
        PTask=new ProcessTask(); 
    	PTask.execute(this);
    	}
    
    /**
     * Multi-touch view. Touches go to native code as offsets from the screen centre: with SW=480
     * and SH=800, a tap at (300,100) is sent as (60,-300).
     */
    class MyMainView extends MainView{
    	public MyMainView(Activity act) {
    		super(act);
    	}
		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			super.onSurfaceChanged(gl,width,height);
		}
		
		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			super.onSurfaceCreated(gl,config);
		}
		
		@Override
		public void onDrawFrame(GL10 gl) {
			// A game step starts on each frame drawn once the previous step has finished, so the
			// step rate follows the render rate.
			Run();
			super.onDrawFrame(gl);
		}
		
		@Override
		public boolean onTouchEvent( MotionEvent event ) {
			
			int count = event.getPointerCount();
			// With several pointers, the coordinates come from the pointer that caused the event.
			int index = event.getActionIndex();
			float x=0,y=0;
			
			if(count>1){
				x=event.getX(index)-V.SW/2;
				y=event.getY(index)-V.SH/2;
			}else{
				x=event.getX()-V.SW/2;
				y=event.getY()-V.SH/2;
			}
			
		   // Down actions become taps, moves become moves and up becomes a flick; any other action
		   // is ignored but still reported as consumed.
		   switch(event.getAction())
		   {
		        case MotionEvent.ACTION_DOWN:
		        case MotionEvent.ACTION_POINTER_DOWN:
		        case MotionEvent.ACTION_POINTER_2_DOWN:
		        	Mnative.onTapEventN(x,y); 
		        	break;
		        case MotionEvent.ACTION_MOVE:
		        	Mnative.onMoveEventN(x,y);
		            break;
		        case MotionEvent.ACTION_UP:
		        	Mnative.onFlickEventN(x,y);
		            break;
		   }
		   return true;
		}
    	
    }
     
    /**
     * Draws and steps like MyMainView, but hands touches to MainView's own handler.
     */
    class MyMainView16 extends MainView{
    	public MyMainView16(Activity act) {
    		super(act);
    	}
		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			super.onSurfaceChanged(gl,width,height);
		}
		
		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			super.onSurfaceCreated(gl,config);
		}
		
		@Override
		public void onDrawFrame(GL10 gl) {
			Run();
			super.onDrawFrame(gl);
		}
		
		@Override
		public boolean onTouchEvent( MotionEvent event ) {
			super.onTouchEvent(event);
		   return true;
		}
    	
    }

	public void adWhirlGeneric() {
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}    
    @Override
   public boolean dispatchKeyEvent(KeyEvent e) {
		boolean ret = false;
		// Back on key down stops the steps, pauses the view and asks what to do; back on key up is
		// consumed too, so the default back handling never runs.
		if(e.getKeyCode() == KeyEvent.KEYCODE_BACK)
			if (e.getAction() == KeyEvent.ACTION_DOWN) {
				V.STOP=true;
				if(V.MultiTouch){
		    		SView.onPause();}
		    	else{
		    		MView.onPause();}
				ENDDialog(this,"Back to Title or Select","OK?");
				ret = true;
			} else {
				ret = true;
			}
		else
			ret = super.dispatchKeyEvent(e);
		return ret;
	}
    
    /**
     * Title sets END, Select sets END and START, and Cancel clears STOP; all three resume the
     * view, and only Cancel lets steps run again.
     */
    private void ENDDialog(Activity activity, String title, String text) {
    	
    	AlertDialog.Builder ad = new AlertDialog.Builder(activity);
		ad.setTitle(title);
		//メッセージをセットします
		ad.setMessage(text);
		//Titleボタンをセットします setPositiveButton に設定
		ad.setPositiveButton("Title", new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				V.END=true;
				if(V.MultiTouch){
		    		SView.onResume();}
		    	else{
		    		MView.onResume();		    		
		    		}
		    	
			}
		});
		ad.setNeutralButton("Select", new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				V.END=true;
				V.START=true;
				if(V.MultiTouch){
		    		SView.onResume();}
		    	else{
		    		MView.onResume();		    		
		    		}
		    	
			}
		});
		//閉じるボタンをセットします setNegativeButton に設定
		ad.setNegativeButton("CANCEL", new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				V.STOP=false;
				if(V.MultiTouch){
		    		SView.onResume();}
		    	else{
		    		MView.onResume();		    		
		    		}
		    	
		        }
		});

		//ダイアログを生成して表示します create show で表示
		ad.create();
		ad.show();
		}
    
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    // Opening the menu runs the whole onPause, including tickHandler=null, and no matching
    // onResume runs when the menu closes; onOptionsMenuClosed starts the tick loop again.
    onPause();
	menu.add(0, MENU_SENSOR_RESET, 0, "Sensor Reset");
	menu.add(0, MENU_OPTION, 0, "Option");
	return super.onCreateOptionsMenu(menu);
    }
    
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
    	// Runs each time the menu is about to show: pauses the view, freezes the steps and repeats
    	// onPause.
    	if(V.MultiTouch){
    		SView.onPause();}
    	else{
		    MView.onPause();		    		
    		}
        V.STOP=true; 
        onPause();
    	return super.onPrepareOptionsMenu(menu);
    }
    
    @Override
    public void onOptionsMenuClosed(Menu menu) {
    	// Undoes the menu pause: resumes the view, clears STOP and starts a new tick loop.
    	if(V.MultiTouch){
    		SView.onResume();}
    	else{
    	    MView.onResume();		    		
    		}
        V.STOP=false;
        tickHandler=new TickHandler();
        tickHandler.sleep(0);
        super.onOptionsMenuClosed(menu);
       }
    
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		switch (item.getItemId()) {
		
		case MENU_SENSOR_RESET:
			// The next orientation event becomes the new baseline.
			V.SensorReset=false;
			break;				
		case MENU_OPTION:
			Intent intent = new Intent(Intent.ACTION_MAIN); 
	        intent.setClassName("evvorix.vivishoot", "evvorix.vivishoot.Option");
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
	        startActivity(intent);
	        // Freezes the steps before the Option activity takes over.
	        onPause();
	        
			break;
			
		default:
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}
	
	/**
	 * Runs on the thread that created the TickHandler, the UI thread via onResume or
	 * onOptionsMenuClosed, so the ad layout can be added or removed here.
	 */
	public void onTick(){
		if(V.showAD){
			V.showAD=false;
			layout.addView(adlayout);
		}
		if(V.hideAD){
			V.hideAD=false;
			layout.removeView(adlayout);
		}

		if(tickHandler!=null){
			tickHandler.sleep(200);//200ミリ秒間隔で動作する。
		}
	}

	public class TickHandler extends Handler{
		@Override public void handleMessage(Message msg){
			
			onTick();
		}
		public void sleep(long delayMills){
			// Dropping any pending tick keeps at most one queued per handler.
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMills);
		}
	}
	
	/**
	 * Calls the active view's setWAVE on a background thread; nothing follows on completion.
	 */
	public class WAVETask extends AsyncTask<Activity, Integer, Long> {
		@Override
		protected Long doInBackground(Activity... params) {
			if(V.MultiTouch){
				SView.setWAVE();
			}else{
				MView.setWAVE();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Long result) {
		}
	}
	
	public void setWAVE(){
		new WAVETask().execute(this);
	}
	
	public void setNextLevel(){
		if(V.MultiTouch){
			SView.setNextLevel();
		}else{
			MView.setNextLevel();
		}
		setWAVE();
	}
	
	public class SAVETask extends AsyncTask<Activity, Integer, Long> {
		@Override
		protected Long doInBackground(Activity... params) {
			// getScore fills the four slots, which are passed on as stage, chara, level and score.
			int[] data=new int[4];
			Manager.getScore(data);
			SaveData(data[0],data[1],data[2],data[3]);
			return null;
		}
		@Override
		protected void onPostExecute(Long result) {
		}
	}
	
	
	public void SaveTask(){
		new SAVETask().execute(this);
	}
	

	/**
	 * Stores the score in the database, records the last stage, chara and level, and marks that
	 * combination cleared. At level 9 or above it unlocks the next stage, and, if that stage was
	 * still locked, the first locked chara from 3 to 6. Otherwise it unlocks the next level of the
	 * same stage. For example, stage 2 level 9 sets StageLock3, and level 4 sets LevelLock2_5.
	 */
	public void SaveData(int stage,int chara,int level,int score){
		
		MyDB db=new MyDB(this,"ViViShootDB");
    	db.SaveScore(stage, chara, level, score);
    	
		SharedPreferences p=getSharedPreferences("ViViShootData",MODE_PRIVATE);
		Editor e=p.edit();
		e.putInt("chara", chara);
		e.putInt("stage", stage);
		e.putInt("level", level);
    	
		e.putBoolean("ClearChara"+chara+"_"+stage+"_"+level, true);
		
		if(level>=9){
			int stages=stage+1;
				if(!p.getBoolean("StageLock"+stages, false)){
					e.putBoolean("StageLock"+stages, true);
					for(int i=3;i<7;i++){
						if(!p.getBoolean("CharaLock"+i, false)){
							e.putBoolean("CharaLock"+i, true);
							break;
						}
					}
				}
		}else{
			int levels=level+1;
			if(!p.getBoolean("LevelLock"+stage+"_"+levels, false)){
				e.putBoolean("LevelLock"+stage+"_"+levels, true);
			}
		}
		e.commit();
	}
	
	/**
	 * Writes to the "ViViShootP" preferences, a different file from the "ViViShootData" file that
	 * SaveData uses.
	 */
	public void SaveUnLockData(int stage,int chara,int level){
		
		SharedPreferences p=getSharedPreferences("ViViShootP",MODE_PRIVATE);
		Editor e=p.edit();
		
		e.putBoolean("StageLock"+stage, true);
		e.putBoolean("CharaLock"+chara, true);
		e.putBoolean("LevelLock"+stage+"_"+level, true);
		e.putBoolean("ClearChara"+chara+"_"+stage+"_"+level, true);

		e.commit();
		
	}

	/**
	 * Plays each requested slot at full volume on both channels, with priority 1, no loop and
	 * normal rate, then clears the request; any exception is swallowed.
	 */
	public void PlaySound(){
		try{
			for(int i=0;i<JSound.length;i++){
				if(JSound[i]){
					pool.play(soundID[i], 1, 1, 1, 0, 1);
					JSound[i]=false;
				} 
			}
		}catch(Exception e){
			
		}
	}
	

	public void PlayMusic(){
	}
	
	
	/**
	 * Unloads all 30 ids first, so calling it again reloads the set for the current V.PLAYER. A
	 * V.PLAYER outside 0 to 6 loads only the shared sounds.
	 */
	public void LoadSound(){
		try{
			
			if(V.config[0]){
				for(int i=0;i<soundID.length;i++){
					pool.unload(soundID[i]);
				}
				
				switch (V.PLAYER){
				case 0:
					soundID[0] = pool.load(this,R.raw.red,1);
					soundID[1] = pool.load(this,R.raw.red_rock1,1);
					soundID[2] = pool.load(this,R.raw.red_rock2,1);
					break;
				case 1:
					soundID[0] = pool.load(this,R.raw.green,1);
					soundID[1] = pool.load(this,R.raw.green_rock1,1);
					break;
				case 2:
					soundID[0] = pool.load(this,R.raw.blue,1);
					soundID[1] = pool.load(this,R.raw.blue_rock1,1);
					break;
				case 3:
					soundID[0] = pool.load(this,R.raw.yellow,1);
					soundID[1] = pool.load(this,R.raw.yellow_rock1,1);
					break;
				case 4:
					soundID[0] = pool.load(this,R.raw.indigo,1);
					soundID[1] = pool.load(this,R.raw.indigo_rock1,1);
					break;
				case 5:
					soundID[0] = pool.load(this,R.raw.orange,1);
					soundID[1] = pool.load(this,R.raw.orange_rock,1);
					soundID[2] = pool.load(this,R.raw.orange_rock2,1);
					break;
				case 6:
					soundID[0] = pool.load(this,R.raw.purple,1);
					soundID[1] = pool.load(this,R.raw.purple_rock,1);
					break;
				}
		
				soundID[4] = pool.load(this,R.raw.damage,1);
				soundID[5] = pool.load(this,R.raw.dead,1);
				soundID[6] = pool.load(this,R.raw.levelup,1);
				soundID[7] = pool.load(this,R.raw.dash,1);
				soundID[8] = pool.load(this,R.raw.coin,1);
				soundID[9] = pool.load(this,R.raw.waveclear,1);
				soundID[10]= pool.load(this,R.raw.clear,1);
				soundID[11]= pool.load(this,R.raw.over,1);
				soundID[12]= pool.load(this,R.raw.start,1);
				soundID[13]= pool.load(this,R.raw.lvstart,1);
				soundID[15]= pool.load(this,R.raw.edead,1);
				soundID[16]= pool.load(this,R.raw.freezer,1);
			}
		}catch(Exception e){
			
		}
	}
	

	public void onCompletion(MediaPlayer mplayer) {
		player.release();
		player=null;
	}
}
