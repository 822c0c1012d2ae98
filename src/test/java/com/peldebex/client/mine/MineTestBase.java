package com.peldebex.client.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TabHost;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.MainTabActivity;
import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.login.LoginActivity;
import com.peldebex.client.mine.about.AboutMeActivity;
import com.peldebex.client.mine.view.AvatarImageView;

import org.robolectric.Robolectric;

import stubserver.Store;

/** The 我的 tab inside the real MainTabActivity, and accounts for the mine tests. */
public abstract class MineTestBase extends AppTestBase {

	/** A new account on the server, logged in on the device without going through the login screen. */
	protected static Store.User loggedIn(String phone, String password) {
		Store.User user = server.store.register(phone, password);
		PrefsHelper.setUserId(user.id);
		PrefsHelper.setAccount(phone);
		PrefsHelper.setLoginIslogin(true);
		return user;
	}

	/** Starts the app's main screen and taps the 我的 tab. */
	protected static MainTabActivity openMineTab() {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		TabHost tabHost = (TabHost) main.findViewById(R.id.maintabhost);
		tabHost.getTabWidget().getChildTabViewAt(4).performClick();
		return main;
	}

	/** The hub activity the tab hosts. */
	protected static AboutMeActivity hub(MainTabActivity main) {
		TabHost tabHost = (TabHost) main.findViewById(R.id.maintabhost);
		return (AboutMeActivity) tabHost.getCurrentView().findViewById(R.id.tv_aboutme_login).getContext();
	}

	protected static String avatarUrl(Activity hub) {
		return ((AvatarImageView) hub.findViewById(R.id.iv_aboutme_user_img)).getImageURL();
	}

	protected static String text(Activity activity, int id) {
		return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
	}

	/** Fills in and submits the real login screen started with this intent. */
	protected static LoginActivity login(Intent intent, String phone, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.phone_number_edit)).setText(phone);
		((EditText) activity.findViewById(R.id.pass)).setText(password);
		activity.findViewById(R.id.login_button).performClick();
		return activity;
	}
}
