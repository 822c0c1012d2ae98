/*
 * Handles the reply to a verification-code request on ForgotActivity. On errorCode 0 it locks and
 * greys the send button and starts the countdown, which ForgotCountdownHandler runs through
 * message 1. On any other code it toasts the server message.
 */
package com.peldebex.client.login;

import com.peldebex.client.R;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.SubBaseResponse;

final class ForgotSendCodeCallback implements ResultCallback {

	final ForgotActivity activity;

	ForgotSendCodeCallback(ForgotActivity forgotActivity) {
		activity = forgotActivity;
	}

	/**
	 * 取出返回数据，如果不为零弹出Toast提示错误信息，如果为0，发送按钮不可用，
	 * 并且按钮样式发生变化，并同时发送handler 启动定时器
	 */
	@Override
	public final void onResult(Object result, String rawResponse) {
		SubBaseResponse response = (SubBaseResponse) result;
		// The progress indicator is closed before the null check, so it also goes away when the
		// response is null.
		activity.dismissProgress();
		if (response != null) {
			if (response.errorCode == 0) {
				activity.showToast("验证码已发送请注意查收");
				activity.codeButton.setEnabled(false);
				activity.codeButton.setBackgroundResource(R.drawable.btn_settings_query_no);
				activity.codeButton.setText("重新发送(120s)");
				activity.codeButton.setTextSize(9);
				activity.codeButton.setPadding(16, 16, 16, 16);
				activity.codeButton.setTextColor(activity.getResources().getColor(
						R.color.gray));
				// Only this first tick is posted here, and later ticks are reposted by the
				// handler. The "(120s)" label matches the value the handler resets countdown to.
				activity.handler.sendEmptyMessageDelayed(1, 1000);
			} else {
				activity.showToast(response.message);
			}
		}

	}
}
