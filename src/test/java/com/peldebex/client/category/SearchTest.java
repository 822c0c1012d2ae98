/*
 * Drives the search screen against the stub server. The tests cover results for a name,
 * recommended goods when nothing matches, the hot-word grid filled from preferences, and a history
 * that survives a new screen. Every test starts from start(), which seeds three hot words first.
 * Searches go through search(), which waits for the activity to swap in a new result list.
 */
package com.peldebex.client.category;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.category.parser.SearchParser;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.goods.GoodsDetailActivity;
import com.peldebex.client.weight.HorizontalListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: results by name, recommendations when none found, hot words, the SQLite history. */
public class SearchTest extends AppTestBase {

	private static SearchActivity start() {
		// The three comma-separated hot words must be in preferences before the screen is created,
		// since a later test expects a grid of 3.
		PrefsHelper.setHomeHotSearch("iPhone,小米,笔记本");
		return Robolectric.buildActivity(SearchActivity.class).setup().get();
	}

	private static void search(final SearchActivity search, String words) throws Exception {
		search.searchInput.setText(words);
		// Keeps the current list reference. The wait ends when resultItems points to another
		// object, so it relies on each reply replacing the list rather than filling the old one.
		final Object before = search.resultItems;
		search.findViewById(R.id.submit).performClick();
		waitFor(() -> search.resultItems != before);
	}

	private static String openedGoods(SearchActivity search) {
		Intent intent = shadowOf(search).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("intent_goods_id");
	}

	private static boolean shown(SearchActivity search, int id) {
		return search.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void findsGoodsByNameKeepsHistoryAndAHistoryEntrySearchesAgain() throws Exception {
		SearchActivity search = start();
		search(search, "小米");
		assertEquals(2, search.resultItems.size());
		assertEquals("小米手环 智能穿戴", search.resultItems.get(1).goods_name);
		assertTrue(shown(search, R.id.lv_search_result));
		// Position 1 is the second result, whose goods id is expected to be 1008.
		search.resultList.performItemClick(null, 1, 1);
		assertEquals("1008", openedGoods(search));

		search(search, "iphone");
		ListView history = (ListView) search.findViewById(R.id.history);
		// History lists the newest search first: iphone, then the earlier 小米.
		assertEquals("iphone", history.getAdapter().getItem(0));
		assertEquals("小米", history.getAdapter().getItem(1));
		// Clearing the box brings the history panel back.
		search.searchInput.setText("");
		assertTrue(shown(search, R.id.search_history_layout));

		// the history is kept in the database: a new screen shows it, and an entry searches again
		search = start();
		history = (ListView) search.findViewById(R.id.history);
		final SearchActivity again = search;
		// Tapping the second history entry fills the box, searches again and moves that word to
		// the top.
		history.performItemClick(null, 1, 1);
		waitFor(() -> again.resultItems.size() == 2);
		assertEquals("小米", again.searchInput.getText().toString());
		assertEquals("小米", history.getAdapter().getItem(0));
	}

	@Test
	public void noMatchShowsTheRecommendedGoods() throws Exception {
		SearchActivity search = start();
		// A word with no match leaves the results empty and shows 5 recommended goods instead.
		search(search, "冰箱");
		assertEquals(0, search.resultItems.size());
		assertTrue(shown(search, R.id.no_result));
		assertEquals(5, search.recommendItems.size());
		HorizontalListView recommended = (HorizontalListView) search.findViewById(R.id.lv_hot);
		recommended.performItemClick(null, 0, 0);
		assertEquals("1001", openedGoods(search));
	}

	@Test
	public void replyWithoutItemsShowsAnEmptyList() throws Exception {
		SearchActivity search = start();
		// errorCode 0 with no items field: the callback must treat the missing list as empty
		// rather than fail.
		String reply = "{\"errorCode\":0,\"message\":\"\"}";
		new SearchResultCallback(search).onResult(new SearchParser().parse(reply), reply);
		// Lets the posted UI work run before the rows are counted.
		settle();
		assertEquals(0, search.resultList.getAdapter().getCount());
	}

	@Test
	public void hotWordFillsTheBoxAndABlankSearchIsRefused() throws Exception {
		SearchActivity search = start();
		LinearLayout container = (LinearLayout) search.findViewById(R.id.history_container);
		// The hot-word grid is the last child of the history container; its 3 cells match the 3
		// words put in preferences.
		GridView words = (GridView) container.getChildAt(container.getChildCount() - 1).findViewById(R.id.keyword_grid);
		assertEquals(3, words.getAdapter().getCount());
		((CheckBox) words.getChildAt(1).findViewById(R.id.text)).performClick();
		settle();
		assertEquals("小米", search.searchInput.getText().toString());

		// Whitespace alone counts as blank: a toast asks for a name and no screen is started.
		search.searchInput.setText("  ");
		search.findViewById(R.id.submit).performClick();
		assertEquals("请输入要查询的商品名字", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());
	}
}
