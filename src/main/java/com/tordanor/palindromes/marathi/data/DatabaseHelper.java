/*
 * Stores the ids of favourite palindromes in a single-column SQLite table, with read, add, remove
 * and replace-all operations. SQLiteOpenHelper creates the table through onCreate the first time
 * the database is opened. Every public data method opens the database, does its work and closes
 * the helper before it returns, so no connection stays open between calls.
 */
package com.tordanor.palindromes.marathi.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
	
	private static final int DB_VERSION = 1;
	private static final String DB_NAME = "palindromes";
	private static final String TABLE_FAVORITE_PALINDROMES = "favpalindromes";
	private static final String COLUMN_PALINDROME_ID = "palindromeId";
	
	private static final String LOG_TAG = DatabaseHelper.class.getSimpleName();
	
	/**
	 * The column has no key or unique constraint, so the table itself does not stop the same id
	 * from being stored twice.
	 */
	private static String SQL_CREATE_TABLE_FAVORITE_PALINDROMES = String.format("CREATE TABLE IF NOT EXISTS %s (%s VARCHAR);", TABLE_FAVORITE_PALINDROMES, COLUMN_PALINDROME_ID);

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_TABLE_FAVORITE_PALINDROMES);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public ArrayList<String> getFavoritePalindromes() {
		ArrayList<String> favpalindromes = new ArrayList<String>();
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		try {
			// Only the id column is fetched, with no filter or ordering, so ids come back in
			// whatever order SQLite returns them.
			cursor = db.query(TABLE_FAVORITE_PALINDROMES, new String[] {COLUMN_PALINDROME_ID}, null, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					String favPalindromeId = cursor.getString(cursor.getColumnIndex(COLUMN_PALINDROME_ID));
					favpalindromes.add(favPalindromeId);
				} while (cursor.moveToNext());
			}
		}
		catch (SQLiteException sqle) {
			// On a SQLiteException the error is logged and the list gathered so far, which may be
			// empty, is returned instead of throwing.
			Log.e (LOG_TAG, "Could not create or Open the database");
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
			// close() runs after the cursor is closed, so the next call opens the database again.
			close();
		}
		return favpalindromes;
	}
	
	public void updateFavoritePalindromes(ArrayList<String> favPalindromes) {
		SQLiteDatabase db = getWritableDatabase();
		// A delete with no where clause empties the table, which makes this a full replace: an
		// empty list leaves no favourites stored.
		db.delete(TABLE_FAVORITE_PALINDROMES, null, null);
		for (String favPalindromeId : favPalindromes) {
			ContentValues cv = new ContentValues();
			cv.put(COLUMN_PALINDROME_ID, favPalindromeId);
			// The nullColumnHack only matters for an empty ContentValues; here the id is always
			// put, even when it is null.
			db.insert(TABLE_FAVORITE_PALINDROMES, COLUMN_PALINDROME_ID, cv);
		}
		close();
	}
	
	public void addFavoritePalindrome(String favPalindromeId) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_PALINDROME_ID, favPalindromeId);
		db.insert(TABLE_FAVORITE_PALINDROMES, COLUMN_PALINDROME_ID, cv);
		close();
	}
	
	public void removeFavoritePalindrome(String favPalindromeId) {
		SQLiteDatabase db = getWritableDatabase();
		// Deletes every row whose id equals the argument, so duplicates go together; an id that is
		// not present deletes nothing.
		db.delete(TABLE_FAVORITE_PALINDROMES, COLUMN_PALINDROME_ID + "=?", new String[] {favPalindromeId});
		close();
	}

}
