/*
 * Wraps one SQLite database opened through an inner SQLiteOpenHelper and offers game reads and
 * writes: per-stage score rows, stage and character state arrays, and player status. The db field
 * is shared by all methods. getStage, the Load methods, SaveScore and Delete() open it themselves,
 * and most of them close it before returning. close, Replace, Delete(table), TReplace, ResetData,
 * getHiScore and SaveStatus use whatever handle is current, so OpenWritable or OpenReadble must
 * run first. Loaders fill arrays supplied by the caller in place, row by row.
 */
package evvorix.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDB{
	private MySQLHelper dbHelper;
	/**
	 * Null until some method opens it, and reassigned by each opener. SaveScore and the loaders
	 * close it before returning, so reopen it before calling any method that uses it as it is.
	 */
	private SQLiteDatabase db = null;

	/**
	 * Only builds the helper; SQLiteOpenHelper creates or opens the file when a get...Database
	 * call is first made.
	 */
	public MyDB(Activity act,String DatabaseName){
		dbHelper = new MySQLHelper(act,DatabaseName);
	}

	/**
	 * Closes only a handle that is still open, so calling it after a loader has already closed db
	 * does nothing more.
	 */
	public void close(){
		if(db.isOpen())db.close();
	}

	public void OpenWritable(){
		db=dbHelper.getWritableDatabase();
	}
	public void OpenReadble(){
		db=dbHelper.getReadableDatabase();
	}

	/**
	 * values is pasted into the statement as it is, so it must already be a comma-separated SQL
	 * literal list in column order, such as 500,1,0. REPLACE removes any row that clashes on a
	 * unique constraint before inserting.
	 */
	public void Replace(String table,String values){
		String query="REPLACE INTO "+table+" values("+values+");";
		db.execSQL(query);
	}
	public void Delete(String table){
		db.execSQL("DELETE FROM "+table+";");
	}

	/**
	 * Empties table and inserts one row per entry of values inside one transaction. If any
	 * statement throws, setTransactionSuccessful is skipped and endTransaction rolls back, so the
	 * old rows stay. An empty array just clears the table.
	 */
	public void TReplace(String table,String[] values){
		db.beginTransaction();
		try{
			db.execSQL("DELETE FROM "+table+";");
			for(int i=0;i<values.length;i++){
				String query="INSERT INTO "+table+" values("+values[i]+");";
				db.execSQL(query);
			}
			db.setTransactionSuccessful();
		}finally{
			db.endTransaction();
		}
	}
	/**
	 * Clears the twelve score tables stage1 to stage12 made in onCreate, using the current handle.
	 */
	public void ResetData(){
		for(int i=1;i<13;i++){
			Delete("stage"+i);
		}
	}
	
  /**
   * Schema version 1, and onUpgrade does nothing.
   */
  public class MySQLHelper extends SQLiteOpenHelper{
    public MySQLHelper(Context context,String DatabaseName){
      super(context,DatabaseName, null , 1);
    }
	
	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){}
    @Override
    public void onCreate(SQLiteDatabase db){
        	db.execSQL("create table stage1(score int,level int,chara int)");
        	db.execSQL("create table stage2(score int,level int,chara int)");
        	db.execSQL("create table stage3(score int,level int,chara int)");
        	db.execSQL("create table stage4(score int,level int,chara int)");
        	db.execSQL("create table stage5(score int,level int,chara int)");
        	db.execSQL("create table stage6(score int,level int,chara int)");
        	db.execSQL("create table stage7(score int,level int,chara int)");
        	db.execSQL("create table stage8(score int,level int,chara int)");
        	db.execSQL("create table stage9(score int,level int,chara int)");
        	db.execSQL("create table stage10(score int,level int,chara int)");
        	db.execSQL("create table stage11(score int,level int,chara int)");
        	db.execSQL("create table stage12(score int,level int,chara int)");
    }
  }
  
  /**
   * stage is zero-based, so stage 0 writes to table stage1. Rows are only appended, so every score
   * is kept and getHiScore picks the best one. Example: SaveScore(0,2,1,500) runs insert into
   * stage1 values(500,1,2). The handle is closed afterwards.
   */
  public void SaveScore(int stage, int chara, int level, int score){
        db = dbHelper.getWritableDatabase();
        
        String query ="insert into stage" +(stage+1) + " values(" +score +","+ level +","+chara +");";
        db.execSQL(query);
        db.close();
    }
  
  /**
   * Returns the highest score stored for one level of a zero-based stage, or 0 when there is none;
   * db must already be open and is left open. Example: with stage1 rows (500,1,0), (800,1,2) and
   * (900,2,0), getHiScore(0,1) sorts the level-1 rows in descending order and returns 800.
   */
  public int getHiScore(int stage, int level){
	  int score =0;
	  
	  String query="select * from stage"+(stage+1)+" where level="+level+" order by score desc limit 1";
	  Cursor c=db.rawQuery(query, null);
	  c.moveToFirst();
	  // On an empty result moveToFirst leaves no valid row, so the count check keeps getInt from
	  // reading one.
	  if(c.getCount()>0)score =c.getInt(c.getColumnIndex("score"));
	  c.close();
	  return score;
  }
  
	/**
	 * Reads the stage column from the first row of stageInt, then closes the handle.
	 */
	public int getStage(){
		db=dbHelper.getReadableDatabase();
		String table="stageInt";
		String query="select stage from "+table+";";
		Cursor c=db.rawQuery(query, null);
		c.moveToFirst();
		int stage=c.getInt(c.getColumnIndex("stage"));
		c.close();
		db.close();
		return stage;
	}
	
	/**
	 * Fills four arrays from the val column of stageInt, stageReal, stageBool and stageScore. Each
	 * table is sorted by no, so the k-th row lands at index k. Every array must be at least as
	 * long as its table. Stored booleans other than 1 read as false.
	 */
	public void LoadStageData(int I1[],float F1[],boolean B[],int score[]){
		db=dbHelper.getReadableDatabase();
		String table;
		int i;
		table="stageInt";
		String query="select * from "+table+"  ORDER BY no ASC";
		Cursor c=db.rawQuery(query, null);
		c.moveToFirst();
		for(i=0;i<c.getCount();i++){
			I1[i]=c.getInt(c.getColumnIndex("val"));
			c.moveToNext();
		}
		c.close();
		table="stageReal";
		query="select * from "+table+"  ORDER BY no ASC;";
		c=db.rawQuery(query, null);
		c.moveToFirst();
		for(i=0;i<c.getCount();i++){
			F1[i]=c.getFloat(c.getColumnIndex("val"));
			c.moveToNext();
		}
		c.close();
		table="stageBool";
		query="select * from "+table+"  ORDER BY no ASC;";
		c=db.rawQuery(query, null);
		c.moveToFirst();
		for(i=0;i<c.getCount();i++){
			B[i]=toBoolean(c.getInt(c.getColumnIndex("val")));
			c.moveToNext();
		}
		c.close();
		
		table="stageScore";
		query="select * from "+table+"  ORDER BY no ASC;";
		c=db.rawQuery(query, null);
		c.moveToFirst();
		for(i=0;i<c.getCount();i++){
			score[i]=c.getInt(c.getColumnIndex("val"));
			c.moveToNext();
		}
		c.close();
		db.close();
	}
	/**
	 * Fills one array per column of charaInt, where index i takes the i-th row in the order SQLite
	 * returns them, since there is no ORDER BY. Every array must hold at least as many entries as
	 * the table has rows.
	 */
	public void LoadCharaDataInt(
			int[] id,
			int[] animCount,int[] nowAnim,int[] level,int[] HP,int[] SPD,
			int[] target,int[] parent,int[] wait,int[] damage,int[] shake,int[] slow,
			int[] counter1,
			int[] scount1,int[] scount2,int[] scount3,int[] scount4,int[] scount5,int[] scount6,int[] scount7,int[] scount8,int[] scount9
			){
		db=dbHelper.getReadableDatabase();
		String table="charaInt";
		String query="select * from "+table+";";
		Cursor c=db.rawQuery(query, null);
		c.moveToFirst();
		for(int i=0;i<c.getCount();i++){
			id[i]=c.getInt(c.getColumnIndex("id"));
			animCount[i]=c.getInt(c.getColumnIndex("animCount"));
			nowAnim[i]=c.getInt(c.getColumnIndex("nowAnim"));
			level[i]=c.getInt(c.getColumnIndex("level"));
			HP[i]=c.getInt(c.getColumnIndex("HP"));
			SPD[i]=c.getInt(c.getColumnIndex("SPD"));
			target[i]=c.getInt(c.getColumnIndex("target"));
			parent[i]=c.getInt(c.getColumnIndex("parent"));
			wait[i]=c.getInt(c.getColumnIndex("wait"));
			damage[i]=c.getInt(c.getColumnIndex("damage"));
			shake[i]=c.getInt(c.getColumnIndex("shake"));
			slow[i]=c.getInt(c.getColumnIndex("slow"));
			counter1[i]=c.getInt(c.getColumnIndex("counter1"));
			scount1[i]=c.getInt(c.getColumnIndex("scount1"));
			scount2[i]=c.getInt(c.getColumnIndex("scount2"));
			scount3[i]=c.getInt(c.getColumnIndex("scount3"));
			scount4[i]=c.getInt(c.getColumnIndex("scount4"));
			scount5[i]=c.getInt(c.getColumnIndex("scount5"));
			scount6[i]=c.getInt(c.getColumnIndex("scount6"));
			scount7[i]=c.getInt(c.getColumnIndex("scount7"));
			scount8[i]=c.getInt(c.getColumnIndex("scount8"));
			scount9[i]=c.getInt(c.getColumnIndex("scount9"));
			// Moving on only while not at the last row keeps the cursor on a valid row for the
			// final pass, and the loop still runs exactly getCount times.
			if(!c.isLast())c.moveToNext();
		}
		c.close();
		db.close();
	}
	/**
	 * Same row-to-index filling as LoadCharaDataInt, reading the float columns of charaReal.
	 */
	public void LoadCharaDataReal(
			float x[],float y[],
			float scaleX[],float scaleY[],
			float MtargetX[],float MtargetY[],
			float MscaleX[],float MscaleY[],
			float rotate[]){
		db=dbHelper.getReadableDatabase();
		String table="charaReal";
		String query="select * from "+table+";";
		Cursor c=db.rawQuery(query, null);
		c.moveToFirst();
		for(int i=0;i<c.getCount();i++){
			x[i]=c.getFloat(c.getColumnIndex("x"));
			y[i]=c.getFloat(c.getColumnIndex("y"));
			scaleX[i]=c.getFloat(c.getColumnIndex("scaleX"));
			scaleY[i]=c.getFloat(c.getColumnIndex("scaleY"));
			MtargetX[i]=c.getFloat(c.getColumnIndex("MtargetX"));
			MtargetY[i]=c.getFloat(c.getColumnIndex("MtargetY"));
			MscaleX[i]=c.getFloat(c.getColumnIndex("MscaleX"));
			MscaleY[i]=c.getFloat(c.getColumnIndex("MscaleY"));
			rotate[i]=c.getFloat(c.getColumnIndex("rotate"));
			if(!c.isLast())c.moveToNext();
		}
		c.close();
		db.close();
	}
	/**
	 * Same pattern for charaBool, passing each stored int through toBoolean so that only 1 becomes
	 * true.
	 */
	public void LoadCharaDataBool(
			boolean visible[],boolean isLive[],boolean isSet[],boolean append[],boolean flag[],
			boolean status1[],boolean status2[],boolean status3[],boolean status4[],boolean status5[],boolean status6[],boolean status7[],boolean status8[],boolean status9[]
			){
		db=dbHelper.getReadableDatabase();
		String table="charaBool";
		String query="select * from "+table+";";
		Cursor c=db.rawQuery(query, null);
		c.moveToFirst();
		for(int i=0;i<c.getCount();i++){
			visible[i]=toBoolean(c.getInt(c.getColumnIndex("visible")));
			isLive[i]=toBoolean(c.getInt(c.getColumnIndex("isLive")));
			isSet[i]=toBoolean(c.getInt(c.getColumnIndex("isSet")));
			append[i]=toBoolean(c.getInt(c.getColumnIndex("append")));
			flag[i]=toBoolean(c.getInt(c.getColumnIndex("flag")));
			status1[i]=toBoolean(c.getInt(c.getColumnIndex("status1")));
			status2[i]=toBoolean(c.getInt(c.getColumnIndex("status2")));
			status3[i]=toBoolean(c.getInt(c.getColumnIndex("status3")));
			status4[i]=toBoolean(c.getInt(c.getColumnIndex("status4")));
			status5[i]=toBoolean(c.getInt(c.getColumnIndex("status5")));
			status6[i]=toBoolean(c.getInt(c.getColumnIndex("status6")));
			status7[i]=toBoolean(c.getInt(c.getColumnIndex("status7")));
			status8[i]=toBoolean(c.getInt(c.getColumnIndex("status8")));
			status9[i]=toBoolean(c.getInt(c.getColumnIndex("status9")));
			if(!c.isLast())c.moveToNext();
		}
		c.close();
		db.close();
	}
	
	public void LoadConfig(){
		db=dbHelper.getReadableDatabase();
		String table,query;
		int i;
		Cursor c;
		
		table="config";
		query="select val from "+table+" ORDER BY no ASC;";
		c=db.rawQuery(query,null);
		if(c.getCount()>0){
			c.moveToFirst();
			for(i=0;i<c.getCount();i++){
				c.moveToNext();
			}
		}
		c.close();
		
		table="BreakStage";
		query="select * from "+table+" ORDER BY no ASC;";
		c=db.rawQuery(query,null);
		c.moveToFirst();
		for(i=0;i<c.getCount();i++){
			c.moveToNext();
		}
		c.close();
		
		db.close();
	}
	/**
	 * Rewrites status, unlock, itemlevel, stageData and score from the arrays in one transaction
	 * on the current handle, which must be writable; a throw anywhere rolls all five back. status
	 * gets only point[0]. The other tables get one (index, value) row per element, with booleans
	 * stored as 1 or 0. Example: unlock {true,false} becomes rows (0,1) and (1,0).
	 */
	public void SaveStatus(int[] point,boolean[] unlock,int[] level,boolean[] stage,int[] score){
		db.beginTransaction();
		try{
			String table;
			int i;
			
			table="status";
			db.execSQL("DELETE FROM "+table+";");
			db.execSQL("insert into "+table+" values("+point[0]+");");
			
			table="unlock";
			db.execSQL("DELETE FROM "+table+";");
			for(i=0;i<unlock.length;i++){
				db.execSQL("insert into "+table+" values("+i+","+toInt(unlock[i])+");");
			}
			
			table="itemlevel";
			db.execSQL("DELETE FROM "+table+";");
			for(i=0;i<level.length;i++){
				db.execSQL("insert into "+table+" values("+i+","+level[i]+");");
			}
			
			table="stageData";
			db.execSQL("DELETE FROM "+table+";");
			for(i=0;i<stage.length;i++){
				db.execSQL("insert into "+table+" values("+i+","+toInt(stage[i])+");");
			}
			
			table="score";
			db.execSQL("DELETE FROM "+table+";");
			for(i=0;i<score.length;i++){
				db.execSQL("insert into "+table+" values("+i+","+score[i]+");");
			}
			
			db.setTransactionSuccessful();
		}finally{
			db.endTransaction();
		}
	}
	/**
	 * Reads back what SaveStatus wrote. Each table is read in natural order into the array slot
	 * matching its row position, and an empty table resets the whole array to 0 or false. Arrays
	 * must be at least as long as their tables.
	 */
	public void LoadStatus(int[] point,boolean[] unlock,int[] level,boolean[] stage,int[] score){
		db=dbHelper.getReadableDatabase();
		String table,query;
		Cursor c;
		int i;
		
		table="status";
		query="select * from "+table+";";
		c=db.rawQuery(query,null);
		c.moveToFirst();
		// status holds a single row, so only point[0] is used.
		if(c.getCount()>0)point[0]=c.getInt(c.getColumnIndex("point"));
		else point[0]=0;
		c.close();
		
		table="unlock";
		query="select * from "+table+";";
		c=db.rawQuery(query,null);
		c.moveToFirst();
		if(c.getCount()>0){
			for(i=0;i<c.getCount();i++){
				unlock[i]=toBoolean(c.getInt(c.getColumnIndex("unlock")));
				if(!c.isLast())c.moveToNext();
			}
		}else for(i=0;i<unlock.length;i++)unlock[i]=false;
		c.close();
		
		table="itemlevel";
		query="select * from "+table+";";
		c=db.rawQuery(query,null);
		c.moveToFirst();
		if(c.getCount()>0){
			for(i=0;i<c.getCount();i++){
				level[i]=c.getInt(c.getColumnIndex("level"));
				if(!c.isLast())c.moveToNext();
			}
		}else for(i=0;i<level.length;i++)level[i]=0;
		c.close();
		
		table="stageData";
		query="select * from "+table+";";
		c=db.rawQuery(query,null);
		c.moveToFirst();
		if(c.getCount()>0){
			for(i=0;i<c.getCount();i++){
				stage[i]=toBoolean(c.getInt(c.getColumnIndex("clear")));
				if(!c.isLast())c.moveToNext();
			}
		}else for(i=0;i<stage.length;i++)stage[i]=false;
		c.close();
		
		table="score";
		query="select * from "+table+";";
		c=db.rawQuery(query,null);
		c.moveToFirst();
		if(c.getCount()>0){
			for(i=0;i<c.getCount();i++){
				score[i]=c.getInt(c.getColumnIndex("score"));
				if(!c.isLast())c.moveToNext();
			}
		}else for(i=0;i<score.length;i++)score[i]=0;
		c.close();
		
		db.close();
	}
	/**
	 * Clears the seven player tables in one transaction, then seeds status with a single 0 row so
	 * that LoadStatus reads 0 points. The writable handle stays open for later calls.
	 */
	public void Delete(){
		db=dbHelper.getWritableDatabase();
		db.beginTransaction();
		try{
			String table;
			table="config";
			db.execSQL("DELETE FROM "+table+";");
			table="BreakStage";
			db.execSQL("DELETE FROM "+table+";");
			table="status";
			db.execSQL("DELETE FROM "+table+";");
			db.execSQL("insert into "+table+" values(0);");
			table="unlock";
			db.execSQL("DELETE FROM "+table+";");
			table="itemlevel";
			db.execSQL("DELETE FROM "+table+";");
			table="stageData";
			db.execSQL("DELETE FROM "+table+";");
			table="score";
			db.execSQL("DELETE FROM "+table+";");
			
			db.setTransactionSuccessful();
		}finally{
			db.endTransaction();
		}
	}
	
	/**
	 * Only exactly 1 counts as true; 0, 2 or -1 all read as false, matching the 1/0 encoding that
	 * toInt writes.
	 */
	private boolean toBoolean(int stored){
		return stored==1;
	}
	/**
	 * Writes true as 1 and false as 0, the form toBoolean reads back.
	 */
	private int toInt(boolean b){
		return (b?1:0);
	}

}
