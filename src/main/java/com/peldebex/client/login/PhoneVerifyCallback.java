/*
 * Handles the code request sent from ForgotPhoneActivity. On errorCode 0 it opens ForgotActivity
 * with the phone as the "phone_text" extra and finishes itself, so Back does not return here.
 * Otherwise it toasts the server message.
 */
package com.peldebex.client.login;

import android.content.Intent;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.SubBaseResponse;

final class PhoneVerifyCallback implements ResultCallback {

	final ForgotPhoneActivity activity;

	private final String phone;

	PhoneVerifyCallback(ForgotPhoneActivity forgotPhoneActivity, String phone) {
		activity = forgotPhoneActivity;
		this.phone = phone;
	}

	/**
	 * 处理返回数据，如果errcode错误，弹出提示，如果errcode正確，跳转到二步修改密码
	 */
	@Override
	public final void onResult(Object result, String rawResponse) {
		SubBaseResponse response = (SubBaseResponse) result;
		activity.dismissProgress();
		if (response != null) {
			if (response.errorCode == 0) {
				activity.showToast("验证码已发送请注意查收");
				Intent intent = new Intent(activity, ForgotActivity.class);
				// The phone is the value given to the constructor, captured when the request was
				// made.
				intent.putExtra("phone_text", phone);
				activity.startActivity(intent);
				activity.finish();
			} else {
				activity.showToast(response.message);
			}
		}
	}
}
