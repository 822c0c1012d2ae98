/*
 * Handles the confirm button of the upgrade dialog. Unless a download is already running, it posts
 * a status-bar notification with a progress layout and starts a DownloadThread on the given URL.
 * The notification uses id 0, the same id UpdateHandler updates and cancels, and the dialog is
 * dismissed in either case.
 */
package com.peldebex.client.framwork.update;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.peldebex.client.R;
import com.peldebex.client.SoftApplication;
import com.peldebex.client.home.HomeActivity;

/**
 * 升级确定监听器.
 */
final class UpgradeConfirmListener implements DialogInterface.OnClickListener {

	final UpdateManager owner;

	// 是否显示升级进度对话框
	private final boolean showProgress;

	private final String downloadUrl;

	// 构造函数
	UpgradeConfirmListener(UpdateManager owner, boolean showProgress, String downloadUrl) {
		this.owner = owner;
		this.showProgress = showProgress;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 判断是否处于升级接收当中
		if (SoftApplication.instance.downloading) {
			Toast.makeText(UpdateManager.appContext, "当前正在升级，您不需要重新下载！", Toast.LENGTH_SHORT).show();
		} else {
			if (showProgress) {
				// For a forced upgrade, the wait dialog stays up until the handler reports install
				// or failure.
				owner.showProgress("正在升级...");
			}
			// 下载apk,显示通知
			Intent intent = new Intent(UpdateManager.appContext, HomeActivity.class);
			intent.setAction("android.intent.action.MAIN");
			intent.addCategory("android.intent.category.LAUNCHER");
			// 点击通知启动首页
			PendingIntent pendingIntent = PendingIntent.getActivity(UpdateManager.appContext, 0, intent, 0);
			owner.notification.icon = R.drawable.icon;
			owner.notification.tickerText = "ExampleApp";
			// The layout must contain R.id.msg_progress, which UpdateHandler fills with the
			// progress value.
			owner.notification.contentView = new RemoteViews(UpdateManager.appContext.getPackageName(), R.layout.notification);
			owner.notification.contentIntent = pendingIntent;
			owner.notificationManager.notify(0, owner.notification);
			// 下载
			new DownloadThread(this, downloadUrl).start();
		}
		dialog.dismiss();
	}

}
