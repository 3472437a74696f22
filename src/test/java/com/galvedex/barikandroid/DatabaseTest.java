/*
 * Robolectric tests for two SQLite helpers: SQLiteWorker, with its fixed block-list table, and
 * galvedexSQLite, which takes its create and upgrade statements from the caller. Each test opens a
 * store, writes rows and reads them back through the helper's own queries. Where cursors are
 * tracked, the test ends by checking that every cursor the helper opened was closed. Version
 * changes are tested by closing a store and reopening the same file with a higher version.
 */
package com.galvedex.barikandroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ArrayList<Cursor> cursors = new ArrayList<Cursor>();

	/** Keeps every cursor that the store's database opens from now on. */
	private void trackCursors(Object store) {
		// Replaces the database's private cursor factory with one that records each SQLiteCursor
		// it makes, so only queries issued after this call are seen; the field names ourDatabase
		// and mCursorFactory must match the helper and the platform class.
		SQLiteDatabase database = ReflectionHelpers.getField(store, "ourDatabase");
		ReflectionHelpers.setField(database, "mCursorFactory", new SQLiteDatabase.CursorFactory() {
			@Override
			public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String table, SQLiteQuery query) {
				Cursor cursor = new SQLiteCursor(driver, table, query);
				cursors.add(cursor);
				return cursor;
			}
		});
	}

	private void assertCursorsClosed() {
		// Requires at least one recorded cursor, so a test whose queries never went through the
		// factory fails rather than passing with nothing checked.
		assertFalse(cursors.isEmpty());
		for (Cursor cursor : cursors) {
			assertTrue(cursor.isClosed());
		}
	}

	/**
	 * Every store uses the same file "blocker.db" and the same table, so the version passed here
	 * decides whether a reopened store keeps the earlier rows.
	 */
	private SQLiteWorker openStore(int version) {
		SQLiteWorker store = new SQLiteWorker(context);
		store.setDatabaseName("blocker.db");
		store.setDatabaseVersion(version);
		store.setTableName("tblcontactblock");
		return store.open();
	}

	@Test
	public void aBlockedNumberIsFoundAgainAndUnblocked() {
		SQLiteWorker store = openStore(1);
		trackCursors(store);
		store.BlockNumber("Ann", "555-01", null);
		assertTrue(store.isBlock("555-01"));
		assertEquals("Ann", store.getName("555-01"));
		assertEquals("555-01", store.getNumber("Ann"));
		// A number blocked with no further data starts with a call count of 0 and a null last
		// date-time.
		assertEquals(0, store.getCallCount("555-01"));
		assertNull(store.getLastDateTime("555-01"));

		store.saveMessage("555-01", "hello");
		// Each entry must join the number, the message and a third field with the ":A{:" and
		// ":B{:" separators; here the third field prints as null.
		assertEquals(Arrays.asList("555-01:A{:hello:B{:null"), store.getAllBlockSMS());

		store.UnBlockNumber("555-01");
		assertFalse(store.isBlock("555-01"));
		// After unblocking, getName must answer an empty string for the unknown number, not null.
		assertEquals("", store.getName("555-01"));
		assertCursorsClosed();
		store.close();
	}

	@Test
	public void numbersAreListedNewestFirstAndTheGenericCallsWork() {
		SQLiteWorker store = openStore(1);
		trackCursors(store);
		store.saveRecord(new String[] { "name", "number", "timestamp" }, new String[] { "Old", "1", "2020-01-01 00:00:00" });
		store.saveRecord(new String[] { "name", "number", "timestamp" }, new String[] { "New", "2", "2024-01-01 00:00:00" });
		// The row with the later timestamp must come first, so "2" precedes "1".
		assertEquals(Arrays.asList("2", "1"), store.getAllBlockNumber());
		assertEquals(2, store.getRowCount("select * from tblcontactblock"));

		// The raw update writes smscount, and getCallCount must then read 7 from it.
		store.executeQuery("update tblcontactblock set smscount = '7' where number = '2'");
		assertEquals(7, store.getCallCount("2"));
		store.deleteRecord("name", "Old");
		assertEquals(1, store.getRowCount("select * from tblcontactblock"));
		assertCursorsClosed();
		store.close();
	}

	@Test
	public void aNewVersionRecreatesTheTables() {
		SQLiteWorker store = openStore(1);
		store.BlockNumber("Ann", "555-01", null);
		store.saveMessage("555-01", "hello");
		store.close();

		// Reopening the same file at version 2 must drop the version-1 rows of both the block list
		// and the messages, while the new tables still accept a block.
		store = openStore(2);
		assertFalse(store.isBlock("555-01"));
		assertTrue(store.getAllBlockSMS().isEmpty());
		store.BlockNumber("Bob", "555-02", null);
		assertTrue(store.isBlock("555-02"));
		store.close();
	}

	/**
	 * Every call opens "notes.db" with two create statements and two drop statements, and open
	 * must return the helper itself.
	 */
	private galvedexSQLite openHelper(int version) {
		galvedexSQLite db = new galvedexSQLite(context, "notes.db");
		db.dbOnCreate(new String[] { "create table note(title text, body text, rank text)", "create table tag(name text)" });
		db.dbOnUpgrade(new String[] { "drop table note", "drop table tag" });
		db.setDatabaseVersion(version);
		assertSame(db, db.open());
		return db;
	}

	@Test
	public void savedRowsAreReadBackSortedOrNot() {
		galvedexSQLite db = openHelper(1);
		trackCursors(db);
		// Rows are saved "b" before "a", so the unsorted reads keep that insertion order and the
		// sorted reads put "a" first.
		db.saveRecord("note", new String[] { "title", "body", "rank" }, new String[] { "b", "second", "2" });
		db.saveRecord("note", new String[] { "title", "body", "rank" }, new String[] { "a", "first", "1" });
		String sql = "select * from note";
		assertEquals(2, db.getResultCount(sql));
		// getValue with column 1 must give "first", which belongs to the row saved last.
		assertEquals("first", db.getValue(sql, 1));
		assertArrayEquals(new String[] { "b", "a" }, db.getResult(sql, 0, false));
		assertArrayEquals(new String[] { "a", "b" }, db.getResult(sql, 0, true));
		// With two column indexes and true, the rows are sorted by the first index, giving a then
		// b; the three-index form adds column 2 to each row.
		assertArrayEquals(new String[][] { { "a", "first" }, { "b", "second" } }, db.getResult(sql, 0, 1, true));
		assertArrayEquals(new String[][] { { "a", "first", "1" }, { "b", "second", "2" } }, db.getResult(sql, 0, 1, 2, true));
		// The form that takes false before the indexes leaves rows unsorted, so ("second", "2")
		// comes before ("first", "1").
		assertArrayEquals(new String[][] { { "second", "2" }, { "first", "1" } }, db.getResult(sql, false, 1, 2));

		// deleteRow removes the rows whose title is "a", leaving one row.
		db.deleteRow("note", "title", "a");
		assertEquals(1, db.getResultCount(sql));
		db.executeQuery("insert into tag values ('x')");
		assertEquals(1, db.getResultCount("select * from tag"));
		assertCursorsClosed();
		db.close();
	}

	@Test
	public void anUpgradeRunsItsQueriesAndRecreatesEveryTable() {
		galvedexSQLite db = openHelper(1);
		// saveRecord may name only some of the columns; here only title is filled.
		db.saveRecord("note", new String[] { "title" }, new String[] { "a" });
		db.executeQuery("insert into tag values ('x')");
		db.close();

		// Reopening at version 2 must run the drop statements and then the create statements,
		// leaving both tables empty.
		db = openHelper(2);
		assertEquals(0, db.getResultCount("select * from note"));
		assertEquals(0, db.getResultCount("select * from tag"));
		db.close();
	}
}
