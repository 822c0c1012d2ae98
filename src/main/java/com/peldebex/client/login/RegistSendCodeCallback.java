/*
 * Handles the SMS-code reply for RegistActivity. On errorCode 0 it opens PhoneCheckActivity with
 * the phone under "phone_text" and finishes the registration screen. Other codes toast the server
 * message, and a null result only closes the progress.
 */
package com.peldebex.client.login;

import android.content.Intent;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.SubBaseResponse;

final class RegistSendCodeCallback implements ResultCallback {

	final RegistActivity activity;

	private final String phone;

	RegistSendCodeCallback(RegistActivity registActivity, String phone) {
		activity = registActivity;
		this.phone = phone;
	}
	/**
	 * 处理发送验证码返回的数据，如果正常发送，就弹出Toast提示用户查收验证码，并跳转到手机验证页面
	 * 如果没有正常发送，弹出失败的原因
	 */
	@Override
	public final void onResult(Object result, String rawResponse) {
		SubBaseResponse response = (SubBaseResponse) result;
		// Closing the progress first makes it go away even when the result is null.
		activity.dismissProgress();
		if (response != null) {
			if (response.errorCode == 0) {
				// 发送验证码
				activity.showToast("验证码已发送请注意查收");
				Intent intent = new Intent(activity, PhoneCheckActivity.class);
				intent.putExtra("phone_text", phone);
				activity.startActivity(intent);
				activity.finish();
			} else {
				// 验证码没有发送成功原因
				activity.showToast(response.message);
			}
		}	
	}
}
