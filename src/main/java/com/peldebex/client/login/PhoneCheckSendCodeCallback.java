/*
 * Handles the reply to a verification-code request on PhoneCheckActivity. On errorCode 0 it locks
 * and greys the send button and starts the countdown that PhoneCheckCountdownHandler runs.
 * Otherwise it toasts the server message.
 */
package com.peldebex.client.login;

import com.peldebex.client.R;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.SubBaseResponse;

final class PhoneCheckSendCodeCallback implements ResultCallback {

	final PhoneCheckActivity activity;

	PhoneCheckSendCodeCallback(PhoneCheckActivity phoneCheckActivity) {
		activity = phoneCheckActivity;
	}

	/**
	 * 处理发送验证码返回的数据，如果正常发送，就弹出Toast提示用户不要忘记验证码，并改变发送按钮的状态
	 * 如果没有正常发送，弹出失败的原因
	 */
	@Override
	public final void onResult(Object result, String rawResponse) {
		SubBaseResponse response = (SubBaseResponse) result;
		// Closed before the null check, so the progress indicator also goes away when the result
		// is null.
		activity.dismissProgress();
		if (response != null) {
			if (response.errorCode == 0) {
				// 发送验证码
				activity.showToast("验证码已发送请注意查收");
				activity.codeButton.setEnabled(false);

				activity.codeButton.setBackgroundResource(R.drawable.btn_settings_query_no);
				activity.codeButton.setText("重新发送(120s)");
				activity.codeButton.setTextSize(9);
				activity.codeButton.setPadding(16, 16, 16, 16);
				activity.codeButton.setTextColor(activity.getResources().getColor(
						R.color.gray));

				// Only the first tick is posted here. Each later tick is reposted by the handler
				// until countdown reaches zero.
				activity.handler.sendEmptyMessageDelayed(1, 1000);

			} else {
				// 验证码没有发送成功原因
				activity.showToast(response.message);
			}
		}
	}
}
