/*
 * Decodes the image at filePath off the main thread, turns it upright from its EXIF orientation
 * tag, and re-encodes it as JPEG until the bytes fit in 1 MB. The result is wrapped in an
 * UploadFile and posted as a what=1 Message to the activity's avatarHandler, which hands it on to
 * the activity on that handler's thread. Nothing is posted when decoding yields null, when an
 * IOException occurs or when memory runs out.
 */
package com.peldebex.client.mine.about;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Message;

import com.peldebex.client.framwork.upload.UploadFile;
import com.peldebex.client.framwork.util.BitmapUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class AvatarCompressThread extends Thread {
	private final String filePath;
	final AboutMeActivity activity;

	AvatarCompressThread(AboutMeActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	@Override
	public final void run() {
		try {
			Bitmap sourceBitmap = BitmapUtils.decodeFile(this.filePath);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			ExifInterface exifInterface = new ExifInterface(this.filePath);
			int orientationInDegree = 0;
			// A missing or unrecognized tag reads as 0 and falls to default, so the rotation stays
			// 0 degrees; flip and transpose values are also left unrotated.
			int orientation = exifInterface.getAttributeInt("Orientation", 0);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				orientationInDegree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				orientationInDegree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				orientationInDegree = 270;
				break;
			default:
				break;
			}
			if (sourceBitmap != null) {
				Bitmap bitmap;
				if (orientationInDegree > 0) {
					Matrix matrix = new Matrix();
					matrix.setRotate(orientationInDegree);
					bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
							sourceBitmap.getWidth(), sourceBitmap.getHeight(),
							matrix, true);
					// The source is recycled only when a rotated copy exists; if the copy is null
					// the source itself is compressed.
					if (bitmap != null){
						sourceBitmap.recycle();
					}else{
						bitmap = sourceBitmap;
					}
				}else{
					bitmap = sourceBitmap;
				}
				int quality = 100;
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
				// Lower the JPEG quality until the image fits in 1 MB
				while (bos.toByteArray().length > 1024 * 1024) {
					// Each pass clears the buffer, encodes at the current quality and only then
					// lowers it by 10, so the first pass still encodes at 100 and the next at 90.
					bos.reset();
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
					quality -= 10;
				}
				ByteArrayInputStream inputStream = new ByteArrayInputStream(bos.toByteArray());
				UploadFile file = new UploadFile("touxiang",
						inputStream, "touxiang");
				Message message = new Message();
				message.what = 1;
				message.obj = file;
				this.activity.avatarHandler.sendMessage(message);
			}
		} catch (OutOfMemoryError e) {
			System.gc();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
