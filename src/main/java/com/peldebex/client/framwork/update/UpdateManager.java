/*
 * Holds the shared state of the in-app upgrade: a single instance whose handler, notification and
 * dialogs are used by the version-check callback, the dialog listeners and the download thread.
 * checkUpdate starts the flow and must run before any upgrade is confirmed, since it creates the
 * notificationManager and notification that those listeners use. The version reply then drives the
 * dialog, the confirm listener starts the download, and the handler installs the package or
 * reports failure.
 */
package com.peldebex.client.framwork.update;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.peldebex.client.R;
import com.peldebex.client.SoftApplication;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.net.RequestData;
import com.peldebex.client.framwork.util.NetworkUtils;

import java.io.File;

/**
 * 
 * ClassName: UpdateManager<br/>
 * Function: 版本更新管理. <br/>
 * 
 */
public final class UpdateManager {

	// 私有变量,保证单例模式
	private static UpdateManager instance;

	// 上下文环境
	static Context appContext;

	// 与下载线程通信的handler
	Handler handler = new UpdateHandler(this);

	// 状态变量
	int progress;
	boolean downloadFinished;
	// 下载好的apk文件
	File apkFile;

	// 下载顶部通知
	NotificationManager notificationManager;
	Notification notification;
	AlertDialog.Builder dialogBuilder;

	// 升级等待对话框
	private ProgressDialog progressDialog;

	private UpdateManager() {
	}

	// 获取单例对象
	public static UpdateManager getInstance(Context context) {
		// appContext is replaced on every call, even when the instance already exists, so dialogs
		// and toasts use the latest caller's context.
		appContext = context;
		if (instance == null) {
			instance = new UpdateManager();
		}
		return instance;
	}

	// 获取apk下载的路径
	static String getDownloadDir() {
		File extStoDir = Environment.getExternalStorageDirectory();
		return (extStoDir != null) ? extStoDir.getAbsolutePath() + "/ExampleApp/apk" : "/mnt/sdcard";
	}

	public final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			// Cleared so that later showProgress and dismiss calls start from no dialog.
			progressDialog = null;
		}
	}

	/**
	 * 显示进度对话框.
	 * 
	 * @param msg
	 */
	public final void showProgress(String msg) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		// The context must belong to a live activity window, or show throws BadTokenException;
		// that exception is caught, and then no dialog appears.
		progressDialog = new ProgressDialog(appContext);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage(msg);
		try {
			progressDialog.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	// 检查是否有新的版本
	public final void checkUpdate(boolean showProgress) {
		// 初始化加载更新通知
		notificationManager = ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE));
		// Created fresh on each check; UpgradeConfirmListener later fills in its view and intent.
		notification = new Notification();
		// 判断网络是否可用
		if (!NetworkUtils.isNetworkAvailable(appContext)) {
			// 无网提示
			Toast.makeText(appContext, R.string.NoConnectError, Toast.LENGTH_SHORT).show();
		} else {
			// 生成请求数据
			RequestData data = ApiRequests.getInstance().checkUpdate();
			// 生成回调对象
			VersionCheckCallback callback = new VersionCheckCallback(this, showProgress);
			if (NetworkUtils.isNetworkAvailable(SoftApplication.instance)) {
				SoftApplication.instance.runTask(data, callback);
			}
		}
	}

}
