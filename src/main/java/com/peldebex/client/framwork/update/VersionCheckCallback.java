/*
 * Acts on the version-check reply. When the server's versionCode is above the installed one, it
 * shows an upgrade dialog wired to UpgradeConfirmListener and CancelClickListener; otherwise it
 * may tell the user the app is current. The two dialog branches differ only in the flag passed to
 * the listeners, so a change to the dialog's look must be made in both.
 */
package com.peldebex.client.framwork.update;

import android.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.peldebex.client.R;
import com.peldebex.client.SoftApplication;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.version.GetVersionResponse;

/**
 * APP升级操作.
 */
final class VersionCheckCallback implements ResultCallback {

	final UpdateManager owner;
	
	// 是否显示进度对话框
	private final boolean showProgress;

	// 构造函数
	VersionCheckCallback(UpdateManager owner, boolean showProgress) {
		this.owner = owner;
		this.showProgress = showProgress;
	}

	@Override
	// 执行升级任务
	public final void onResult(Object data, String raw) {
		// A null reply does nothing, and a reply of any other type throws ClassCastException.
		GetVersionResponse vo = (GetVersionResponse) data;
		if (vo != null) {
			int currentVersionCode = SoftApplication.instance.getVersionCode();
			// 有版本更新
			if (currentVersionCode < vo.versionCode) {
				if (showProgress) {
					// The wait dialog opens only when an update exists, and it stays up until one
					// of the listeners dismisses it.
					owner.showProgress("正在检测版本...");
				}
				// 如果强制升级
				if ("1".equals(vo.qiangzhishengji)) {
					// When qiangzhishengji equals "1", confirming shows the upgrade wait dialog
					// and cancelling exits the app. Any other value, including null, gives an
					// optional upgrade. dizhi is the download URL in both branches.
					owner.dialogBuilder = new AlertDialog.Builder(UpdateManager.appContext);
					owner.dialogBuilder.setTitle("升级提示");
					owner.dialogBuilder.setMessage("有新的版本是否升级？");
					// 确认升级监听器
					// 取消监听器
					owner.dialogBuilder.setPositiveButton("确定", new UpgradeConfirmListener(owner, true, vo.dizhi)).setNegativeButton("取消",
							new CancelClickListener(owner, true));
					// 创建对话框
					AlertDialog dialog = owner.dialogBuilder.create();
					// 不可点击屏幕外取消
					dialog.setCanceledOnTouchOutside(false);
					Window window = dialog.getWindow();
					WindowManager.LayoutParams layoutParams = window.getAttributes();
					// The dialog window is drawn at 0.97 opacity and dims the screen behind it by
					// 0.7.
					layoutParams.alpha = 0.97F;
					layoutParams.dimAmount = 0.7F;
					window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					window.setWindowAnimations(R.style.MyDialogAnimatin);
					dialog.show();
				} else {
					owner.dialogBuilder = new AlertDialog.Builder(UpdateManager.appContext);
					owner.dialogBuilder.setTitle("升级提示");
					owner.dialogBuilder.setMessage("有新的版本是否升级？");
					owner.dialogBuilder.setPositiveButton("确定", new UpgradeConfirmListener(owner, false, vo.dizhi)).setNegativeButton("取消",
							new CancelClickListener(owner, false));
					AlertDialog dialog = owner.dialogBuilder.create();
					dialog.setCanceledOnTouchOutside(false);
					Window window = dialog.getWindow();
					WindowManager.LayoutParams layoutParams = window.getAttributes();
					layoutParams.alpha = 0.97F;
					layoutParams.dimAmount = 0.7F;
					window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					window.setWindowAnimations(R.style.MyDialogAnimatin);
					dialog.show();
				}
			} else {
				// 如果是手动点击，提示用户
				if (!PrefsHelper.getInstance().isClick()) {
					// The toast shows only while the flag is false; setting it true silences later
					// up-to-date replies until the flag is set false again.
					PrefsHelper.getInstance().setClick(true);
					Toast.makeText(SoftApplication.instance, "已经是最新版本", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
}
