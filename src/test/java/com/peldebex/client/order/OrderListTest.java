/*
 * Tests the order list screen and gives the other order tests their helpers. open builds the
 * activity either on its default goods list or, when order_type is 1, on the loan list.
 * waitForRows and emptyDialog poll through AppTestBase.waitFor until the asynchronous load has
 * filled the list or shown the no-records dialog. The tests check row figures, refresh order, menu
 * and tab switching, the empty case, a missing status, and button colours on rows reused across
 * refreshes.
 */
package com.peldebex.client.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.goods.GoodsDetailActivity;
import com.peldebex.client.mine.order.OrderActivity;
import com.peldebex.client.mine.order.OrderPactActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Orders;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class OrderListTest extends AppTestBase {

	/**
	 * Casts the found view to TextView, so an id that is missing from root or not a text view
	 * fails the test with an exception rather than an assertion.
	 */
	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * A null orderType leaves order_type unset, and the activity opens on the goods list titled
	 * 我的订单; 1 opens the loan list titled 给你花的订单.
	 */
	static OrderActivity open(Integer orderType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
		if (orderType != null) {
			intent.putExtra("order_type", orderType.intValue());
		}
		return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
	}

	static ListView list(OrderActivity activity) {
		return (ListView) activity.findViewById(R.id.activity_order_lv);
	}

	/** Waits until the list holds this many rows (its tab header aside). */
	static void waitForRows(final OrderActivity activity, final int rows) throws Exception {
		// The adapter is null until the first load completes. Its count also includes header
		// views, so one order behind one header view is a count of 2.
		waitFor(() -> list(activity).getAdapter() != null
				&& list(activity).getAdapter().getCount() == rows + list(activity).getHeaderViewsCount());
	}

	/** Waits for a message dialog (other than {@code previous}) to show. */
	static AlertDialog emptyDialog(final AlertDialog previous) throws Exception {
		// Passing the dialog already seen skips it, so a second no-records dialog can be awaited.
		// The id check tells the no-records dialog apart from other alert dialogs.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous
				&& ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.loanamount_no_records_tv) != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void goodsOrdersShowTheirFiguresRefreshAndOpenTheGoods() throws Exception {
		Store.User user = Shop.customer(server, "13800000101");
		JSONObject order = Shop.phoneOrder(server, user);
		OrderActivity activity = open(null);
		waitForRows(activity, 1);
		View row = Shop.row(list(activity), 0);
		assertEquals("我的订单", text(activity.getWindow().getDecorView(), R.id.common_top_title));
		assertEquals("订单编号: " + order.getString("order_sn"), text(row, R.id.order_no));
		assertEquals("待签订合同", text(row, R.id.order_status));
		assertEquals("苹果 iPhone 6", text(row, R.id.shop_name));
		// With the figures from Shop.phoneOrder, 20% of 4588 gives 917.60 down. The remaining
		// 3670.40 over 12 months is 305.87, plus 0.8% of 4588 (36.70), which makes 342.57 a month.
		assertEquals("￥917.60", text(row, R.id.shop_downPayment));
		assertEquals("￥342.57", text(row, R.id.shop_monthly));
		assertEquals("￥4588", text(row, R.id.shop_price));

		JSONObject newer = Shop.phoneOrder(server, user);
		// After a refresh the newer order takes row 0, so the list is ordered newest first.
		activity.onRefresh();
		waitForRows(activity, 2);
		row = Shop.row(list(activity), 0);
		assertEquals("订单编号: " + newer.getString("order_sn"), text(row, R.id.order_no));

		row.findViewById(R.id.order_layout).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
		// The goods id reaches the details screen as the string "1001", the goods_id given by
		// Shop.phoneOrder.
		assertEquals("1001", next.getStringExtra("intent_goods_id"));
	}

	@Test
	public void loanOrdersShowPurposeAmountMonthlyAndPeriods() throws Exception {
		Store.User user = Shop.customer(server, "13800000102");
		JSONObject loan = Shop.bookLoan(server, user);
		OrderActivity activity = open(1);
		waitForRows(activity, 1);
		View row = Shop.row(list(activity), 0);
		assertEquals("给你花的订单", text(activity.getWindow().getDecorView(), R.id.common_top_title));
		assertEquals("订单编号: " + loan.getString("order_sn"), text(row, R.id.order_no));
		assertEquals("买书", text(row, R.id.order_usage));
		assertEquals("￥1200.00", text(row, R.id.order_amount));
		// Shop.bookLoan sends 1200 over 6 periods: 200 principal plus 1.5% of 1200 (18.00) makes
		// 218.00 a month, and the six periods show as "x6".
		assertEquals("￥218.00", text(row, R.id.order_monthly));
		assertEquals("x6", text(row, R.id.order_number));
		assertEquals("签订合同", text(row, R.id.upload_button));
	}

	@Test
	public void menuSwitchesBetweenTheTwoLists() throws Exception {
		Store.User user = Shop.customer(server, "13800000103");
		Shop.phoneOrder(server, user);
		Shop.bookLoan(server, user);
		OrderActivity activity = open(null);
		waitForRows(activity, 1);

		activity.findViewById(R.id.common_top_menu_layout).performClick();
		ViewGroup menu = (ViewGroup) Shop.popup().getContentView();
		// In the top menu popup, child 1 switches to the loan list and child 0 back to the goods
		// list; each also changes the title.
		menu.getChildAt(1).performClick();
		// Goods and loan rows use different layouts, so the wait holds until row 0 has a view
		// found only in the new list's layout.
		waitFor(() -> Shop.row(list(activity), 0) != null && Shop.row(list(activity), 0).findViewById(R.id.order_usage) != null);
		assertEquals("买书", text(Shop.row(list(activity), 0), R.id.order_usage));
		assertEquals("给你花的订单", text(activity.getWindow().getDecorView(), R.id.common_top_title));

		activity.findViewById(R.id.common_top_menu_layout).performClick();
		menu = (ViewGroup) Shop.popup().getContentView();
		menu.getChildAt(0).performClick();
		waitFor(() -> Shop.row(list(activity), 0) != null && Shop.row(list(activity), 0).findViewById(R.id.shop_name) != null);
		assertEquals("苹果 iPhone 6", text(Shop.row(list(activity), 0), R.id.shop_name));
		assertEquals("我的订单", text(activity.getWindow().getDecorView(), R.id.common_top_title));
	}

	@Test
	public void noOrdersSwitchToTheLoanTabOnceThenShowTheEmptyDialog() throws Exception {
		// No orders exist at all. An empty goods list therefore switches once to the loan tab, and
		// only when that is empty too does the no-records dialog show.
		Shop.customer(server, "13800000104");
		OrderActivity activity = open(null);
		AlertDialog dialog = emptyDialog(null);
		assertEquals("给你花的订单", text(activity.getWindow().getDecorView(), R.id.common_top_title));
		assertEquals("抱歉，没有找到相关订单！", text(dialog.getWindow().getDecorView(), R.id.loanamount_no_records_tv));
		dialog.getWindow().findViewById(R.id.loanamount_no_records_btn).performClick();

		// Tapping the goods tab by hand does not switch back to loans: the title stays 我的订单 and a
		// fresh dialog appears.
		activity.findViewById(R.id.view_pact_tab_btn_my).performClick();
		AlertDialog again = emptyDialog(dialog);
		assertEquals("我的订单", text(activity.getWindow().getDecorView(), R.id.common_top_title));
		assertEquals("抱歉，没有找到相关订单！", text(again.getWindow().getDecorView(), R.id.loanamount_no_records_tv));
	}

	@Test
	public void aGoodsOrderWithoutAStatusStillShowsAndOpensItsContract() throws Exception {
		Store.User user = Shop.customer(server, "13800000105");
		String sn = Shop.phoneOrder(server, user).getString("order_sn");
		// Removing zt leaves the order without a status field, which the row shows as 未填写.
		server.orders.byOrderSn(sn).remove("zt");
		OrderActivity activity = open(null);
		waitForRows(activity, 1);
		View row = Shop.row(list(activity), 0);
		assertEquals("未填写", text(row, R.id.order_status));
		// With no status, the tracking button starts nothing, but the contract button still opens
		// a contract whose sign layout is hidden.
		row.findViewById(R.id.shipping_details).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		row.findViewById(R.id.upload_button).performClick();
		Intent pact = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(View.GONE, Robolectric.buildActivity(OrderPactActivity.class, pact).setup().get()
				.findViewById(R.id.pact_sign_ll).getVisibility());
	}

	@Test
	public void aRecycledGoodsRowLosesTheGreenOfTheContractButton() throws Exception {
		Store.User user = Shop.customer(server, "13800000106");
		String sn = Shop.phoneOrder(server, user).getString("order_sn");
		OrderActivity activity = open(null);
		waitForRows(activity, 1);
		assertEquals("签订合同", text(Shop.row(list(activity), 0), R.id.upload_button));

		// The reject state is set on the server, so after the refresh row 0 shows Orders.REJECTED
		// as its status text.
		server.orders.setState(sn, Orders.REJECTED);
		activity.onRefresh();
		waitFor(() -> Orders.REJECTED.equals(text(Shop.row(list(activity), 0), R.id.order_status)));
		// The row view is reused for the new data, so its contract button must be reset to
		// text_color2 rather than keep the colour from the earlier awaiting-contract binding.
		assertEquals(activity.getResources().getColor(R.color.text_color2),
				((TextView) Shop.row(list(activity), 0).findViewById(R.id.upload_button)).getCurrentTextColor());
	}

	@Test
	public void aRecycledLoanRowLosesTheGreenOfTheContractButton() throws Exception {
		Store.User user = Shop.customer(server, "13800000107");
		JSONObject loan = Shop.bookLoan(server, user);
		OrderActivity activity = open(1);
		waitForRows(activity, 1);
		assertEquals("签订合同", text(Shop.row(list(activity), 0), R.id.upload_button));

		server.orders.approve(loan.getString("order_sn"));
		activity.onRefresh();
		// Approving the loan turns its button into 已签订合同, and the reused row's button colour must
		// likewise return to text_color2.
		waitFor(() -> "已签订合同".equals(text(Shop.row(list(activity), 0), R.id.upload_button)));
		assertEquals(activity.getResources().getColor(R.color.text_color2),
				((TextView) Shop.row(list(activity), 0).findViewById(R.id.upload_button)).getCurrentTextColor());
	}
}
