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
import com.peldebex.client.mine.about.AboutMeActivity;
import com.peldebex.client.mine.settings.AboutUsActivity;
import com.peldebex.client.mine.settings.LinkUsActivity;
import com.peldebex.client.mine.settings.SettingsActivity;
import com.peldebex.client.mine.view.AvatarImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends MineTestBase {

	private static ShadowActivity.IntentForResult openSettings(MainTabActivity main) {
		hub(main).findViewById(R.id.mime_settings).performClick();
		return shadowOf(main).getNextStartedActivityForResult();
	}

	@Test
	public void clearCacheShowsTheSizeAndEmptiesIt() throws Exception {
		Store.User user = loggedIn("13777000021", "pass21");
		user.avatar = server.root() + "img/avatar-cache.png";
		MainTabActivity main = openMineTab();
		waitFor(() -> CacheManager.getInstance().getMemoryCacheSize() > 0);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, openSettings(main).intent)
				.setup().get();
		assertNotEquals("0.0 KB", text(settings, R.id.text_cache_size));

		settings.findViewById(R.id.layout_clear_cache).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定清除图片等缓存吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "清除成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0.0 KB", text(settings, R.id.text_cache_size));
		assertEquals(0, CacheManager.getInstance().getMemoryCacheSize(), 0);
	}

	@Test
	public void checkUpdateSaysCurrentVersionAndOtherRowsOpenTheirPages() throws Exception {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals(View.GONE, settings.findViewById(R.id.button_logout).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.layout_change_password).getVisibility());
		settings.findViewById(R.id.layout_logout).performClick();
		waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

		settings.findViewById(R.id.layout_about_us).performClick();
		assertEquals(AboutUsActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		settings.findViewById(R.id.layout_link_us).performClick();
		assertEquals(LinkUsActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		for (Class<? extends Activity> page : new Class[] {AboutUsActivity.class, LinkUsActivity.class}) {
			Activity activity = Robolectric.buildActivity(page).setup().get();
			activity.findViewById(R.id.back).performClick();
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void logoutClearsTheLoginOpensLoginAndTheHubShowsThePrompt() throws Exception {
		loggedIn("13777000022", "pass22");
		PrefsHelper.setInfoPerson(true);
		PrefsHelper.setJuxinliData(true);
		MainTabActivity main = openMineTab();
		AboutMeActivity hub = hub(main);
		settle();
		assertEquals("13777000022", text(hub, R.id.tv_aboutme_login));
		ShadowActivity.IntentForResult opened = openSettings(main);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened.intent).setup().get();

		settings.findViewById(R.id.button_logout).performClick();
		assertFalse(PrefsHelper.isLoginIslogin());
		assertEquals("", PrefsHelper.getUserId());
		assertFalse(PrefsHelper.hasBasicInfo());
		assertFalse(PrefsHelper.isCertified());
		ShadowActivity.IntentForResult login = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals("logout", login.intent.getStringExtra("logout"));
		assertEquals(View.GONE, settings.findViewById(R.id.button_logout).getVisibility());

		// The user leaves the login screen, then the settings.
		shadowOf(settings).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
		settings.findViewById(R.id.layout_back).performClick();
		shadowOf(main).receiveResult(opened.intent, shadowOf(settings).getResultCode(), null);
		waitFor(() -> "登录/注册".equals(text(hub, R.id.tv_aboutme_login)));
	}

	@Test
	public void loggingInWithAnotherAccountFromLogoutRestoresTheRowsAndTheHubShowsIt() throws Exception {
		loggedIn("13777000023", "pass23");
		Store.User other = server.store.register("13777000024", "pass24");
		other.avatar = server.root() + "img/avatar-other.png";
		MainTabActivity main = openMineTab();
		settle();
		ShadowActivity.IntentForResult opened = openSettings(main);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened.intent).setup().get();
		settings.findViewById(R.id.button_logout).performClick();
		ShadowActivity.IntentForResult login = shadowOf(settings).getNextStartedActivityForResult();

		LoginActivity loginScreen = login(login.intent, "13777000024", "pass24");
		waitFor(loginScreen::isFinishing);
		shadowOf(settings).receiveResult(login.intent, shadowOf(loginScreen).getResultCode(), null);
		assertEquals(View.VISIBLE, settings.findViewById(R.id.button_logout).getVisibility());
		assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_change_password).getVisibility());
		settings.findViewById(R.id.layout_back).performClick();
		assertEquals(100, shadowOf(settings).getResultCode());
		shadowOf(main).receiveResult(opened.intent, 100, null);
		AvatarImageView avatar = (AvatarImageView) hub(main).findViewById(R.id.iv_aboutme_user_img);
		waitFor(() -> other.avatar.equals(avatar.getImageURL()));
		assertEquals("13777000024", text(hub(main), R.id.tv_aboutme_login));
	}
}
