/*
 * Checks that only an approved goods order opens the shipment tracking screen. It also checks that
 * the screen shows the carrier, tracking number, status, goods and price from the server, and
 * loads the courier page in its WebView.
 */
package com.peldebex.client.order;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.mine.order.LogisticsDetailsActivity2;
import com.peldebex.client.mine.order.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

import static com.peldebex.client.order.OrderListTest.list;
import static com.peldebex.client.order.OrderListTest.text;
import static com.peldebex.client.order.OrderListTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LogisticsTest extends AppTestBase {

	@Test
	public void anApprovedOrderIsTrackedAndOneNotApprovedIsNot() throws Exception {
		Store.User user = Shop.customer(server, "13800000301");
		JSONObject shipped = Shop.phoneOrder(server, user);
		// Only the first order is approved; the second, made after it, stays unapproved.
		server.orders.approve(shipped.getString("order_sn"));
		Shop.phoneOrder(server, user);
		OrderActivity orders = OrderListTest.open(null);
		waitForRows(orders, 2);

		// The list shows the newest order first, so row 0 is the unapproved order, and tapping its
		// tracking button starts nothing.
		Shop.row(list(orders), 0).findViewById(R.id.shipping_details).performClick();
		assertNull(shadowOf(orders).getNextStartedActivity());

		// Row 1 is the older, approved order, shown as 审核通过, and its tracking button starts
		// LogisticsDetailsActivity2.
		View row = Shop.row(list(orders), 1);
		assertEquals("审核通过", text(row, R.id.order_status));
		row.findViewById(R.id.shipping_details).performClick();
		Intent intent = shadowOf(orders).getNextStartedActivity();
		assertEquals(LogisticsDetailsActivity2.class.getName(), intent.getComponent().getClassName());

		LogisticsDetailsActivity2 tracking = Robolectric.buildActivity(LogisticsDetailsActivity2.class, intent).setup().get();
		View screen = tracking.getWindow().getDecorView();
		// The details arrive asynchronously, so the test waits for the carrier name before reading
		// the other fields.
		waitFor(() -> "顺丰速运".equals(text(screen, R.id.company)));
		assertEquals(shipped.getString("kuaididanhao"), text(screen, R.id.tracking_number));
		assertEquals("已发货", text(screen, R.id.status));
		assertEquals("苹果 iPhone 6", text(screen, R.id.goods_name));
		assertEquals("总金额 :￥4588", text(screen, R.id.price));
		// The tracking page is loaded from the server root rather than from baseUrl(), and is
		// keyed by the order's kuaididanhao.
		assertEquals(server.root() + "kuaidi?danhao=" + shipped.getString("kuaididanhao"),
				shadowOf((WebView) tracking.findViewById(R.id.goods_webview)).getLastLoadedUrl());
		// The tracking WebView is expected to use the default cache mode.
		assertEquals(WebSettings.LOAD_DEFAULT, ((WebView) tracking.findViewById(R.id.goods_webview)).getSettings().getCacheMode());
	}
}
