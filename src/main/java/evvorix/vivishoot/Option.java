/*
 * Builds a settings screen in code. Each checkbox and list entry takes its starting state from
 * V.config and writes any change straight back into it. On destroy, five of those flags go to
 * Manager and all seven are saved to the "ViViShootP" preferences file. In each list, the first
 * entry value stores false and the second stores true. The "DataReset" entry opens two
 * confirmation dialogs in a row, and only the second one's positive button runs DataReset, which
 * rewrites the stored lock and clear flags, resets the score database and reloads each table into
 * Manager.
 */
package evvorix.vivishoot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.DialogPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

import evvorix.manager.Manager;
import evvorix.util.MyDB;

public class Option extends PreferenceActivity{

	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
				
		// The screen is assembled in code, so the order of the addPreference calls below is the
		// order shown on screen.
		PreferenceScreen root = getPreferenceManager().createPreferenceScreen(this);
		
		Resources res = this.getResources();
		
		CheckBoxPreference  sound   = new CheckBoxPreference(this);
		sound.setTitle(R.string.sound);
		sound.setSummaryOn(R.string.on);
		sound.setSummaryOff(R.string.off);
		sound.setChecked(V.config[0]);
		sound.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
		
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				
				// The flag changes in V.config right away, and returning true lets the checkbox
				// accept the new state; nothing is written to storage until onDestroy.
				if((Boolean) newValue)V.config[0] = true;
				else V.config[0] = false;

				return true;
			}
				
		});
		root.addPreference(sound);
		
		CheckBoxPreference  vib   = new CheckBoxPreference(this);
		vib.setTitle(R.string.vibration);
		vib.setSummaryOn(R.string.on);
		vib.setSummaryOff(R.string.off);
		vib.setChecked(V.config[1]);
		vib.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
		
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				
				if((Boolean) newValue)V.config[1] = true;
				else V.config[1] = false;

				return true;
			}
				
		});
		root.addPreference(vib);
	
		ListPreference lock = new ListPreference(this);
		lock.setTitle(R.string.lock);
		String[]	lockst = {res.getString(R.string.lock_press),
							  res.getString(R.string.lock_tap)};
		// The change listener matches values by position: index 0 ("press") stores false in
		// V.config[5], and index 1 ("tap") stores true.
		String[]	lockval = {"press","tap"};
		
		lock.setEntries(lockst);
		lock.setEntryValues(lockval);
		// No key is set on this preference, so its value and summary are seeded by hand from
		// V.config[5] each time the screen is built.
		if(!V.config[5]){
			lock.setValue(lockval[0]);
			lock.setSummary(R.string.lock_press);
		}
		else{
			lock.setValue(lockval[1]);
			lock.setSummary(R.string.lock_tap);
		}
		lock.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference,Object newValue) {
				String	summary = "";
				String[]	entries = (String[])((ListPreference)preference).getEntries();
				String[]	lockval = (String[])((ListPreference)preference).getEntryValues();
				
				// The loop finds the index of the chosen value. For example, "tap" matches i = 1,
				// so the summary becomes the tap label and V.config[5] becomes true. If nothing
				// matches, the summary is set to an empty string and the flag keeps its value.
				for(int i = 0 ; i < lockval.length ; i++){
					if(lockval[i].equals(newValue)){
						summary = entries[i];
						if(i == 0)V.config[5] = false;
						else V.config[5] = true;
						break;
					}
				}
				((ListPreference)preference).setSummary(summary);
				return true;
			}
		});
		root.addPreference(lock);
	
		// The Sensor/Dpad choice appears only when V.MultiTouch is true. Otherwise V.config[6] is
		// forced to false, so onDestroy saves "Dpad" as false.
		if(V.MultiTouch){
			ListPreference dpad = new ListPreference(this);
			dpad.setTitle(R.string.dpad);
			String[]	dpadst = {res.getString(R.string.use_sensor),
								  res.getString(R.string.use_dpad)};
			String[]	dpadval = {"Sensor","Dpad"};
			
			dpad.setEntries(dpadst);
			dpad.setEntryValues(dpadval);
			
			if(!V.config[6]){
				dpad.setValue(dpadval[0]);
				dpad.setSummary(R.string.use_sensor);
			}
			else{
				dpad.setValue(dpadval[1]);
				dpad.setSummary(R.string.use_dpad);
			}
			
			dpad.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				public boolean onPreferenceChange(Preference preference,Object newValue) {
					String	summary = "";
					String[]	entries = (String[])((ListPreference)preference).getEntries();
					String[]	dpadval = (String[])((ListPreference)preference).getEntryValues();
					
					for(int i = 0 ; i < dpadval.length ; i++){
						if(dpadval[i].equals(newValue)){
							summary = entries[i];
							if(i == 0)V.config[6] = false;
							else V.config[6] = true;
							break;
						}
					}
					((ListPreference)preference).setSummary(summary);
					return true;
				}
			});
			
			root.addPreference(dpad);
		}
		else {
			V.config[6] = false;
		}
		
		
		ListPreference effect = new ListPreference(this);
		effect.setTitle(R.string.effect);
		String[]	effectst = {res.getString(R.string.effect_medium),
							  res.getString(R.string.effect_low)};
		String[]	effectval = {"medium","low"};
		
		effect.setEntries(effectst);
		effect.setEntryValues(effectval);
		// V.config[4] false selects "medium" and true selects "low", following the same position
		// rule as the lock list.
		if(!V.config[4]){
			effect.setValue(effectval[0]);
			effect.setSummary(R.string.effect_medium);
		}
		else{
			effect.setValue(effectval[1]);
			effect.setSummary(R.string.effect_low);
		}
		effect.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference,Object newValue) {
				String	summary = "";
				String[]	entries = (String[])((ListPreference)preference).getEntries();
				String[]	lockval = (String[])((ListPreference)preference).getEntryValues();
				
				for(int i = 0 ; i < lockval.length ; i++){
					if(lockval[i].equals(newValue)){
						summary = entries[i];
						if(i == 0)V.config[4] = false;
						else V.config[4] = true;
						break;
					}
				}
				((ListPreference)preference).setSummary(summary);
				return true;
			}
		});
		root.addPreference(effect);
		
		
		CheckBoxPreference  rader   = new CheckBoxPreference(this);
		rader.setTitle(R.string.rader);
		rader.setSummaryOn(R.string.on);
		rader.setSummaryOff(R.string.off);
		rader.setChecked(V.config[3]);
		rader.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
		
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				
				if((Boolean) newValue)V.config[3] = true;
				else V.config[3] = false;

				return true;
			}
				
		});
		root.addPreference(rader);
		
		CheckBoxPreference  fps   = new CheckBoxPreference(this);
		fps.setTitle(R.string.fps);
		fps.setSummaryOn(R.string.on);
		fps.setSummaryOff(R.string.off);
		fps.setChecked(V.config[2]);
		fps.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
		
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				
				if((Boolean) newValue)V.config[2] = true;
				else V.config[2] = false;

				return true;
			}
				
		});
		root.addPreference(fps);
	
		
		// Tapping this entry does not open a DialogPreference dialog; its onClick starts the
		// two-step confirmation in callReset instead.
		DataResetPreference rp = new DataResetPreference(this,null);
		rp.setTitle("DataReset");
		root.addPreference(rp);
		
		setPreferenceScreen(root);
	
	}
	
	protected void onDestroy(){
		// Manager receives only five flags, in this order: lockon (5), effect (4), fps (2), rader
		// (3), dpad (6). Sound and vibration (0 and 1) are saved below but not passed here.
		boolean[] config = {V.config[5],V.config[4],V.config[2],V.config[3],V.config[6]};
		Manager.setConfig(config);
		
		// commit writes synchronously, so the seven flags are stored before super.onDestroy runs.
		SharedPreferences sp = getSharedPreferences("ViViShootP", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("Sound", V.config[0]);
		editor.putBoolean("Vibration", V.config[1]);
		editor.putBoolean("Rader", V.config[3]);
		editor.putBoolean("FPS", V.config[2]);
		editor.putBoolean("Lockon", V.config[5]);
		editor.putBoolean("Effect", V.config[4]);
		editor.putBoolean("Dpad", V.config[6]);
		editor.commit();
		
		
		super.onDestroy();
	}
	
	
	class SeekBarPreference extends DialogPreference {

		public SeekBarPreference(Context context, AttributeSet attrs) {
			super(context, attrs);
			
		}
		
	}
	
	
	/**
	 * addItem only collects the buttons, and make attaches them to the group. make therefore has
	 * to run after the last addItem and before the dialog opens, because onCreateDialogView
	 * returns that group as the dialog body.
	 */
	class RadioPreference extends DialogPreference {

		RadioGroup group;
		ArrayList<RadioButton>	list;
		
		public RadioPreference(Context context, AttributeSet attrs) {
			super(context, attrs);
			group = new RadioGroup(context);
			list = new ArrayList<RadioButton>();
		}
		
		public void addItem(Context context,int id){
			RadioButton new_radio = new RadioButton(context);
			new_radio.setText(id);
			list.add(new_radio);
		}
		
		public void make(){
			for(int i = 0;i < list.size();i++)group.addView(list.get(i));
		}
		
		protected View onCreateDialogView() {
			
		        return group;
		}
		
	}
	
	
	class DebugPreference extends DialogPreference {

		public DebugPreference(Context context, AttributeSet attrs) {
			super(context, attrs);
			
		}
		
		/**
		 * Overriding onClick replaces the preference's own dialog with a direct call to callDebug.
		 */
		public void onClick(){
			callDebug();
		}
		
	}
	
	class DataResetPreference extends DialogPreference {

		public DataResetPreference(Context context, AttributeSet attrs) {
			super(context, attrs);
			
		}
		
		/**
		 * Overriding onClick stops the built-in dialog from showing; callReset's AlertDialog
		 * appears instead.
		 */
		public void onClick(){
			callReset();
		}
		
	}
	

	/**
	 * First step of the reset. Its OK button leads on to callReset2, and CANCEL closes the dialog
	 * without doing anything else.
	 */
	public void callReset(){
		ENDDialog(
				this,"Delete Score",
				"Reset Score Data?");
	}
	
	/**
	 * Second confirmation. Only its "Reset!!" button runs DataReset.
	 */
	public void callReset2(){
		ENDDialog2(
				this,"Reset Score Data",
				"Really?");
	}
	
	public void DataReset(){
		
		SharedPreferences data     = getSharedPreferences("ViViShootData", Activity.MODE_PRIVATE);
		SharedPreferences.Editor	editor = data.edit();
		
		// Only stage 0 starts unlocked, because i < 1 holds only for i = 0. StageLock becomes
		// {true, false, ..., false} across the 12 stages.
		boolean[]	StageLock = new boolean[12];
		for(int i = 0 ; i < 12 ; i++){
			if(i < 1){
				editor.putBoolean("StageLock"+i, true);
				StageLock[i]=true;
			}else{
				editor.putBoolean("StageLock"+i, false);
				StageLock[i]=false;
			}
		}
		boolean[]	CharaLock = new boolean[7];
		for(int i = 0 ; i < 7 ; i++){
			// Characters 0 to 2 stay unlocked and characters 3 to 6 are locked.
			if(i < 3){
			editor.putBoolean("CharaLock"+i, true);
			CharaLock[i]=true;
			}else{
				editor.putBoolean("CharaLock"+i, false);
				CharaLock[i]=false;
			}
		}
		
		// Manager gets the same arrays that were written to the editor, so the in-memory state
		// matches storage without a reload.
		Manager.LoadStageLock(StageLock, CharaLock);
		
		
		// For each of the 12 stages only level 0 stays unlocked. Keys take the form
		// LevelLock<stage>_<level>; for example, LevelLock3_0 is true and LevelLock3_1 is false.
		boolean[][]	LevelLock = new boolean[12][10];
		for(int j = 0 ; j < 12 ; j++){
			LevelLock[j][0] = true;
			for(int i = 0 ; i < 10 ; i++){
				if(i<1){
					LevelLock[j][i] = true;
					editor.putBoolean("LevelLock"+j+"_"+i, true);
				}else{
					LevelLock[j][i] = false;
					editor.putBoolean("LevelLock"+j+"_"+i, false);
				}
			}
			Manager.LoadLevelLock(j, LevelLock[j]);
		}
		
		boolean[][][]	ClearChara = new boolean[12][10][7];
		for(int s = 0 ; s < 12 ; s++){
		for(int l = 0 ; l < 10 ; l++){
			for(int c = 0 ; c < 7 ; c++){
					// The stored key lists character, stage, level, while the array is indexed
					// stage, level, character. For example, ClearChara[2][5][1] is stored as
					// ClearChara1_2_5.
					editor.putBoolean("ClearChara"+c+"_"+s+"_"+l, false);
					ClearChara[s][l][c] = false;
			}
			Manager.LoadClearChara(s,l, ClearChara[s][l]);
			
		}
		}	
		
		// All lock and clear flags are committed together before the score database is opened.
		editor.commit();
		
		// One buffer of 10 zeros is filled again and passed to Manager.LoadHiScore for each of the
		// 12 stages.
		int[] ScoreData = new int[10];
   	 	MyDB db = new MyDB(this,"ViViShootDB");
   	 	db.OpenReadble();
   	 	db.ResetData();
   	 	db.close();
	   	 
   	 	for(int j = 0 ; j < 12 ; j++){
   	 		for(int i = 0 ; i < 10 ; i++){
   	 			ScoreData[i] = 0;
	   	 	}
	   	 	Manager.LoadHiScore(j, ScoreData);
   	 	}
		
	}
	
	
	private void ENDDialog(Activity activity,String title,String text){
		AlertDialog.Builder	dlg = new AlertDialog.Builder(activity);
		dlg.setTitle(title);
		dlg.setMessage(text);
		dlg.setPositiveButton("OK!", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int whichButton) {
				callReset2();
			}
			
		});
		dlg.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				
			}
			
		});
		dlg.create();
		dlg.show();
	}
	
	private void ENDDialog2(Activity activity,String title,String text){
		AlertDialog.Builder	dlg = new AlertDialog.Builder(activity);
		dlg.setTitle(title);
		dlg.setMessage(text);
		dlg.setPositiveButton("Reset!!", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int whichButton) {
				DataReset();
			}
			
		});
		dlg.setNegativeButton("No!No!CANCEL!", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				
			}
			
		});
		dlg.create();
		dlg.show();
	}
	
	
	// Unlocks every stage, character and level and marks all of them cleared.
	public void callDebug(){
		SharedPreferences data     = getSharedPreferences("ViViShootData", Activity.MODE_PRIVATE);
		SharedPreferences.Editor	editor = data.edit();
		
		// Uses the same key layout as DataReset, but every StageLock and CharaLock entry is set to
		// true.
		boolean[]	StageLock = new boolean[12];
		for(int i = 0 ; i < 12 ; i++){
			editor.putBoolean("StageLock"+i, true);
			StageLock[i]=true;
		}
		boolean[]	CharaLock = new boolean[7];
		for(int i = 0 ; i < 7 ; i++){
			editor.putBoolean("CharaLock"+i, true);
			CharaLock[i]=true;
		}
		
		Manager.LoadStageLock(StageLock, CharaLock);
		
		boolean[][]	LevelLock = new boolean[12][10];
		for(int j = 0 ; j < 12 ; j++){
			LevelLock[j][0] = true;
			// The loop starts at 1, so the stored LevelLock<stage>_0 key is not rewritten. Level 0
			// is true for Manager only because of the array assignment just above.
			for(int i = 1 ; i < 10 ; i++){
					LevelLock[j][i] = true;
					editor.putBoolean("LevelLock"+j+"_"+i, true);
			}
			Manager.LoadLevelLock(j, LevelLock[j]);
		}
		
		
		boolean[][][]	ClearChara = new boolean[12][10][7];
	
		for(int s = 0 ; s < 12 ; s++){
		for(int l = 0 ; l < 10 ; l++){
				for(int c = 0 ; c < 7 ; c++){
					// The key order is again character, stage, level, so it matches the keys
					// DataReset clears.
					editor.putBoolean("ClearChara"+c+"_"+s+"_"+l, true);
					ClearChara[s][l][c] = true;
			}
			Manager.LoadClearChara(s,l, ClearChara[s][l]);
			
		}
		}
		
		
		// Nothing reaches storage until this commit, although Manager already holds the unlocked
		// state from the Load calls above.
		editor.commit();
		
		
	}
}
