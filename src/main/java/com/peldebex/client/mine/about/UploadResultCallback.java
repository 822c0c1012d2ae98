/*
 * Ends an avatar upload by hiding the progress view either way; success also shows the photo at
 * activity.photoPath and a success dialog, and failure shows a failure dialog.
 */
package com.peldebex.client.mine.about;

import com.peldebex.client.framwork.upload.UploadListener;

final class UploadResultCallback implements UploadListener {
	final AboutMeActivity activity;

	UploadResultCallback(AboutMeActivity aboutMeActivity) {
		this.activity = aboutMeActivity;
	}

	@Override
	public final void onSuccess() {
		this.activity.dismissProgress();
		this.activity.showAvatar(activity.photoPath);
		this.activity.showResultDialog(true, "上传成功");
	}

	@Override
	public final void onFailure() {
		this.activity.dismissProgress();
		this.activity.showResultDialog(false, "上传头像失败，重新上传！");
	}
}
