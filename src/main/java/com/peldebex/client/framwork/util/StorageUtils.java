package com.peldebex.client.framwork.util;

import android.os.Environment;

public final class StorageUtils {

	/* Checks if external storage is available for read and write */
	public static boolean isExternalStorageWritable() {
		boolean writable = false;
		String state = Environment.getExternalStorageState();

		// Writable only when the storage is mounted and its root reports canWrite; a read-only
		// mount gives false.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			writable = Environment.getExternalStorageDirectory().canWrite();
		} else {
			writable = false;
		}
		return writable;
	}
}
