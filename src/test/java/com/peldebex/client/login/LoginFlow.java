/*
 * Builds LoginActivity, with or without a start intent, fills in phone and password and presses
 * login. It returns the screen so callers can wait for the outcome.
 */
package com.peldebex.client.login;

import android.content.Intent;
import android.widget.EditText;

import com.peldebex.client.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Fills in and submits the real login screen. */
final class LoginFlow {

	private LoginFlow() {
	}

	static LoginActivity submit(Intent intent, String phone, String password) {
		// A null intent builds the screen with its default start intent.
		ActivityController<LoginActivity> controller = intent == null
				? Robolectric.buildActivity(LoginActivity.class) : Robolectric.buildActivity(LoginActivity.class, intent);
		LoginActivity activity = controller.setup().get();
		((EditText) activity.findViewById(R.id.phone_number_edit)).setText(phone);
		((EditText) activity.findViewById(R.id.pass)).setText(password);
		activity.findViewById(R.id.login_button).performClick();
		return activity;
	}
}
