/*
 * Built in the activity's constructor, so it runs on that thread's looper; a message with what 1
 * passes its UploadFile obj to requestImageUpload, and other codes do nothing.
 */
package com.peldebex.client.mine.upprove;

import android.os.Handler;
import android.os.Message;

import com.peldebex.client.framwork.upload.UploadFile;

/**
 * 类UploadHandler
 * 
 *         上传文件处理
 */
final class UploadHandler extends Handler {
    final UploadImageActivity activity;

    UploadHandler(UploadImageActivity uploadActivity) {
        super();
        activity = uploadActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            activity.requestImageUpload(((UploadFile)message.obj));
            return;
        }
    }
}
