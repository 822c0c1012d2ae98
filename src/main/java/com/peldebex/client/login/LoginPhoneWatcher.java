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
	public final void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {

	}

	/**
	 * 手机号码被清空时，同时清空密码
	 */
	@Override
	public final void onTextChanged(CharSequence charSequence, int arg1,
			int arg2, int arg3) {
		// Runs on every edit, but only an empty phone field clears the password; partial edits
		// leave it as it is.
		if (TextUtils.isEmpty(charSequence.toString()))
			activity.passwordEdit.setText("");
	}
}
