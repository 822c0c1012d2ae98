/*
 * Checks the goods list screen against the stub catalogue. open() starts it with an optional type
 * and brand. The tests then wait until the ids in goodsList match an expected order after price
 * and sales sorting, paging by scroll, and a pull-to-refresh. One test changes a SKU price on the
 * server and restores it in a finally block.
 */
package com.peldebex.client.goods;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.goods.model.Goods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GoodsListTest extends AppTestBase {

	static GoodsActivity open(String type, String brand) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class);
		// Without a type, neither extra is set, which opens the unfiltered list; a type with a
		// null brand filters by type only.
		if (type != null) {
			intent.putExtra("goods_type", type);
			intent.putExtra("goods_brand", brand);
		}
		return Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
	}

	/** The goods ids the list holds, in order. */
	static List<String> ids(GoodsActivity activity) {
		List<String> ids = new ArrayList<String>();
		// goodsList holds untyped entries, each cast to Goods to read its id.
		for (Object goods : activity.goodsList) {
			ids.add(((Goods) goods)._id);
		}
		return ids;
	}

	static void waitForList(final GoodsActivity activity, final String expected) throws Exception {
		// Compares the list's toString, such as [1001, 1002], so the ids must match in exact
		// order.
		waitFor(() -> ids(activity).toString().equals(expected));
	}

	static View row(ListView list, int position) {
		GoodsScreens.layout(list);
		// Child views exist only for visible rows, so the adapter position is offset by the first
		// visible one.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	@Test
	public void categoryListSortsByPriceBothWaysAndOpensTheDetail() throws Exception {
		GoodsActivity activity = open("智能手机", null);
		waitForList(activity, "[1001, 1002, 1003]");
		View row = row(activity.goodsListView, 0);
		assertEquals("苹果 iPhone 6", ((TextView) row.findViewById(R.id.item_home_goods_title)).getText().toString());
		assertEquals("4588", ((TextView) row.findViewById(R.id.home_price_text)).getText().toString());
		assertEquals(" x12", ((TextView) row.findViewById(R.id.item_home_goods_month)).getText().toString());

		// The first price tap orders high to low, putting 1001 at 4588 ahead of 1003; the second
		// tap reverses the order.
		activity.findViewById(R.id.layout_tab_price).performClick();
		waitForList(activity, "[1001, 1003, 1002]");
		activity.findViewById(R.id.layout_tab_price).performClick();
		waitForList(activity, "[1002, 1003, 1001]");

		row = row(activity.goodsListView, 1);
		// In the low-to-high order, position 1 is 1003, the id the detail screen must receive.
		activity.goodsListView.performItemClick(row, 1, 1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1003", next.getStringExtra("intent_goods_id"));
	}

	@Test
	public void brandFilterAndSalesOrderWithScrollToTheEndLoadingTheNextPage() throws Exception {
		GoodsActivity brand = open("智能穿戴", "小米");
		waitForList(brand, "[1008]");

		GoodsActivity activity = open(null, null);
		waitForList(activity, "[1001, 1002, 1003, 1004, 1005, 1006]");
		activity.findViewById(R.id.layout_tab_sales).performClick();
		// Sorting by sales puts 1008 first and still fills a page of 6.
		waitForList(activity, "[1008, 1001, 1002, 1003, 1004, 1005]");
		// A scroll that ends with the last row in sight asks for page 2 in the same order.
		row(activity.goodsListView, 0);
		// The list's own scroll listener is read by reflection, so the test can report an idle
		// scroll directly.
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(activity.goodsListView, "mOnScrollListener");
		scroll.onScrollStateChanged(activity.goodsListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitForList(activity, "[1008, 1001, 1002, 1003, 1004, 1005, 1006, 1007]");
		// Page 3 is empty: nothing more is added.
		scroll.onScrollStateChanged(activity.goodsListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle();
		assertEquals(8, activity.goodsList.size());
	}

	@Test
	public void pullToRefreshShowsTheServersNewPrice() throws Exception {
		JSONObject sku = server.catalogue.sku("100801");
		GoodsActivity activity = open("智能穿戴", "小米");
		waitForList(activity, "[1008]");
		// Changes the instalment price on the server's SKU; the refresh must pick it up as
		// shop_price.
		sku.put("fenqijiage", 69);
		try {
			activity.onRefresh();
			waitFor(() -> "69".equals(((Goods) activity.goodsList.get(0)).shop_price));
			assertEquals("69", ((TextView) row(activity.goodsListView, 0).findViewById(R.id.home_price_text)).getText().toString());
		} finally {
			// Puts the price back so later tests see the catalogue value of 79.
			sku.put("fenqijiage", 79);
		}
	}
}
