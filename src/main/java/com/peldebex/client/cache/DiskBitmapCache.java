/*
 * Stores Volley ImageLoader bitmaps as compressed files under the app cache directory and evicts
 * them by file modification time. getBitmap and putBitmap both locate a key's file through
 * fileFor, so changing the naming leaves earlier entries unreachable; putBitmap calls trim after
 * every write.
 */
package com.peldebex.client.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image cache on disk: one file per key in a sub directory of the app's cache directory. The
 * oldest files are removed when the total size passes maxSize bytes.
 */
public final class DiskBitmapCache implements ImageLoader.ImageCache {

	private final File dir;
	private final int maxSize;
	private final Bitmap.CompressFormat compressFormat;
	private final int quality;

	public DiskBitmapCache(Context context, String subDirectoryPath, int maxSize,
			Bitmap.CompressFormat compressFormat, int quality) {
		// Only the last name of subDirectoryPath is kept, so "a/b/images" becomes a directory
		// "images" directly under the cache directory.
		this.dir = new File(context.getCacheDir(), new File(subDirectoryPath).getName());
		this.maxSize = maxSize;
		this.compressFormat = compressFormat;
		this.quality = quality;
		dir.mkdirs();
	}

	private File fileFor(String key) {
		// The name is the key's hash in hex, an underscore and the key's length; key "ab" hashes
		// to 3105, giving "c21_2".
		return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
	}

	@Override
	public Bitmap getBitmap(String key) {
		File file = fileFor(key);
		if (!file.exists()) {
			return null;
		}
		// Touching the time on each read makes trim treat recently read files as new.
		file.setLastModified(System.currentTimeMillis());
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}

	@Override
	public void putBitmap(String key, Bitmap bitmap) {
		OutputStream out = null;
		try {
			out = new FileOutputStream(fileFor(key));
			bitmap.compress(compressFormat, quality, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		trim();
	}

	private void trim() {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		long total = 0;
		for (File f : files) {
			total += f.length();
		}
		// Each pass deletes the existing file with the smallest modification time and subtracts
		// its length; with maxSize 100 and files of 60 (older) and 50 bytes, only the 60-byte file
		// goes.
		while (total > maxSize) {
			File oldest = null;
			for (File f : files) {
				if (f.exists() && (oldest == null || f.lastModified() < oldest.lastModified())) {
					oldest = f;
				}
			}
			if (oldest == null) {
				return;
			}
			total -= oldest.length();
			oldest.delete();
		}
	}

}
