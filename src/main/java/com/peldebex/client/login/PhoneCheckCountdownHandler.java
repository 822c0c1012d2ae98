/*
 * Runs the resend countdown and dialog closing for PhoneCheckActivity through Handler messages.
 * Message 1 is a one-second tick, 2 dismisses the dialog and finishes the page, 3 only dismisses
 * the dialog, and any other value is ignored.
 */
package com.peldebex.client.login;

import android.os.Handler;
import android.os.Message;

import com.peldebex.client.R;

final class PhoneCheckCountdownHandler extends Handler {

	final PhoneCheckActivity activity;

	PhoneCheckCountdownHandler(PhoneCheckActivity phoneCheckActivity) {
		activity = phoneCheckActivity;
	}

	/**
	 * 处理接收到的消息
	 */
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 倒计时，结束后恢复发送按钮
		case 1:
			// When countdown holds 120, ticks show 119s down to 0s. The tick after 0s resets it,
			// so the button unlocks about 121 seconds after the first tick is posted.
			if (activity.countdown > 0) {
				activity.countdown--;
				activity.codeButton.setText("重新发送(" + activity.countdown + "s)");
				activity.handler.sendEmptyMessageDelayed(1, 1000);
			} else {
				// Resetting here makes the next successful send start again from 120.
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
