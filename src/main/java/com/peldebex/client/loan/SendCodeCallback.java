/*
 * Handles the reply to a request for an SMS verification code. After hiding progress, a success
 * shows a toast, disables and greys the get-code button, and starts the CodeCountdownHandler loop.
 * An error shows the server message, and a null result does nothing more.
 */
package com.peldebex.client.loan;

import com.peldebex.client.R;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.net.ResultCallback;

/**
* 短信验证码回调
*/
final class SendCodeCallback implements ResultCallback {
	final LoanPwdActivity activity;

	SendCodeCallback(LoanPwdActivity loanPwdActivity) {
		activity = loanPwdActivity;
	}

	@Override
	public final void onResult(Object result, String raw) {
		BaseResponse response = (BaseResponse) result;
		activity.dismissProgress();
		if (response != null) {
			if (response.errorCode == 0) {
				activity.showToast("验证码已发送请注意查收");
				activity.getCodeButton.setEnabled(false);
				activity.getCodeButton.setBackgroundResource(R.drawable.border_button_bg);
				// This text matches a countdown starting at 120, so the first tick shows 119s.
				activity.getCodeButton.setText("重新发送(120s)");
				activity.getCodeButton.setTextColor(activity.getResources()
						.getColor(R.color.btn_gray));
				// Posts the first message-1 tick one second from now. From here
				// CodeCountdownHandler keeps the loop going on its own until the count reaches
				// zero.
				activity.handler.sendEmptyMessageDelayed(1, 1000L);
			} else {
				activity.showToast(response.message);
			}
		}
	}
}
