package com.peldebex.client.info;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.framwork.prefs.PrefsHelper;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** Accounts and small view helpers for the profile tests. */
abstract class InfoTestBase extends AppTestBase {

	private static final AtomicInteger PHONES = new AtomicInteger();

	/** A new account on the server, logged in on the device (login is not the job under test). */
	static Store.User loggedIn() {
		String phone = "1366" + String.format("%07d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 10000000);
		Store.User user = server.store.register(phone, "pass01");
		PrefsHelper.setUserId(user.id);
		PrefsHelper.setAccount(phone);
		PrefsHelper.setLoginIslogin(true);
		return user;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static void type(Activity activity, int id, String value) {
		((TextView) activity.findViewById(id)).setText(value);
	}

	static boolean enabled(Activity activity, int id) {
		return activity.findViewById(id).isEnabled();
	}

	/** Picks an entry of the latest list dialog (the app's choosers). */
	static void choose(int item) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Runs what the main looper has queued (dialog buttons post their clicks). */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Base of the device's content providers a test stands in (contacts, media scanner). */
	public abstract static class DeviceProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static AlertDialog latestAlert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
