package com.peldebex.client.framwork.util;

import android.os.Environment;

public final class StorageUtils {

	/* Checks if external storage is available for read and write */
	public static boolean isExternalStorageWritable() {
		boolean mExternalStorageWritable = false;
		String state = Environment.getExternalStorageState();

		// Writable only when the storage is mounted and its root reports canWrite; a read-only
		// mount gives false.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mExternalStorageWritable = Environment.getExternalStorageDirectory().canWrite();
		} else {
			mExternalStorageWritable = false;
		}
		return mExternalStorageWritable;
	}
}
