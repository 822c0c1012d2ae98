/*
 * Click handler for the upload prompt dialog. The dialog is always dismissed; only when the prompt
 * message contains "没有上传手持声明" does it open the image upload screen with the order's up_type and
 * order_sn and finish the pact screen, otherwise the click just closes the dialog.
 */
package com.peldebex.client.mine.order;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.peldebex.client.mine.upprove.UploadImageActivity;

final class UploadPromptClickListener implements View.OnClickListener {
	UploadPromptClickListener(OrderPactActivity activity, AlertDialog dialog, String message) {
		this.activity = activity;
		this.dialog = dialog;
		this.message = message;
	}
	
	
	@Override
	public final void onClick(View view) {
		dialog.dismiss();

		if (message.contains("没有上传手持声明")) {
			// The upload screen lists and uploads the documents of this kind of order
			Bundle bundle = new Bundle();
			bundle.putString("up_type", activity.upType);
			bundle.putString("order_sn", activity.orderSn);
			activity.openActivity(UploadImageActivity.class, bundle);
			activity.finish();
		}
	}

	private final OrderPactActivity activity;
	private final AlertDialog dialog;
	private final String message;
}
