/*
 * Handles the cancel button of the upgrade dialog: it closes the wait dialog and, for a forced
 * upgrade, exits the app.
 */
package com.peldebex.client.framwork.update;

import android.content.DialogInterface;

import com.peldebex.client.SoftApplication;
import com.peldebex.client.framwork.activity.ActivityRegistry;

/**
 * 取消消息框监听器.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {

	final UpdateManager owner;

	// 是否强制升级
	private final boolean exitOnCancel;

	// 构造函数
	CancelClickListener(UpdateManager owner, boolean exitOnCancel) {
		this.owner = owner;
		this.exitOnCancel = exitOnCancel;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Runs for both kinds of upgrade, so a wait dialog opened by the version check is closed
		// first.
		owner.dismissProgress();

		// 如果是强制升级，取消退出应用
		if (exitOnCancel) {
			ActivityRegistry.getInstance();
			ActivityRegistry.exitApp(SoftApplication.instance);
		}
	}

}
