/*
 * Runs HomeActivity against the stub catalogue, where five goods are recommended, and checks how
 * banners, goods, hot words and the IP are bound. It then checks that each link starts the right
 * screen, reading each started intent once through started(). The refresh and offline tests mark
 * goods 1003 as recommended on the server. A fresh fetch then yields six goods, so a count of five
 * proves the cached reply was used. The @After hook unmarks 1003 so startHome can keep waiting for
 * five.
 */
package com.peldebex.client.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.category.SearchActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.goods.GoodsDetailActivity;
import com.peldebex.client.goods.model.Goods;
import com.peldebex.client.home.parser.HomeResponseParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: banners and recommended goods from the server, its links, refresh, offline start. */
public class HomeTest extends AppTestBase {

	@After
	public void restoreCatalogue() {
		// startHome waits for exactly five goods, which holds only while 1003 is unrecommended, so
		// this restores the flag after each test.
		server.catalogue.goods("1003").put("recommend", false);
	}

	private static HomeActivity startHome() throws Exception {
		final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		waitFor(() -> home.goods.size() == 5);
		return home;
	}

	private static String started(HomeActivity home, String extra) {
		Intent intent = shadowOf(home).getNextStartedActivity();
		// This takes the next started intent, which consumes it, and joins the class name with the
		// named string extra. For example "…GoodsDetailActivity 1002", or the name alone when
		// extra is null.
		return intent.getComponent().getClassName() + (extra == null ? "" : " " + intent.getStringExtra(extra));
	}

	@Test
	public void showsBannersAndRecommendedGoodsAndKeepsHotWordsAndIp() throws Exception {
		HomeActivity home = startHome();
		assertEquals("苹果 iPhone 6", ((Goods) home.goods.get(0)).goods_name);
		assertEquals("4588", ((Goods) home.goods.get(0)).shop_price);
		assertEquals(3, home.pager.getAdapter().getCount());
		// Banner image URLs are built on the stub server's root, so the expected value uses
		// server.root().
		assertEquals(server.root() + "img/banner_iphone.png", ((com.peldebex.client.home.bean.HomeImgBean) home.bannerImages.get(0)).img_url);
		// The hot words are kept in prefs as one comma-joined string.
		assertEquals("iPhone,小米,笔记本,相机,手环,华为", PrefsHelper.getHomeHotSearch());
		// The IP lands in prefs apart from the home reply, so it is waited for rather than
		// asserted at once.
		waitFor(() -> "127.0.0.1".equals(PrefsHelper.getIpAddress()));
	}

	@Test
	public void goodsRowBannerSearchAndShortcutsOpenTheirScreens() throws Exception {
		HomeActivity home = startHome();
		ListView list = (ListView) home.findViewById(R.id.lv_home);
		// the header row opens nothing
		list.performItemClick(null, 0, 0);
		assertNull(shadowOf(home).getNextStartedActivity());
		// List position 2 leads to goods 1002.
		list.performItemClick(null, 2, 2);
		assertEquals(GoodsDetailActivity.class.getName() + " 1002", started(home, "intent_goods_id"));

		// The second banner page opens goods 1004.
		home.pageViews[1].findViewById(R.id.iv_adv).performClick();
		assertEquals(GoodsDetailActivity.class.getName() + " 1004", started(home, "intent_goods_id"));

		home.findViewById(R.id.iv_title_search).performClick();
		assertEquals(SearchActivity.class.getName(), started(home, null));

		// getView(0) builds a fresh header view. Each of its four shortcut icons is clicked in
		// turn, and started() consumes each intent, so every icon is checked on its own.
		View header = list.getAdapter().getView(0, null, list);
		for (int id : new int[] {R.id.ll_icon_1, R.id.ll_icon_2, R.id.ll_icon_3, R.id.ll_icon_4}) {
			header.findViewById(id).performClick();
			assertEquals(GuideActivity.class.getName(), started(home, null));
		}
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.findViewById(R.id.btn_img_back).performClick();
		// The guide screen's back button simply finishes it.
		assertTrue(guide.isFinishing());
	}

	@Test
	public void pullToRefreshShowsTheServersNewList() throws Exception {
		final HomeActivity home = startHome();
		// The server now lists six recommended goods, so reaching six proves the refresh fetched a
		// new list.
		server.catalogue.goods("1003").put("recommend", true);
		// what the layout does on a pull: show the spinner and call its refresh listener
		home.refreshLayout.setRefreshing(true);
		home.onRefresh();
		waitFor(() -> home.goods.size() == 6);
		// One second on the looper clock is enough for the spinner to be turned off after the
		// reply.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertFalse(home.refreshLayout.isRefreshing());
	}

	@Test
	public void offlineStartShowsTheCachedReply() throws Exception {
		// The online start leaves the five-goods reply in the cache.
		HomeActivity online = startHome();
		// a later error reply leaves the cached page as it was
		String error = "{\"errorCode\":1,\"message\":\"系统维护中\"}";
		// An errorCode 1 reply goes through the callback directly; the offline count of five shows
		// it did not replace the cache.
		new HomeDataCallback(online, true).onResult(HomeResponseParser.parseHomeResponse(error), error);
		// so does a reply that holds no object
		new HomeDataCallback(online, true).onResult(HomeResponseParser.parseHomeResponse(""), "");
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info the app sees no connection, so the next start shows the
		// failure toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		server.catalogue.goods("1003").put("recommend", true);

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		settle();
		assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
		// The server would now return six goods, so five with three banners means the page came
		// from the cache.
		assertEquals(5, home.goods.size());
		assertEquals(3, home.pager.getAdapter().getCount());
	}
}
