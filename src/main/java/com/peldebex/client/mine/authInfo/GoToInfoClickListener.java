/*
 * Closes the prompt dialog, opens InfoActivity and finishes AuthInfoActivity, so the user
 * completes their details on the info screen instead.
 */
package com.peldebex.client.mine.authInfo;

import android.app.AlertDialog;
import android.view.View;

import com.peldebex.client.mine.info.InfoActivity;

/**
 * 完善信息点击监听函数
 */
final class GoToInfoClickListener implements android.view.View.OnClickListener {
	private final AlertDialog dialog;
	final AuthInfoActivity activity;
	GoToInfoClickListener(AuthInfoActivity activity, AlertDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.openActivity(InfoActivity.class);
		activity.finish();
	}

}
