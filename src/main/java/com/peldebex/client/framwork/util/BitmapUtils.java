/*
 * Decodes image files from a path into Bitmaps, and resolves a file or content Uri to a filesystem
 * path.
 */
package com.peldebex.client.framwork.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class BitmapUtils {

	/**
	 * 从SD卡中获取图片
	 */
	public static Bitmap decodeFile(String imgPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inSampleSize 2 halves both width and height, so a 2000x1000 image decodes as 1000x500, a
		// quarter of the pixels.
		options.inSampleSize = 2;
		return decodeFile(imgPath, options);
	}

	/**
	 * 从SD卡中根据Options获取图片
	 */
	public static Bitmap decodeFile(String imgPath, BitmapFactory.Options options) {
		Bitmap bitmap = null;
		FileInputStream fis = null;
		try {
			File file = new File(imgPath);
			fis = new FileInputStream(file);
			// decodeStream gives null when the data is not a decodable image. A missing file or an
			// out-of-memory error also leaves bitmap null.
			bitmap = BitmapFactory.decodeStream(fis, null, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} finally {
			try {
				// The empty catch absorbs any failure from close, including the case where the
				// stream was never opened.
				fis.close();
			} catch (Exception e) {

			}
		}
		return bitmap;
	}

	public static String getPathFromUri(Uri selectedImageUri, ContentResolver cr) {
		String path = null;
		if (selectedImageUri != null) {
			String uriStr = selectedImageUri.toString();
			if (uriStr.startsWith("file")) {// 从uri中获取
				path = uriStr.substring(7, uriStr.length());
			} else {
				// For other schemes the resolver is queried, and the DATA column of the first row
				// is taken as the path.
				Cursor cursor = cr.query(selectedImageUri, null, null, null, null);
				cursor.moveToFirst();
				// Takes the file path column of the first row.
				path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				cursor.close();
			}
		}
		return path;
	}

}
