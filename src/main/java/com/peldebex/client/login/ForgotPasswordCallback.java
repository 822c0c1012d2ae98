/*
 * Handles the server reply to a password change on ForgotActivity and turns the response code into
 * a success or failure dialog.
 */
package com.peldebex.client.login;

import com.peldebex.client.R;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.SubBaseResponse;

final class ForgotPasswordCallback implements ResultCallback {

	final ForgotActivity activity;

	ForgotPasswordCallback(ForgotActivity forgotActivity) {
		activity = forgotActivity;
	}

	/**
	 * 处理取得的数据，如果为0，弹出dialog提示修改成功，如果不为零弹出dialog提示修改失败
	 */
	@Override
	public final void onResult(Object result, String rawResponse) {
		// A null response shows nothing. A non-zero code shows the failure with the server's reason.
		SubBaseResponse response = (SubBaseResponse) result;
		if (response != null) {
			if (response.errorCode == 0) {
				activity.showDialog(R.drawable.img_finish_success, "恭喜，修改密码成功");
			} else {
				// The server message is joined to the fixed prefix by string concatenation, so a
				// null message shows as the text "null".
				activity.showDialog(R.drawable.img_finish_failure, "修改密码失败，" + response.message);
			}
		}
	}
}
