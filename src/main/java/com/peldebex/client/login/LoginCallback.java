/*
 * Completes a login on LoginActivity. A zero errorCode stores the user id, login flags and account
 * in PrefsHelper, picks a result code from the launching intent, broadcasts the "JLOGIN" action
 * and closes the screen. Other codes toast the server message.
 */
package com.peldebex.client.login;

import android.content.Intent;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.login.model.UserResponse;

final class LoginCallback implements ResultCallback {

	final LoginActivity activity;

	private final String phone;

	LoginCallback(LoginActivity loginActivity, String phone) {
		activity = loginActivity;
		this.phone = phone;
	}

	/**
	 * 处理登录请求返回的数据，成功后保存用户信息并发送登录广播
	 */
	@Override
	public final void onResult(Object result, String rawResponse) {
		UserResponse response = (UserResponse) result;
		activity.dismissProgress();
		if (response != null) {
			if (response.errorCode == 0) {
				PrefsHelper.getInstance().setUserId(response.info.user_id); // 设置userId
				PrefsHelper.getInstance().setLoginIslogin(true); // 设置登录标识
				PrefsHelper.getInstance().setLoadHead(true);
				// Each extra is read under the same key as the value it is compared to, and the
				// first match wins. An intent carrying both "about" and "logout" returns 100, and
				// one carrying none of them sets no result.
				if ("about".equals(activity.getIntent().getStringExtra("about"))) {
					activity.setResult(100);
				} else if ("logout".equals(activity.getIntent().getStringExtra("logout"))) {
					activity.setResult(101);
				} else if ("loan".equals(activity.getIntent().getStringExtra("loan"))) {
					activity.setResult(102);
				}
				
				activity.showToast("登录成功！");
				// The account stored is the phone captured when the request was made, not what the
				// field holds now.
				PrefsHelper.getInstance().setAccount(phone);
				Intent intent=new Intent("JLOGIN");
				activity.sendBroadcast(intent);
				activity.finish();
			} else {
				activity.showToast(response.message);
			}
		}

	}
}
