/*
 * Covers SettingsActivity: clearing the image cache and showing its size, the version check, the
 * about and contact pages, and logging out and back in. openSettings() reaches the screen the way
 * the hub does, storing the tab host and the for-result intent in main and opened. leave() uses
 * those fields to hand the settings' result back, so within one test openSettings must run before
 * leave.
 */
package com.peldebex.client.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.peldebex.client.MainTabActivity;
import com.peldebex.client.R;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.login.LoginActivity;
import com.peldebex.client.mine.settings.AboutUsActivity;
import com.peldebex.client.mine.settings.LinkUsActivity;
import com.peldebex.client.mine.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends MineTestBase {

	/**
	 * Set by openSettings and read by leave; it stays null in tests that build SettingsActivity
	 * directly.
	 */
	private MainTabActivity main;
	private IntentForResult opened;

	/** Opens the settings from the 我的 tab, as the hub does (its result goes to the tab host). */
	private SettingsActivity openSettings() throws Exception {
		main = openMineTab();
		settle();
		hub(main).findViewById(R.id.mime_settings).performClick();
		opened = shadowOf(main).getNextStartedActivityForResult();
		// The screen is built from the intent the hub started, so it sees the same extras.
		return Robolectric.buildActivity(SettingsActivity.class, opened.intent).setup().get();
	}

	/** Leaves the settings; the tab host hands the result to the hub. */
	private void leave(SettingsActivity settings) {
		// Tapping back first sets the result code that is then passed to main.
		settings.findViewById(R.id.layout_back).performClick();
		shadowOf(main).receiveResult(opened.intent, shadowOf(settings).getResultCode(), null);
	}

	@Test
	public void clearCacheShowsTheSizeAndEmptiesIt() throws Exception {
		// The avatar address gives the hub an image to put in the memory cache.
		loggedIn("13777000021", "pass21").avatar = server.root() + "img/avatar-cache.png";
		openMineTab();
		// The hub's avatar is in the image cache.
		waitFor(() -> CacheManager.getInstance().getMemoryCacheSize() > 0);
		// The other tabs' images may still be arriving: clear only once the cache stops growing.
		double size;
		// Repeats until a settle adds nothing: for example, 12.0 then 15.0 loops again, and 15.0
		// then 15.0 stops.
		do {
			size = CacheManager.getInstance().getMemoryCacheSize();
			settle();
		} while (size != CacheManager.getInstance().getMemoryCacheSize());
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// The screen must show a size other than zero.
		assertNotEquals("0.0 KB", text(settings, R.id.text_cache_size));

		settings.findViewById(R.id.layout_clear_cache).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定清除图片等缓存吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "清除成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0.0 KB", text(settings, R.id.text_cache_size));
		// A delta of 0 requires the cache to be exactly empty.
		assertEquals(0, CacheManager.getInstance().getMemoryCacheSize(), 0);
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void theCacheSizeShowsWhereTheDecimalSeparatorIsAComma() throws Exception {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertTrue(text(settings, R.id.text_cache_size).matches("\\d+\\.\\d+ [KM]B"));
	}

	@Test
	public void checkUpdateSaysCurrentVersionAndAboutAndContactOpenAndClose() throws Exception {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// With no login, both the logout button and the change-password row are hidden.
		assertEquals(View.GONE, settings.findViewById(R.id.button_logout).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.layout_change_password).getVisibility());
		// The layout_logout row is the one whose tap brings the version toast.
		settings.findViewById(R.id.layout_logout).performClick();
		waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

		int[] rows = {R.id.layout_about_us, R.id.layout_link_us};
		Class<?>[] pages = {AboutUsActivity.class, LinkUsActivity.class};
		for (int i = 0; i < rows.length; i++) {
			settings.findViewById(rows[i]).performClick();
			assertEquals(pages[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
			// Each page is built directly rather than from the recorded intent.
			Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class)).setup().get();
			page.findViewById(R.id.back).performClick();
			assertTrue(page.isFinishing());
		}
	}

	@Test
	public void logoutClearsTheLoginOpensLoginAndTheHubShowsThePrompt() throws Exception {
		loggedIn("13777000022", "pass22");
		// Both flags are set before logout; the assertions below expect them cleared.
		PrefsHelper.setInfoPerson(true);
		PrefsHelper.setJuxinliData(true);
		SettingsActivity settings = openSettings();
		assertEquals("13777000022", text(hub(main), R.id.tv_aboutme_login));

		settings.findViewById(R.id.button_logout).performClick();
		// Logout takes effect at once, before any login screen is answered.
		assertFalse(PrefsHelper.isLoginIslogin());
		assertEquals("", PrefsHelper.getUserId());
		assertFalse(PrefsHelper.hasBasicInfo());
		assertFalse(PrefsHelper.isCertified());
		assertEquals(View.GONE, settings.findViewById(R.id.button_logout).getVisibility());
		IntentForResult login = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals("logout", login.intent.getStringExtra("logout"));

		// The user leaves the login screen, then the settings.
		shadowOf(settings).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
		leave(settings);
		// Once main receives the result, the hub goes back to the login prompt.
		waitFor(() -> "登录/注册".equals(text(hub(main), R.id.tv_aboutme_login)));
	}

	@Test
	public void loggingInWithAnotherAccountAfterLogoutRestoresTheRowsAndTheHubShowsIt() throws Exception {
		loggedIn("13777000023", "pass23");
		Store.User other = server.store.register("13777000024", "pass24");
		other.avatar = server.root() + "img/avatar-other.png";
		SettingsActivity settings = openSettings();
		settings.findViewById(R.id.button_logout).performClick();
		IntentForResult login = shadowOf(settings).getNextStartedActivityForResult();

		LoginActivity loginScreen = login(login.intent, "13777000024", "pass24");
		waitFor(loginScreen::isFinishing);
		// Passing the login screen's result code back to settings makes the logout button and the
		// change-password row visible again.
		shadowOf(settings).receiveResult(login.intent, shadowOf(loginScreen).getResultCode(), null);
		assertEquals(View.VISIBLE, settings.findViewById(R.id.button_logout).getVisibility());
		assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_change_password).getVisibility());
		leave(settings);
		// Settings leaves with code 100, which main passes to the hub, and the hub then shows the
		// other account and its avatar.
		assertEquals(100, shadowOf(settings).getResultCode());
		waitFor(() -> other.avatar.equals(avatarUrl(hub(main))));
		assertEquals("13777000024", text(hub(main), R.id.tv_aboutme_login));
	}
}
