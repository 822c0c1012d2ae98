/*
 * Drives the bill screen against the stub server. Each test seeds a customer with an order or a
 * loan, opens BillActivity, waits for the list to fill, and reads the header and period rows back
 * as text. When a test switches bill type, it reads the result through emptyDialogText, which also
 * closes that dialog. The last test points the app's base URL at a path that does not exist, so
 * the first request fails.
 */
package com.peldebex.client.bill;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.framwork.config.AppConfig;
import com.peldebex.client.mine.about.AboutMeActivity;
import com.peldebex.client.mine.bill.BillActivity;
import com.peldebex.client.order.Shop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.text.SimpleDateFormat;
import java.util.Locale;

import stubserver.Orders;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class BillTest extends AppTestBase {

	/**
	 * Casts the view under id to TextView and returns its text as a String, so assertEquals
	 * compares strings rather than CharSequence objects.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static ListView list(BillActivity activity) {
		return (ListView) activity.findViewById(R.id.lv_bill);
	}

	/**
	 * The list holds one row more than the number of periods: the header, which the tests read as
	 * row -1. So 12 periods means an adapter count of 13, and the wait ends only once the whole
	 * schedule has arrived.
	 */
	private static void waitForPeriods(BillActivity activity, int periods) throws Exception {
		waitFor(() -> list(activity).getAdapter().getCount() == periods + 1);
	}

	/**
	 * Waits until an alert dialog exists and its layout contains the message view, because the
	 * dialog can be built after the click returns and an earlier read would find no view.
	 */
	private static String emptyDialogText() throws Exception {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.dialog_message) != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = text(dialog.getWindow().getDecorView(), R.id.dialog_message);
		// Taps the positive button before returning so the dialog closes and does not stay over
		// the screen that the later assertions read.
		dialog.getWindow().findViewById(R.id.btn_positive).performClick();
		return message;
	}

	@Test
	public void myBillFromTheHubShowsTheOrderAndOneRowPerPeriod() throws Exception {
		Store.User user = Shop.customer(server, "13800000401");
		JSONObject order = Shop.phoneOrder(server, user);
		// Approves the order and marks period 1 repaid, so the header should count 1 period paid
		// and 11 unpaid.
		server.orders.approve(order.getString("order_sn"));
		server.orders.repaid(order.getString("order_sn"), 1);
		// Enters through the profile hub: the bill row must start BillActivity, and that same
		// intent then builds the screen.
		AboutMeActivity hub = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
		hub.findViewById(R.id.ll_mime_bill).performClick();
		Intent intent = shadowOf(hub).getNextStartedActivity();
		assertEquals(BillActivity.class.getName(), intent.getComponent().getClassName());
		BillActivity bill = Robolectric.buildActivity(BillActivity.class, intent).setup().get();
		waitForPeriods(bill, 12);

		View header = Shop.row(list(bill), -1);
		assertEquals("我的账单", text(bill.getWindow().getDecorView(), R.id.tv_title));
		assertEquals("苹果 iPhone 6", text(header, R.id.bill_product_name));
		assertEquals(order.getString("order_sn"), text(header, R.id.bill_number));
		assertEquals(order.getString("add_time"), text(header, R.id.bill_order_time));
		assertEquals("共12期", text(header, R.id.bill_deadline));
		assertEquals("1期", text(header, R.id.bill_deadline_yes));
		assertEquals("11期", text(header, R.id.bill_deadline_no));
		assertEquals("￥4588", text(header, R.id.bill_order_price));

		View first = Shop.row(list(bill), 0);
		assertEquals("第1期：", text(first, R.id.bill_qishu));
		String[] due = text(first, R.id.bill_Issues_time).split("-");
		// The short date is the day and then the month, each parsed as an integer to drop leading
		// zeros, followed by 月. For parts x, 03 and 07 the expected text is 73月.
		assertEquals(Integer.parseInt(due[2]) + "" + Integer.parseInt(due[1]) + "月", text(first, R.id.bill_last_time));
		// Each period's amount is principal plus service charge, 306 + 37 = 343, with no overdue
		// fine because period 1 is repaid.
		assertEquals("￥343", text(first, R.id.bill_Current_Balance));
		assertEquals("￥306", text(first, R.id.bill_principal));
		assertEquals("￥37", text(first, R.id.bill_serve_charge));
		assertEquals("￥0", text(first, R.id.bill_overdue_fine));
		assertEquals("还款完成", text(first, R.id.bill_status));
		assertEquals("待还款", text(Shop.row(list(bill), 1), R.id.bill_status));

		// This customer has no loan bill. Switching to that tab must show the empty dialog, yet
		// still change the title and reveal the no-data layout.
		bill.findViewById(R.id.tab_gift).performClick();
		assertEquals("抱歉，没有找到相关账单！", emptyDialogText());
		assertEquals("给你花的账单", text(bill.getWindow().getDecorView(), R.id.tv_title));
		assertEquals(View.VISIBLE, bill.findViewById(R.id.ll_nodata).getVisibility());
	}

	@Test
	public void withoutAGoodsBillTheLoanBillShowsAndTheMenuSwitchesBack() throws Exception {
		Store.User user = Shop.customer(server, "13800000402");
		JSONObject loan = Shop.bookLoan(server, user);
		server.orders.approve(loan.getString("order_sn"));
		Calendar approved = Calendar.getInstance();
		// Sets approve_time on the returned loan object to 45 days back, formatted as yyyy-MM-dd.
		// The assertions below then expect the first period to be overdue and to carry a fine.
		approved.add(Calendar.DAY_OF_MONTH, -45);
		loan.put("approve_time", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(approved.getTime()));
		// Opened without an intent, the screen finds no goods bill for this user and is expected
		// to show the loan bill instead.
		BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
		waitForPeriods(bill, 6);

		View header = Shop.row(list(bill), -1);
		assertEquals("给你花的账单", text(bill.getWindow().getDecorView(), R.id.tv_title));
		assertEquals("随时随地给你花： 买书", text(header, R.id.bill_product_name));
		assertEquals(loan.getString("order_sn"), text(header, R.id.bill_number));
		assertEquals("共6期", text(header, R.id.bill_deadline));
		assertEquals("6期", text(header, R.id.bill_deadline_no));
		assertEquals("￥1200.00", text(header, R.id.bill_order_price));
		View first = Shop.row(list(bill), 0);
		assertEquals("已逾期", text(first, R.id.bill_status));
		assertNotEquals("￥0", text(first, R.id.bill_overdue_fine));
		// 1200 over 6 periods gives a principal of 200 per period.
		assertEquals("￥200", text(first, R.id.bill_principal));
		assertEquals("￥18", text(first, R.id.bill_serve_charge));
		assertEquals("待还款", text(Shop.row(list(bill), 1), R.id.bill_status));

		// Opens the title menu and picks its first entry, which switches back to the goods bill.
		// This user has none, so the empty dialog shows and the title changes back.
		bill.findViewById(R.id.zc_driving_list_title_operator).performClick();
		((ViewGroup) Shop.popup().getContentView()).getChildAt(0).performClick();
		assertEquals("抱歉，没有找到相关账单！", emptyDialogText());
		assertEquals("我的账单", text(bill.getWindow().getDecorView(), R.id.tv_title));
	}

	@Test
	public void anEmptyMenuPickAfterAFirstBillShowsTheEmptyDialog() throws Exception {
		Store.User user = Shop.customer(server, "13800000403");
		JSONObject order = Shop.phoneOrder(server, user);
		server.orders.approve(order.getString("order_sn"));
		BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
		waitForPeriods(bill, 12);

		// Cancels the order only after the first load, so the list already holds a bill when the
		// menu pick comes back empty.
		server.orders.setState(order.getString("order_sn"), Orders.CANCELLED);
		bill.findViewById(R.id.zc_driving_list_title_operator).performClick();
		((ViewGroup) Shop.popup().getContentView()).getChildAt(0).performClick();
		assertEquals("抱歉，没有找到相关账单！", emptyDialogText());
		assertEquals("我的账单", text(bill.getWindow().getDecorView(), R.id.tv_title));
	}

	@Test
	public void aFailedFirstRequestClosesTheLoadingDialog() throws Exception {
		Shop.customer(server, "13800000404");
		// Rewrites the shared AppConfig base URL to a path the stub server does not serve, which
		// makes the bill request fail.
		AppConfig.getInstance().baseUrl = server.root() + "gone/";
		Robolectric.buildActivity(BillActivity.class).setup();
		// The loading dialog must close on failure. waitFor gives the failing callback time to run
		// before the assertion.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
