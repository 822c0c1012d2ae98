package com.peldebex.client.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.framwork.prefs.PrefsHelper;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** A logged-in user for the auth screens, and the dialogs they show. */
abstract class AuthTestBase extends AppTestBase {

	private static int serial = 0;

	/** Registers a user whose phone starts with the 7-digit prefix (it picks the carrier) and logs it in. */
	static Store.User loggedIn(String prefix, boolean completeProfile) {
		Store.User user = null;
		while (user == null) {
			user = server.store.register(prefix + String.format("%04d", serial++), "pw123456");
		}
		if (completeProfile) {
			server.profiles.completeProfile(user.id);
		}
		PrefsHelper.setUserId(user.id);
		PrefsHelper.setLoginIslogin(true);
		PrefsHelper.setAccount(user.phone);
		PrefsHelper.setJuxinliData(false);
		return user;
	}

	/** The text of the latest dialog's view with this id, or null when there is none. */
	static String dialogText(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		View view = dialog == null || !dialog.isShowing() ? null : dialog.getWindow().findViewById(id);
		return view instanceof TextView ? ((TextView) view).getText().toString() : null;
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static void clickInDialog(int id) {
		ShadowDialog.getLatestDialog().getWindow().findViewById(id).performClick();
	}

	static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static String target(Intent intent) {
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** Lets the screens' delayed messages (the 2 s result dialogs) run. */
	static void later() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
	}
}
