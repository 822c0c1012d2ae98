/*
 * Starts MainTabActivity against the stub server and checks the shell around the tabs. It covers
 * application setup, each tab's label, colour and icon as the selection moves, and child tab
 * activities following the host's pause. It also covers the two-second double-Back exit and the
 * version check. The version tests raise the catalogue's versionCode above the device's 1
 * (asserted in the first test), so an upgrade dialog appears. Its buttons then lead to a download
 * and install intent, a missing-card toast, or a finish when the update is forced.
 */
package com.peldebex.client.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.MainTabActivity;
import com.peldebex.client.R;
import com.peldebex.client.SoftApplication;
import com.peldebex.client.cache.CacheManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shell: app start with its five tabs, double Back to exit, the version check at start. */
public class AppStartTest extends AppTestBase {

	@After
	public void restoreVersion() {
		// Several tests set versionCode 2 and forcedUpdate "1" on the shared stub catalogue, so
		// both are reset here. Later tests then start on the same-version path, where no dialog is
		// shown.
		server.catalogue.versionCode = 1;
		server.catalogue.forcedUpdate = "0";
	}

	@Test
	public void startShowsFiveTabsWhoseIconsAndLabelsFollowTheSelection() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		settle();
		// SoftApplication.onCreate: device info, image loader on the Volley queue
		assertEquals(1, SoftApplication.instance.getDeviceInfo().versionCode);
		assertNotNull(CacheManager.getInstance().getImageLoader());

		TabHost host = (TabHost) main.findViewById(R.id.maintabhost);
		TabWidget tabs = host.getTabWidget();
		// The TabWidget has one child view per tab, and this checks all five of them.
		assertEquals(5, tabs.getChildCount());
		assertTab(main, tabs, 0, "首页", true, R.drawable.footbar_home_selected);
		assertTab(main, tabs, 1, "分类", false, R.drawable.footbar_classification);

		// After the switch, tab 0 must drop back to its plain icon and grey text, so the tab views
		// are restyled on every change, not only when they are built.
		host.setCurrentTab(3);
		assertTab(main, tabs, 0, "首页", false, R.drawable.footbar_home);
		assertTab(main, tabs, 3, "帮助", true, R.drawable.footbar_help_selected);
		assertTab(main, tabs, 4, "我的", false, R.drawable.footbar_wd);
	}

	/**
	 * Each tab is checked three ways: its label text; its current text colour against the resource
	 * colour picked by the selected flag; and its icon, by the resource id the shadow records for
	 * the drawable.
	 */
	private static void assertTab(MainTabActivity main, TabWidget tabs, int i, String label, boolean selected, int icon) {
		TextView text = (TextView) tabs.getChildAt(i).findViewById(R.id.tv_tab_button_text);
		assertEquals(label, text.getText().toString());
		int colour = main.getResources().getColor(selected ? R.color.white : R.color.unselected_textview_text_color);
		assertEquals(colour, text.getCurrentTextColor());
		ImageView image = (ImageView) tabs.getChildAt(i).findViewById(R.id.tab_icon);
		assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tabActivitiesAreResumedAndPausedWithTheHost() {
		ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
		// The private localActivityManager field is read by reflection, and its current activity
		// is the home tab's child activity.
		LocalActivityManager tabs = ReflectionHelpers.getField(controller.get(), "localActivityManager");
		Activity home = tabs.getCurrentActivity();
		// The child has no controller of its own, so its resumed flag is read from Activity's
		// mResumed field by reflection.
		assertTrue(ReflectionHelpers.<Boolean>getField(home, "mResumed"));
		// Only the host is paused here, so the child reaching not-resumed shows the host forwards
		// its pause.
		controller.pause();
		assertFalse(ReflectionHelpers.<Boolean>getField(home, "mResumed"));
	}

	@Test
	public void secondBackWithinTwoSecondsExits() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		// The first press only shows the exit toast and leaves the activity running.
		pressBack(main);
		assertEquals("再按一次退出示例商城", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		// the window closes after 2 s: the next press only warns again
		ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
		// 2100 ms on the looper clock is past the 2 s window, so this press counts as a new first
		// press: a second toast is shown and nothing finishes.
		pressBack(main);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing());

		// This press comes straight after the previous one, inside the window, so the activity
		// finishes.
		pressBack(main);
		assertTrue(main.isFinishing());
	}

	private static void pressBack(MainTabActivity main) {
		// Only ACTION_DOWN is sent, so the exit handling must act on the key-down alone.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void sameVersionShowsNothingAtStart() throws Exception {
		Robolectric.buildActivity(MainTabActivity.class).setup();
		// With catalogue versionCode 1 equal to the device's, the check at start leaves both the
		// dialog and the toast empty.
		settle();
		assertNull(upgradeDialog());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	/** The shown "升级提示" dialog, or null (the home screen's progress dialog is an AlertDialog too). */
	private static AlertDialog upgradeDialog() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Every shown dialog is scanned and matched on both isShowing and its title, so the
			// upgrade prompt is found whatever order the dialogs were opened in.
			if (dialog instanceof AlertDialog && dialog.isShowing()
					&& "升级提示".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	@Test
	public void newerVersionDownloadsTheFileAndStartsTheInstall() throws Exception {
		// A mounted card lets the download write under the external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		server.catalogue.versionCode = 2;
		final MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		// The dialog appears only after the version reply arrives, so the test waits for it
		// instead of reading it at once.
		waitFor(() -> upgradeDialog() != null);
		AlertDialog dialog = upgradeDialog();
		assertEquals("有新的版本是否升级？", shadowOf(dialog).getMessage().toString());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The install intent is started only after the download ends, so the test waits for it.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The intent's data URI path names the downloaded file, ExampleApp/apk/temp.apk under
		// external storage. A non-zero length shows that bytes were written.
		File apk = new File(install.getData().getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "ExampleApp/apk/temp.apk"), apk);
		assertTrue(apk.length() > 0);
		// An optional update leaves the app running after the install starts.
		assertFalse(main.isFinishing());
	}

	@Test
	public void withoutAStorageCardTheDownloadFails() throws Exception {
		// With the card removed, confirming leads to the 升级失败 toast and no install intent.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		server.catalogue.versionCode = 2;
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		waitFor(() -> upgradeDialog() != null);
		upgradeDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "升级失败，请插入SD卡".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void cancellingAForcedUpdateExits() throws Exception {
		server.catalogue.versionCode = 2;
		// forcedUpdate "1" marks the update as required, so the negative button must end the app
		// rather than just close the dialog.
		server.catalogue.forcedUpdate = "1";
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		waitFor(() -> upgradeDialog() != null);
		upgradeDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		assertTrue(main.isFinishing());
	}
}
