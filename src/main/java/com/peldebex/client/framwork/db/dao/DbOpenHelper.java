/*
 * Opens one shared SQLite database at version 1 and creates both tables when the database is first
 * created; the DAOs get their connection through getInstance.
 */
package com.peldebex.client.framwork.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: message read states and the search history.
 */
final class DbOpenHelper extends SQLiteOpenHelper {

	private static final String NAME = "peldebex.db";
	private static final int VERSION = 1;

	private static DbOpenHelper instance;

	static synchronized DbOpenHelper getInstance(Context context) {
		if (instance == null) {
			// Keeping the application context stops the shared helper from holding on to an
			// activity; the given context is used only when that is null.
			instance = new DbOpenHelper(context.getApplicationContext() != null ? context.getApplicationContext()
					: context);
		}
		return instance;
	}

	private DbOpenHelper(Context context) {
		super(context, NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists message_list (name TEXT, state TEXT, exit TEXT)");
		// name is the primary key, so each keyword has a single row.
		db.execSQL("create table if not exists search_history (name TEXT PRIMARY KEY, time INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
