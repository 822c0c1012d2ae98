/*
 * Runs on its own thread to turn a picture file into an upload. It decodes the file, turns it
 * upright from its EXIF orientation, recompresses it as JPEG in memory and posts the result to the
 * activity's handler as message 1. The activity's selectedIndex names the file, so it should hold
 * the intended row before the thread starts. No message is posted when decoding yields null or an
 * error is caught.
 */
package com.peldebex.client.mine.upprove;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Message;

import com.peldebex.client.framwork.upload.UploadFile;
import com.peldebex.client.framwork.util.BitmapUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class ImageCompressThread extends Thread {
    final UploadImageActivity activity;
    private final String imagePath;

    ImageCompressThread(UploadImageActivity activity, String imagePath) {
      this.activity = activity;
      this.imagePath = imagePath;
    }

    @Override
	public final void run() {
      try {
        int rotation = 0;
        Bitmap bitmap = BitmapUtils.decodeFile(this.imagePath);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // turn the picture upright according to its EXIF orientation
        switch (new ExifInterface(this.imagePath).getAttributeInt("Orientation", 0)) {
          // Mirrored values fall to the default and stay unrotated.
          case ExifInterface.ORIENTATION_ROTATE_180:
            rotation = 180;
            break;
          case ExifInterface.ORIENTATION_ROTATE_90:
            rotation = 90;
            break;
          case ExifInterface.ORIENTATION_ROTATE_270:
            rotation = 270;
            break;
          default:
            break;
        }
        // A null bitmap means decoding failed, and the thread then ends without posting anything.
        if (bitmap != null) {
          if (rotation > 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                    true);
            // The source is recycled only once a rotated copy exists, so a failed rotation still
            // uploads the unrotated picture.
            if (rotated != null) {
              bitmap.recycle();
              bitmap = rotated;
            }
          }
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
          ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
          // With selectedIndex 2, the part is named file_2 and the file is named file_2.jpg.
          UploadFile uploadFile = new UploadFile("file_" + this.activity.selectedIndex, inputStream,
                  "file_" + this.activity.selectedIndex + ".jpg");
          Message message = new Message();
          message.what = 1;
          message.obj = uploadFile;
          this.activity.handler.sendMessage(message);
        }
      } catch (OutOfMemoryError e) {
        // Running out of memory drops this picture without a message and only requests a
        // collection.
        System.gc();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
}
