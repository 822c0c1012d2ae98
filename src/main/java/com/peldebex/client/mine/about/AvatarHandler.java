/*
 * Receives the compressed avatar on the handler's thread: a what=1 message carries an UploadFile
 * that goes to the activity's submitInfo, and other codes are ignored.
 */
package com.peldebex.client.mine.about;

import android.os.Handler;
import android.os.Message;

import com.peldebex.client.framwork.upload.UploadFile;

final class AvatarHandler extends Handler {
	final AboutMeActivity activity;

	AvatarHandler(AboutMeActivity aboutMeActivity) {
		this.activity = aboutMeActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			UploadFile file = (UploadFile) msg.obj;
			this.activity.submitInfo(file);
		}
	}
}
