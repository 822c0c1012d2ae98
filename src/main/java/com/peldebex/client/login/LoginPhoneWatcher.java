/*
 * Watches the phone field on LoginActivity and clears the password whenever the phone text becomes
 * empty. The before and after hooks do nothing.
 */
package com.peldebex.client.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class LoginPhoneWatcher implements TextWatcher {

	final LoginActivity activity;

	LoginPhoneWatcher(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * 手机号码被清空时，同时清空密码
	 */
	@Override
	public final void onTextChanged(CharSequence charSequence, int start,
			int before, int count) {
		// isEmpty is true only for zero length, so a phone field holding spaces keeps the
		// password.
		if (TextUtils.isEmpty(charSequence.toString()))
			activity.passwordEdit.setText("");
	}
}
