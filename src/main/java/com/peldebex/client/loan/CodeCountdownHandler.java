/*
 * Drives LoanPwdActivity's verification-code button and loading dialog from messages, and keeps
 * all state on the activity. Message 1 ticks a countdown once per second by posting itself again,
 * 2 only closes the loading dialog, and 3 closes it and finishes the activity. SendCodeCallback
 * posts the first tick.
 */
package com.peldebex.client.loan;

import android.os.Handler;
import android.os.Message;

import com.peldebex.client.R;

/**
* 倒计时Handler
*/
final class CodeCountdownHandler extends Handler {
	final LoanPwdActivity activity;

	CodeCountdownHandler(LoanPwdActivity loanPwdActivity) {
		activity = loanPwdActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			// Each tick shows the value after the decrement. With countdownSeconds at 120, the
			// button goes from the "120s" set by SendCodeCallback to 119s and on down to 0s, and
			// the tick after that resets it.
			if (activity.countdownSeconds > 0) {
				activity.countdownSeconds -= 1;
				activity.getCodeButton.setText((new StringBuilder())
						.append("重新发送(").append(activity.countdownSeconds).append("s)")
						.toString());
				// Posting again is what keeps the loop going. The reset branch posts nothing, so
				// the countdown stops there until a new code is sent.
				activity.handler.sendEmptyMessageDelayed(1, 1000L);
				return;
			} else {
				// 倒计时完毕还原初始状态
				activity.countdownSeconds = 120;
				activity.getCodeButton.setEnabled(true);
				activity.getCodeButton.setBackgroundResource(R.drawable.border_button);
				activity.getCodeButton.setText("获取验证码");
				activity.getCodeButton.setTextSize(12F);
				// setPadding takes raw pixels, so these 16s are not scaled for screen density.
				activity.getCodeButton.setPadding(16, 16, 16, 16);
				activity.getCodeButton.setTextColor(activity.getResources().getColor(R.color.home_btn_color));
				return;
			}
		case 2:
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
				activity.loadingDialog.dismiss();
			return;
		case 3:
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
				activity.loadingDialog.dismiss();
			activity.finish();
			return;
		}
	}
}
