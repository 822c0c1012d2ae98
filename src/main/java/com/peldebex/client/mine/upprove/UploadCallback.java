/*
 * Reacts to the end of an image upload. Both outcomes close the progress dialog; success also
 * marks the activity changed, notifies it, shows a toast and reloads the image list, while failure
 * only shows a toast.
 */
package com.peldebex.client.mine.upprove;

import com.peldebex.client.framwork.upload.UploadListener;

final class UploadCallback implements UploadListener {
    final UploadImageActivity activity;

    UploadCallback(UploadImageActivity activity) {
      this.activity = activity;
    }

    @Override
	public final void onSuccess() {
      activity.dismissProgress();
      UploadImageActivity.markChanged(activity);
      activity.onUploadSuccess();
      activity.showToast("上传成功");
      activity.refreshImageList();
    }

    @Override
	public final void onFailure() {
      activity.dismissProgress();
      activity.showToast("图片上传失败");
    }
}
