/*
 * Stores the names to guess and the running totals in a SQLite database with two tables, one
 * holding word and category rows and one holding win and loss rows. Callers must call open()
 * before any other method, and the helper creates both tables the first time the database file is
 * opened. Query methods hand back cursors that the caller closes. The score row is inserted once,
 * then read back with its row id and rewritten in place by that id.
 */
package com.cybezo.biblequizguessthename.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the word list and the single row of win and loss totals. Wins and losses are stored as
 * text.
 */
public class DBAdapter {
	/**
	 * If no file of this name exists yet, the helper creates a new database and runs onCreate on
	 * it.
	 */
	private static final String DATABASE_NAME = "guessthename.db";
	/**
	 * SQLiteOpenHelper compares this number with the version stored in the file, and calls
	 * onUpgrade when this one is higher.
	 */
	private static final int DATABASE_VERSION = 1;

	private static final String TABLE_WORDS = "words";
	private static final String TABLE_SCORES = "scores";
	private static final String KEY_ROWID = "_id";
	private static final String KEY_WORD = "word";
	private static final String KEY_CATEGORY = "category";
	private static final String KEY_WINS = "wins";
	private static final String KEY_LOSSES = "losses";

	private final DatabaseHelper dbHelper;
	/**
	 * This is null until open() runs, so any data method called before open() throws a
	 * NullPointerException.
	 */
	private SQLiteDatabase db;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// onCreate runs only when the file is first created, so a table added here reaches new
			// databases only. The _id column is the row id that fetchScores returns and
			// updateScore matches.
			db.execSQL("CREATE TABLE " + TABLE_WORDS + " (" + KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ KEY_WORD + " TEXT NOT NULL, " + KEY_CATEGORY + " TEXT NOT NULL)");
			db.execSQL("CREATE TABLE " + TABLE_SCORES + " (" + KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ KEY_WINS + " TEXT NOT NULL, " + KEY_LOSSES + " TEXT NOT NULL)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public DBAdapter(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	public void open() {
		// On the first call this creates the file and runs onCreate.
		db = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public void addWord(String category, String word) {
		ContentValues values = new ContentValues();
		values.put(KEY_WORD, word);
		values.put(KEY_CATEGORY, category);
		db.insert(TABLE_WORDS, null, values);
	}

	/** Column 0 is the word, 1 its category. */
	public Cursor fetchAllWords() {
		return db.query(TABLE_WORDS, new String[] { KEY_WORD, KEY_CATEGORY }, null, null, null, null, null);
	}

	public void addInitialScores(String wins, String losses) {
		db.insert(TABLE_SCORES, null, scoreValues(wins, losses));
	}

	/** Column 0 is the row id, 1 the wins, 2 the losses. */
	public Cursor fetchScores() {
		return db.query(TABLE_SCORES, new String[] { KEY_ROWID, KEY_WINS, KEY_LOSSES }, null, null, null, null, null);
	}

	public void updateScore(long rowId, String wins, String losses) {
		// Only the row whose _id equals rowId changes, and the id is bound as an argument. An id
		// with no row updates nothing.
		db.update(TABLE_SCORES, scoreValues(wins, losses), KEY_ROWID + " = ?", new String[] { String.valueOf(rowId) });
	}

	private static ContentValues scoreValues(String wins, String losses) {
		ContentValues values = new ContentValues();
		values.put(KEY_WINS, wins);
		values.put(KEY_LOSSES, losses);
		return values;
	}
}
