/*
 * Wraps one SQLite database that holds a blocked-number list and blocked messages. open() builds a
 * DbHelper and keeps a writable handle, the query and insert methods run against that handle, and
 * close() releases it. The database name, version, generic table name and column list live in
 * static fields, so a setter called on one instance changes them for every instance. Name and
 * version must be set before open(), because DbHelper reads them only when it is constructed.
 * saveRecord and deleteRecord use the configurable table, while the blocking methods name
 * tblcontactblock and blocksms directly.
 */
package com.galvedex.barikandroid;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class SQLiteWorker {
			private static String DATABASE_NAME = "phsmsblocker";
			
			public void setDatabaseName(String databasename){
				DATABASE_NAME = databasename;
			}
			
			private static int DATABASE_VERSION = 1;
			
			private static String DATABASE_TABLE = "";
			
			public void setTableName(String tablename){
				DATABASE_TABLE = tablename;
			}
			
			private static String primarykey = "";
			
			private static String[] tablecolumn;
			
			public void setTableColumns(String[] tablecolumn){
				// The first entry of the column array becomes the primary key name, so an empty
				// array throws ArrayIndexOutOfBoundsException here.
				primarykey = tablecolumn[0];
				SQLiteWorker.tablecolumn = tablecolumn;
			}
			
			public void setDatabaseVersion(int version){
				DATABASE_VERSION = version;
			}
			
			private static class DbHelper extends SQLiteOpenHelper{

				public DbHelper(Context context) {
					// Name and version are read at this moment, so later setter calls only take
					// effect on the next open().
					super(context, DATABASE_NAME, null, DATABASE_VERSION);
				}

				@Override
				public void onCreate(SQLiteDatabase db) {
					// Column order here fixes the indices the getters below use: name 0, number 1,
					// smscount 2, lastdatetime 3, timestamp 4.
					String query =  "create table tblcontactblock(name varchar(50), number varchar(50), smscount varchar(50), lastdatetime varchar(50), timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP)";
					db.execSQL(query);
					
					query =  "create table blocksms(number varchar(50), message text, datetime varchar(50), timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP)";
					db.execSQL(query);
				}

				@Override
				public void onUpgrade(SQLiteDatabase db, int oldVersion,
						int newVersion) {
					// Any version change drops the configured table plus blocksms and contactlist
					// and then recreates both tables, so stored rows are lost on upgrade.
					db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
					db.execSQL("DROP TABLE IF EXISTS " + "blocksms");
					db.execSQL("DROP TABLE IF EXISTS " + "contactlist");
					onCreate(db);
				}
				
			}
			
			private SQLiteDatabase ourDatabase;
			private DbHelper ourHelper;
			private Context ourContext;
			
			public SQLiteWorker(Context c){
				ourContext = c;
			}
			
			public SQLiteWorker open() throws SQLException{
				ourHelper = new DbHelper(ourContext);
				// getWritableDatabase runs onCreate on first use; every other method needs this
				// handle, so calling them before open() throws NullPointerException.
				this.ourDatabase = ourHelper.getWritableDatabase();
				return this;
			}
			
			public void close(){
				ourHelper.close();
			}
			
			//save row in table
			public void saveRecord(String[] key, String[] value) throws SQLException{
				ContentValues cv =  new ContentValues();
				
				// Pairs key[i] with value[i] for each value, so key must be at least as long as
				// value or the loop throws.
				for(int i =0 ; i <value.length; i++){
					cv.put(key[i], value[i]);
				}
				ourDatabase.insert(DATABASE_TABLE, null, cv);
			}
			
			public void deleteRecord(String key_id, String key_value) throws SQLException{
				// The column name is joined into the where clause, while only the value is passed
				// as a bound parameter.
				ourDatabase.delete(DATABASE_TABLE, key_id+"=?", new String[] {key_value});
			}
			
			public int getRowCount(String query){
				// The query text runs as given with no bound arguments, and the count covers every
				// row it returns.
				Cursor cursor = ourDatabase.rawQuery(query, null);
				int count = cursor.getCount();
				cursor.close();
				return count;
			}
			
			public String getNumber(String name){
				String result = "";
				String selectQuery = "SELECT  * FROM tblcontactblock where name=?";
				Cursor cursor = ourDatabase.rawQuery(selectQuery, new String[] {name});
				cursor.moveToFirst();
				
				// Walks every matching row and keeps the number from the last row the cursor
				// returns; no match leaves "".
				while (!cursor.isAfterLast()) {
					result = cursor.getString(1);
					cursor.moveToNext();
				}
				
				cursor.close();
				return result;
			}
			
			public String getName(String number){
				String result = "";
				String selectQuery = "SELECT  * FROM tblcontactblock where number=?";
				Cursor cursor = ourDatabase.rawQuery(selectQuery, new String[] {number});
				cursor.moveToFirst();
				
				while (!cursor.isAfterLast()) {
					result = cursor.getString(0);
					Log.d("output", "-- "+cursor.getString(0));
					cursor.moveToNext();
				}
				
				cursor.close();
				return result;
			}
			
			public int getCallCount(String number){
				int result = 0;
				String selectQuery = "SELECT  * FROM tblcontactblock where number=?";
				Cursor cursor = ourDatabase.rawQuery(selectQuery, new String[] {number});
				cursor.moveToFirst();
				
				while (!cursor.isAfterLast()) {
					// smscount is stored as text; BlockNumber writes "0", so a fresh entry parses
					// to 0, while text that is not an integer throws NumberFormatException.
					result = Integer.parseInt(cursor.getString(2));
					cursor.moveToNext();
				}
				
				cursor.close();
				return result;
			}
			
			public String getLastDateTime(String number){
				String result = "";
				String selectQuery = "SELECT  * FROM tblcontactblock where number=?";
				Cursor cursor = ourDatabase.rawQuery(selectQuery, new String[] {number});
				cursor.moveToFirst();
				
				while (!cursor.isAfterLast()) {
					result = cursor.getString(3);
					cursor.moveToNext();
				}
				
				cursor.close();
				return result;
			}
			
			public boolean isBlock(String number){
				boolean booleanresult = false;
				String selectQuery = "SELECT  * FROM tblcontactblock where number=?";
				Cursor cursor = ourDatabase.rawQuery(selectQuery, new String[] {number});
				cursor.moveToFirst();
				
				// Any matching row makes the result true; the loop does not stop early, but the
				// outcome is the same.
				while (!cursor.isAfterLast()) {
					booleanresult = true;
					cursor.moveToNext();
				}
				
				cursor.close();
				return booleanresult;
			}
			
			public ArrayList getAllBlockNumber(){
				ArrayList blocks = new ArrayList();
				// Newest entries come first by the default timestamp, and only the number column
				// (index 1) is collected.
				String selectQuery = "SELECT  * FROM tblcontactblock order by timestamp desc";
				Cursor cursor = ourDatabase.rawQuery(selectQuery, null);
				
				cursor.moveToFirst();
				
				while (!cursor.isAfterLast()) {
					blocks.add(cursor.getString(1));
					cursor.moveToNext();
				}
				
				cursor.close();
				return blocks;
			}
			
			public void executeQuery(String query){
				ourDatabase.execSQL(query);
			}
			
			public ArrayList getAllBlockSMS(){
				ArrayList blocksms =  new ArrayList();
				String selectQuery = "SELECT  * FROM blocksms order by timestamp desc";
				Cursor cursor = ourDatabase.rawQuery(selectQuery, null);
				
				cursor.moveToFirst();
				
				while (!cursor.isAfterLast()) {
					// Joins number, message and datetime with ":A{:" and ":B{:" markers, e.g.
					// "555:A{:hello:B{:null" when saveMessage left datetime unset, since Java
					// concatenation turns a null string into "null".
					blocksms.add(cursor.getString(0)+":A{:"+cursor.getString(1)+":B{:"+cursor.getString(2));
					cursor.moveToNext();
				}
				
				cursor.close();
				return blocksms;
			}
			
			public void saveMessage(String number, String message){
				ContentValues values = new ContentValues();
				values.put("number", number);
				values.put("message", message);
				// Only number and message are written; the timestamp column fills from its
				// CURRENT_TIMESTAMP default.
				ourDatabase.insert("blocksms", null, values);
				
				// This re-query reads the table after the insert and is handed to
				// fixupCursorWindow before being closed.
				Cursor cursor = ourDatabase.query(
				        "blocksms",
				        new String[] {"number", "message", "datetime", "timestamp"},
				        null, null, null, null, null);
				
				fixupCursorWindow(cursor);
				cursor.close();
			}
			
			public void BlockNumber(String name, String number, Activity act){
				ContentValues values = new ContentValues();
				values.put("name", name);
				values.put("number", number);
				values.put("smscount", "0");
				// smscount starts at "0" so getCallCount can parse it; lastdatetime stays unset.
				ourDatabase.insert("tblcontactblock", null, values);
				
				Cursor cursor = ourDatabase.query(
				        "tblcontactblock",
				        new String[] {"name", "number", "smscount", "lastdatetime", "timestamp",},
				        null, null, null, null, null);
				
				fixupCursorWindow(cursor);
				cursor.close();
			}
			
			private void fixupCursorWindow(Cursor cursor){
		         // The cast assumes the query returned an SQLiteCursor; any other Cursor type
		         // throws ClassCastException.
		         SQLiteCursor realQueryCursor = (SQLiteCursor) cursor;
		         CursorWindow cw = realQueryCursor.getWindow();
		         // move the window back when it starts at or past the current position
		         if (cw != null && realQueryCursor.getPosition() > 0
		                 && cw.getStartPosition() >= realQueryCursor.getPosition()) {
		           // Moves the window start back by up to 300 rows from the current position, e.g.
		           // position 500 with window start 600 gives onMove(0, 200), and position 120
		           // clamps to 0.
		           realQueryCursor.onMove(0, Math.max(0, realQueryCursor.getPosition() - 300));
		         }
		     }
			
			public void UnBlockNumber(String str_num){
				String query = "delete from tblcontactblock where number=?";
				// Deletes every row with this number, which is bound as a parameter.
				ourDatabase.execSQL(query, new Object[] {str_num});
			}
}
