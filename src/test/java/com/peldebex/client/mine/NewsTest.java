/*
 * Checks the message list. NewsActivity must show the user's three server messages as unread,
 * opening one must mark it read in MessageDao and hide the hub's badge, and clearing must ask for
 * confirmation first. The first test keeps an ActivityController for MainTabActivity so it can
 * stop the tab host while the news screen is in front and restart it afterwards.
 */
package com.peldebex.client.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.peldebex.client.MainTabActivity;
import com.peldebex.client.R;
import com.peldebex.client.framwork.db.dao.MessageDao;
import com.peldebex.client.mine.about.AboutMeActivity;
import com.peldebex.client.mine.news.NewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends MineTestBase {

	/** Each row as "type|content|time|unread". */
	private static List<String> rows(NewsActivity news) {
		// A row counts as unread when its readIv is visible and as read otherwise.
		ListView list = (ListView) news.findViewById(R.id.listView);
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.type)).getText() + "|"
					+ ((TextView) row.findViewById(R.id.add_time)).getText() + "|"
					+ (row.findViewById(R.id.readIv).getVisibility() == View.VISIBLE ? "unread" : "read"));
		}
		return rows;
	}

	private static NewsActivity openNews() throws Exception {
		NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
		// The adapter stays empty until the server's messages arrive, so polling waits for at
		// least one row; the null check comes first.
		waitFor(() -> news.findViewById(R.id.listView) != null
				&& ((ListView) news.findViewById(R.id.listView)).getAdapter().getCount() > 0);
		return news;
	}

	@Test
	public void messagesShowUnreadOpeningOneMarksItReadAndTheBadgeDrops() throws Exception {
		Store.User user = loggedIn("13777000041", "pass41");
		// The controller is kept, unlike in openMineTab, so that the lifecycle can be driven
		// later.
		ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
		TabHost tabHost = (TabHost) main.get().findViewById(R.id.maintabhost);
		tabHost.getTabWidget().getChildTabViewAt(4).performClick();
		AboutMeActivity hub = hub(main.get());
		waitFor(() -> "3".equals(text(hub, R.id.iv_aboutme_news_count)));
		hub.findViewById(R.id.ll_mime_news).performClick();
		assertEquals(NewsActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity().getComponent().getClassName());
		// Pausing and stopping main matches leaving the tab host for the news screen.
		main.pause().stop();

		NewsActivity news = openNews();
		assertEquals(Arrays.asList("系统消息|2016-03-01 09:00|unread", "活动通知|2016-03-05 10:30|unread",
				"还款提醒|2016-03-10 18:15|unread"), rows(news));
		// Position 1 is the second message; tapping it must finish the list screen.
		shadowOf((ListView) news.findViewById(R.id.listView)).performItemClick(1);
		assertTrue(news.isFinishing());
		// The state stored under the user's id plus "-2" becomes "0".
		assertEquals("0", MessageDao.getInstance(news).queryState(user.id + "-2"));

		// Restarting and resuming main brings the hub back to the front, and the test expects the
		// badge to be hidden.
		main.restart().start().resume();
		waitFor(() -> hub.findViewById(R.id.iv_aboutme_news_count).getVisibility() == View.GONE);
		NewsActivity again = openNews();
		// Only the second row changes to read; the others stay unread.
		assertEquals(Arrays.asList("系统消息|2016-03-01 09:00|unread", "活动通知|2016-03-05 10:30|read",
				"还款提醒|2016-03-10 18:15|unread"), rows(again));
	}

	@Test
	public void clearAsksToConfirmAndEmptiesTheList() throws Exception {
		loggedIn("13777000042", "pass42");
		NewsActivity news = openNews();
		news.findViewById(R.id.clear_layout).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认清除全部消息？", shadowOf(confirm).getMessage().toString());
		// The negative button must leave all three rows in place.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		assertEquals(3, ((ListView) news.findViewById(R.id.listView)).getAdapter().getCount());
		news.findViewById(R.id.clear_layout).performClick();
		// The positive button empties the list.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> ((ListView) news.findViewById(R.id.listView)).getAdapter().getCount() == 0);
	}
}
