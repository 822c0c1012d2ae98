/*
 * Turns the server reply to a registration on PhoneCheckActivity into a dialog. A zero errorCode
 * shows success with true, any other code shows the server message with false, and a null result
 * shows nothing.
 */
package com.peldebex.client.login;

import com.peldebex.client.R;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.SubBaseResponse;

final class PhoneCheckRegisterCallback implements ResultCallback {

	final PhoneCheckActivity activity;

	PhoneCheckRegisterCallback(PhoneCheckActivity phoneCheckActivity) {
		activity = phoneCheckActivity;
	}

	/**
	 * 处理返回数据，如果为零弹出dialog提示注册成功，
	 * 如果不为0，弹出dialog提示失败原因
	 */
	@Override
	public final void onResult(Object result, String rawResponse) {
		SubBaseResponse response = (SubBaseResponse) result;
		if (response != null) {
			if (response.errorCode == 0) {
				activity.showDialog(R.drawable.img_finish_success, "恭喜，注册成功", true);
			} else {
				// Prefixing "" turns a null message into the text "null" rather than passing null
				// on.
				activity.showDialog(R.drawable.img_finish_failure, "" + response.message,
						false);
			}
		}
	}
}
