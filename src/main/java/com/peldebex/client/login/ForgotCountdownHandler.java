package com.peldebex.client.login;

import android.os.Handler;
import android.os.Message;

import com.peldebex.client.R;

/**
 * Drives the resend countdown on ForgotActivity. Message 1 is a once-per-second tick and message 2
 * closes the dialog and the page; message 3 closes only the dialog.
 */
final class ForgotCountdownHandler extends Handler {

	final ForgotActivity activity;

	ForgotCountdownHandler(ForgotActivity forgotActivity) {
		activity = forgotActivity;
	}

	/**
	 * 处理接收到的消息
	 */
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 倒计时，结束后恢复发送按钮
		case 1:
			// Each tick decrements and reschedules itself. Starting from 120, the button shows 119
			// down to 0, then one more tick resets it to 120 and re-enables it.
			if (activity.countdown > 0) {
				activity.countdown--;
				activity.codeButton.setText("重新发送(" + activity.countdown + "s)");
				activity.handler.sendEmptyMessageDelayed(1, 1000);
			} else {
				activity.countdown = 120;
				activity.codeButton.setEnabled(true);
				activity.codeButton.setBackgroundResource(R.drawable.btn_settings_query);
				activity.codeButton.setText("重新发送");
				activity.codeButton.setTextSize(12);
				activity.codeButton.setPadding(16, 16, 16, 16);
				activity.codeButton.setTextColor(activity.getResources().getColor(
						R.color.white));
				
			}
			break;
		// 如果为2关闭dialog并结束页面
		case 2:
			// Message 2 assumes the dialog has already been created.
			activity.dialog.dismiss();
			activity.finish();
			break;
		// case 3 弹框手动关闭
		case 3:
			activity.dialog.dismiss();
			break;

		default:
			break;
		}
	}
}
