package com.peldebex.client.framwork.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Search keywords with the time they were last searched, table search_history(name, time).
 */
public final class SearchHistoryDao {

	/** How many keywords queryRecent returns. */
	private static final int LIMIT = 10;

	private static SearchHistoryDao instance;

	public SQLiteDatabase db;

	private SearchHistoryDao(Context context) {
		db = DbOpenHelper.getInstance(context).getWritableDatabase();
	}

	public static synchronized SearchHistoryDao getInstance(Context context) {
		if (instance == null) {
			instance = new SearchHistoryDao(context);
		}
		return instance;
	}

	/**
	 * The most recent keywords, newest first.
	 */
	public List<String> queryRecent() {
		List<String> list = new ArrayList<String>();
		Cursor cursor = db.rawQuery("select name from search_history order by time desc limit ?",
				new String[] { String.valueOf(LIMIT) });
		while (cursor.moveToNext()) {
			list.add(cursor.getString(0));
		}
		cursor.close();
		return list;
	}

	/**
	 * Updates the time of an existing keyword, otherwise inserts values (name and time).
	 */
	public void insertOrUpdate(ContentValues values, String name, long time) {
		ContentValues update = new ContentValues();
		update.put("time", Long.valueOf(time));
		if (db.update("search_history", update, "name=?", new String[] { name }) == 0) {
			db.insert("search_history", null, values);
		}
	}

}
