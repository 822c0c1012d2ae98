/*
 * Runs HttpUploader.upload off the UI thread. Back on the UI thread, it hides the manager's dialog
 * and reports the outcome to the manager's current listener.
 */
package com.peldebex.client.framwork.upload;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.peldebex.client.framwork.net.RequestData;

final class UploadAsyncTask extends AsyncTask<Object, Object, Object> {
	private UploadFile uploadFile;
	private RequestData request;
	final UploadManager manager;

	public UploadAsyncTask(UploadManager uploadManager, UploadFile file, RequestData requestData) {
		this.manager = uploadManager;
		this.uploadFile = file;
		this.request = requestData;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Runs on a background thread; the result is the reply string or null.
		return HttpUploader.upload(request, uploadFile);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		manager.dismissDialog();
		if (manager.listener != null) {// 回调
			// Success needs a non-empty reply whose zt parses to 1. A null or empty reply, or any
			// other zt, calls onFailure, and nothing is reported when no listener is set.
			if (!TextUtils.isEmpty((String) result)) {
				request.getParser();
				UploadResponse response = UploadResponseParser.parseResponse((String) result);
				if (response != null && response.errorCode == 1) {
					manager.listener.onSuccess();// 执行成功
				} else {// 意味着执行失败
					manager.listener.onFailure();
				}
			} else {
				manager.listener.onFailure();
			}
		}
	}

}
