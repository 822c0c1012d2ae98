/*
 * Carries the download thread's messages onto the handler's own thread. There it updates the
 * status-bar progress, launches the package installer, or shows failure toasts and closes the wait
 * dialog.
 */
package com.peldebex.client.framwork.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.peldebex.client.R;
import com.peldebex.client.SoftApplication;

/**
 * 更新处理.
 */
final class UpdateHandler extends Handler {
	
	final UpdateManager owner;

	UpdateHandler(UpdateManager owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 下载apk，更新状态栏
		case 2:
			// Redraws the 0-to-100 progress bar in the notification that UpgradeConfirmListener
			// posted under id 0.
			owner.notification.contentView.setProgressBar(R.id.msg_progress, 100, owner.progress, false);
			owner.notificationManager.notify(0, owner.notification);
			break;
		// 安装apk
		case 3:
			owner.notificationManager.cancel(0);
			owner.dismissProgress();
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction("android.intent.action.VIEW");
			// The URI points at the apkFile that the download thread set before sending what 3.
			intent.setDataAndType(Uri.fromFile(owner.apkFile), "application/vnd.android.package-archive");
			UpdateManager.appContext.startActivity(intent);
			break;
		case 1:
			owner.dismissProgress();
			Toast.makeText(UpdateManager.appContext, "升级失败，请插入SD卡", Toast.LENGTH_SHORT).show();
			break;
		case 100:
			Toast.makeText(UpdateManager.appContext, "下载路径为空", Toast.LENGTH_SHORT).show();
			owner.dismissProgress();
			// Clears the downloading flag the thread set, because a blank URL skips the thread's
			// finally block.
			SoftApplication.instance.downloading = false;
			break;
		case 101:
			Toast.makeText(UpdateManager.appContext, "升级失败！", Toast.LENGTH_SHORT).show();
			owner.dismissProgress();
			owner.notificationManager.cancel(0);
			SoftApplication.instance.downloading = false;
			break;
		}
	}
	
}
