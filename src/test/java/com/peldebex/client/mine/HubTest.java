/*
 * Exercises AboutMeActivity as hosted in the 我的 tab of MainTabActivity. The tests cover the
 * logged-out prompt leading through the real login screen, what a logged-in hub shows, which
 * screen each row starts, and touch handling in its CustomScrollView. Screens the hub starts for a
 * result are read from, and answered through, MainTabActivity's shadow; plain starts are read from
 * the application's shadow.
 */
package com.peldebex.client.mine;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.peldebex.client.MainTabActivity;
import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.login.LoginActivity;
import com.peldebex.client.mine.about.AboutMeActivity;
import com.peldebex.client.mine.authInfo.AuthInfoActivity;
import com.peldebex.client.mine.bill.BillActivity;
import com.peldebex.client.mine.collect.CollectActivity;
import com.peldebex.client.mine.info.EditAddressActivity;
import com.peldebex.client.mine.info.InfoActivity;
import com.peldebex.client.mine.news.NewsActivity;
import com.peldebex.client.mine.order.OrderActivity;
import com.peldebex.client.mine.settings.SettingsActivity;
import com.peldebex.client.mine.view.CustomScrollView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HubTest extends MineTestBase {

	@Test
	public void loggedOutPromptLogsInThroughTheTabHostAndShowsAccountAndAvatar() throws Exception {
		// The account exists only on the server and is not logged in on the device, so the hub
		// shows the prompt.
		Store.User user = server.store.register("13777000001", "pass01");
		user.avatar = server.root() + "img/avatar-seed.png";
		MainTabActivity main = openMineTab();
		AboutMeActivity hub = hub(main);
		assertEquals("登录/注册", text(hub, R.id.tv_aboutme_login));
		// The message badge stays hidden while logged out.
		assertEquals(View.GONE, hub.findViewById(R.id.iv_aboutme_news_count).getVisibility());

		hub.findViewById(R.id.aboutme_user_no_login).performClick();
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("about", started.intent.getStringExtra("about"));
		LoginActivity login = login(started.intent, "13777000001", "pass01");
		waitFor(login::isFinishing);
		// After a successful login the login screen finishes with result code 100; the hub only
		// refreshes once main receives that code.
		assertEquals(100, shadowOf(login).getResultCode());

		shadowOf(main).receiveResult(started.intent, shadowOf(login).getResultCode(), null);
		// None of the user's three server messages has been seen, so the badge reads 3.
		waitFor(() -> user.avatar.equals(avatarUrl(hub)) && "3".equals(text(hub, R.id.iv_aboutme_news_count)));
		assertEquals("13777000001", text(hub, R.id.tv_aboutme_login));
	}

	@Test
	public void loggedInShowsAccountAvatarAndBadgeAtOnceAndRowsOpenTheirScreens() throws Exception {
		Store.User user = loggedIn("13777000002", "pass02");
		user.avatar = server.root() + "img/avatar-hub.png";
		// One of the three messages was seen before: the badge counts the new ones.
		PrefsHelper.setMessageSize(1);
		MainTabActivity main = openMineTab();
		AboutMeActivity hub = hub(main);
		assertEquals("13777000002", text(hub, R.id.tv_aboutme_login));
		// Three messages minus the one already seen gives a badge of 2.
		waitFor(() -> user.avatar.equals(avatarUrl(hub)) && "2".equals(text(hub, R.id.iv_aboutme_news_count)));
		assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_aboutme_news_count).getVisibility());

		// rows and screens are parallel arrays: the row at index i must start the screen at the
		// same index.
		int[] rows = {R.id.ll_mime_order, R.id.ll_mime_bill, R.id.ll_mine_collect, R.id.ll_mime_news,
				R.id.mime_personal_details, R.id.mime_auth_info, R.id.mime_shipping_address};
		Class<?>[] screens = {OrderActivity.class, BillActivity.class, CollectActivity.class, NewsActivity.class,
				InfoActivity.class, AuthInfoActivity.class, EditAddressActivity.class};
		for (int i = 0; i < rows.length; i++) {
			hub.findViewById(rows[i]).performClick();
			// These rows start plain activities; settings is started for a result, so it is read
			// from main instead.
			assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication())
					.getNextStartedActivity().getComponent().getClassName());
		}
		hub.findViewById(R.id.mime_settings).performClick();
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void aTouchAfterAScrollClearOfTheEdgesStartsWithoutAJump() throws Exception {
		AboutMeActivity hub = hub(openMineTab());
		settle();
		CustomScrollView scroll = (CustomScrollView) hub.findViewById(R.id.personal_scrollView);
		View content = scroll.getChildAt(0);
		// The content must be more than 20 px taller than the viewport so that scrolling to 10 is
		// possible.
		assertTrue(content.getHeight() > scroll.getHeight() + 20);
		int top = content.getTop();
		// a gesture in the middle of the page, ending near the top of the screen
		scroll.scrollTo(0, 10);
		int[] first = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int action : first) {
			// Every event of the first gesture is at x 100 and y 20.
			scroll.onTouchEvent(MotionEvent.obtain(0, 0, action, 100, 20, 0));
		}
		// back at the top, a new touch lower down that has not moved yet
		scroll.scrollTo(0, 0);
		// The down and move are at the same y of 300, so a correct handler has no distance to
		// scroll.
		scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
		scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 300, 0));
		// The content's top must not move from where it was before any touch.
		assertEquals(top, content.getTop());
	}
}
