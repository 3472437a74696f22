package com.galvedex.barikandroid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Settings live in static fields, so every instance shares one database name, version and query
 * lists; the latest constructor or setter call wins.
 */
public class galvedexSQLite {

    private static String dbname;// this variable holds the db name
    private static int dbversion = 1;
    private static String[] query_oncreate = null;
    private static String[] query_onupdate = null;
    private Context ourContext;
    private SQLiteDatabase ourDatabase;
    private DbHelper ourHelper;

    /**
     * Setting dbname here changes the file that the next open() of any instance uses.
     */
    public galvedexSQLite(Context c, String dbname) {
        this.ourContext = c;
        galvedexSQLite.dbname = dbname;
    }

    /**
     * The create queries must be set through dbOnCreate before the first open() on a new database,
     * because creation runs them.
     */
    public galvedexSQLite open() throws SQLException {
        ourHelper = new DbHelper(ourContext);
        ourDatabase = ourHelper.getWritableDatabase();

        if (!ourDatabase.isOpen())// returns null when the DB is not open
        {
            return null;
        }
        return this;
    }

    public void close() {

        if (ourDatabase.isOpen())// checks if DB is Open,close it
        {
            ourDatabase.close();
        }

    }

    /*
     * set array of queries onCreate
     */
    public void dbOnCreate(String[] query) {
        query_oncreate = query;
    }

    /*
     * set the version; a higher one than the database has runs the onUpgrade queries on open()
     */
    public void setDatabaseVersion(int version) {
        dbversion = version;
    }

    /*
     * set array of queries onUpgrade
     */
    public void dbOnUpgrade(String[] query) {
        query_onupdate = query;
    }

    // execute query method
    public void executeQuery(String query) {
        ourDatabase.execSQL(query);
    }

    /*
     * inserts a row into the table, each column in tblcolumn gets the value at
     * the same index in value
     */
    public void saveRecord(String tblname, String[] tblcolumn, String[] value) {
        // Each column takes the value at the same index, so value needs at least as many entries
        // as tblcolumn.
        ContentValues cv = new ContentValues();

        for (int i = 0; i < tblcolumn.length; i++) {
            cv.put(tblcolumn[i], value[i]);
        }
        ourDatabase.insert(tblname, null, cv);

        Cursor crsr = ourDatabase.query(tblname, tblcolumn, null, null, null,
                null, null);
        fixupCursorWindow(crsr);// fixes the Cursor FULL issue
        crsr.close();
    }

    /*
     * call this method,after saving database to avoid CursorWindow Full
     * problem,pass cursor object to get fixed
     */
    private void fixupCursorWindow(Cursor cursor) {
        SQLiteCursor crsr = (SQLiteCursor) cursor;
        CursorWindow cw = crsr.getWindow();
        if ((cw == null) || (crsr.getPosition() <= 0)
                || (cw.getStartPosition() < crsr.getPosition()))
            return;
        crsr.onMove(0, Math.max(0, crsr.getPosition() - 300));
    }

    /*
     * executes sql Select query and returns result count
     */
    public int getResultCount(String sql) {

        Cursor selectAll = ourDatabase.rawQuery(sql, null);
        int count = selectAll.getCount();
        selectAll.close();
        return count;
    }

    /*
     * executes select query and returns the value of the column in the last row
     */

    public String getValue(String sql, int column) {
        String temp = null;
        Cursor selectAll = ourDatabase.rawQuery(sql, null);
        selectAll.moveToFirst();

        while (selectAll.isAfterLast() == false) {
            temp = selectAll.getString(column);
            selectAll.moveToNext();
        }
        selectAll.close();

        return temp;
    }
    
    /*
     * executes select query and accepts the resultset in string array
     */
    public String[] getResult(String sql, int column1, boolean isSorted) {
        String temp;
        ArrayList<String> temp_arraylist = new ArrayList<String>();
        

        Cursor selectAll = ourDatabase.rawQuery(sql, null);
        selectAll.moveToFirst();// make the cursor point to the first record

        // loop till the cursor reaches last record
        while (selectAll.isAfterLast() == false) {

            temp = selectAll.getString(column1);

            temp_arraylist.add(temp);

            selectAll.moveToNext();// move cursor to next row
        }

        // null values can't be compared, so such results stay unsorted
        if(isSorted == true && !temp_arraylist.contains(null))
            Collections.sort(temp_arraylist);

        String[] queryresult_array = new String[temp_arraylist.size()];

        for (int i = 0; i < temp_arraylist.size(); i++) {
            queryresult_array[i] = temp_arraylist.get(i);
        }
        selectAll.close();
        return queryresult_array;

    }

    /*
     * executes select query and accepts the resultset in 2D array
     */
    public String[][] getResult(String sql, int column1, int column2, boolean isSorted) {
        ArrayList<String> temp_arraylist = new ArrayList<String>();

        Cursor selectAll = ourDatabase.rawQuery(sql, null);
        selectAll.moveToFirst();

        while (selectAll.isAfterLast() == false) {
            String temp = selectAll.getString(column1) + "[.;:>"
                    + selectAll.getString(column2);
            temp_arraylist.add(temp);

            selectAll.moveToNext();
        }

        // Sorting compares the joined text, so rows order mainly by the first column.
        if(isSorted == true)
            Collections.sort(temp_arraylist);

        String[][] temp_final = new String[temp_arraylist.size()][2];
        for (int i = 0; i < temp_arraylist.size(); i++) {
            temp_final[i][0] = temp_arraylist.get(i).substring(0,
                    temp_arraylist.get(i).indexOf("[.;:>"));
            temp_final[i][1] = temp_arraylist.get(i).substring(
                    temp_arraylist.get(i).indexOf("[.;:>") + 5);

        }
        selectAll.close();
        return temp_final;
    }

    /*
     * executes select query and accepts the resultset in 2D array
     */
    public String[][] getResult(String sql, int column1, int column2, int column3, boolean isSorted) {
        ArrayList<String> temp_arraylist = new ArrayList<String>();

        Cursor selectAll = ourDatabase.rawQuery(sql, null);
        selectAll.moveToFirst();

        while (selectAll.isAfterLast() == false) {
            String temp = selectAll.getString(column1) + "[.;:>"
                    + selectAll.getString(column2) + "<s;z]"
                    + selectAll.getString(column3);
            temp_arraylist.add(temp);

            selectAll.moveToNext();
        }

        if(isSorted == true)
            Collections.sort(temp_arraylist);

        String[][] temp_final = new String[temp_arraylist.size()][3];
        for (int i = 0; i < temp_arraylist.size(); i++) {
            temp_final[i][0] = temp_arraylist.get(i).substring(0,
                    temp_arraylist.get(i).indexOf("[.;:>"));
            temp_final[i][1] = temp_arraylist.get(i).substring(
                    temp_arraylist.get(i).indexOf("[.;:>") + 5,
                    temp_arraylist.get(i).indexOf("<s;z]"));
            temp_final[i][2] = temp_arraylist.get(i).substring(
                    temp_arraylist.get(i).indexOf("<s;z]") + 5);

        }
        selectAll.close();
        return temp_final;
    }

    /*
     * executes select query and accepts the resultset in 2D array,any number of
     * columns you can hold
     */
    public String[][] getResult(String sql, boolean isSorted, int... columns) {
        ArrayList<String> temp_arraylist = new ArrayList<String>();

        String resval;

        Cursor selectAll = ourDatabase.rawQuery(sql, null);
        selectAll.moveToFirst();

        while (selectAll.isAfterLast() == false) {

            resval = new String();
            for (int i = 0; i < columns.length; i++) {
                resval = resval + selectAll.getString(columns[i]) + "b_j-q_12jk9-l1";


            }
            temp_arraylist.add(resval);
            selectAll.moveToNext();
        }

        if(isSorted == true)
            Collections.sort(temp_arraylist);

        String[][] temp_final = new String[temp_arraylist.size()][columns.length];
        for (int i = 0; i < temp_arraylist.size(); i++) {
            for (int j = 0; j < columns.length; j++) {

                // limit -1 keeps empty trailing column values
                temp_final[i][j] = temp_arraylist.get(i).split("b_j-q_12jk9-l1", -1)[j];
            }
        }
        selectAll.close();
        return temp_final;
    }

    public void deleteRow(String tblname, String fieldname, String fieldval) {

        // The value is bound as an argument, but fieldname goes straight into the SQL text.
        ourDatabase.delete(tblname, fieldname + "=?", new String[]{String.valueOf(fieldval)});

    }

    /*
     * private class extends class SQLiteOpenHelper to override its methods when
     * required
     */
    private static class DbHelper extends SQLiteOpenHelper {

        public DbHelper(Context con) {
            super(con, dbname, null, dbversion);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // A new database runs each create query in array order.
            for (int i = 0; i < query_oncreate.length; i++) {
                db.execSQL(query_oncreate[i]);
            }

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {

            for (int i = 0; i < query_onupdate.length; i++) {
                db.execSQL(query_onupdate[i]);
            }
            // recreate the tables
            onCreate(db);

        }

    }

}
