package com.peldebex.client.mine.order;

import android.app.AlertDialog;
import android.view.View;

import com.peldebex.client.mine.upprove.UploadImageActivity;

final class UploadPromptClickListener implements View.OnClickListener {
	UploadPromptClickListener(OrderPactActivity activity, AlertDialog dialog, String str) {
		this.activity = activity;
		this.dialog = dialog;
		this.str = str;
	}
	
	
	@Override
	public final void onClick(View view) {
		// The dialog always closes. Only a message containing "没有上传手持声明" also opens
		// UploadImageActivity and finishes this screen.
		dialog.dismiss();

		if (str.contains("没有上传手持声明")) {
			activity.openActivity(UploadImageActivity.class);
			activity.finish();
		}
	}

	private final OrderPactActivity activity;
	private final AlertDialog dialog;
	private final String str;
}
