/*
 * Process-wide singleton that starts one UploadAsyncTask per upload call. It holds the listener
 * and dialog that the task uses when it finishes.
 */
package com.peldebex.client.framwork.upload;

import android.app.ProgressDialog;
import android.content.Context;

import com.peldebex.client.framwork.net.RequestData;

public final class UploadManager {
	private static Context context = null;
	private static UploadManager instance = null;

	private ProgressDialog progressDialog;
	UploadListener listener;

	public static synchronized UploadManager getInstance(Context context) {
		// Each call overwrites the stored context, even when the instance already exists.
		UploadManager.context = context;
		if (instance == null) {
			instance = new UploadManager();
		}
		return instance;
	}

	public void dismissDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 上传图片
	 */
	public void upload(RequestData requestData, UploadFile uploadFile, UploadListener callback) {
		// Replaced on every call, so a finishing task reports to whichever callback was set last.
		this.listener = callback;
		new UploadAsyncTask(this, uploadFile, requestData).execute();
	}

}
