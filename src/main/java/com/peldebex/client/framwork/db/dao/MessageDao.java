package com.peldebex.client.framwork.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Read state of each message, table message_list(name = message id, state "0" read / "1" unread /
 * "2", exit "true").
 */
public final class MessageDao {

	private static MessageDao instance;

	public SQLiteDatabase writeDb;

	private MessageDao(Context context) {
		writeDb = DbOpenHelper.getInstance(context).getWritableDatabase();
	}

	public static synchronized MessageDao getInstance(Context context) {
		if (instance == null) {
			instance = new MessageDao(context);
		}
		return instance;
	}

	/**
	 * The stored state of the message, or null when it has no row.
	 */
	public String queryState(String name) {
		String state = null;
		Cursor cursor = writeDb.rawQuery("select state from message_list where name=?", new String[] { name });
		if (cursor.moveToFirst()) {
			state = cursor.getString(0);
		}
		cursor.close();
		return state;
	}

}
