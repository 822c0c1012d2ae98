/*
 * Robolectric tests for LoanRefundActivity, the repayment plan opened after a loan application,
 * run against the stub server with a user logged in before each test. Each test builds the screen
 * from the extras the application passes and waits for the figures to fill. It then drives the
 * term or date popup, the agreement tick box and the submit button. Finally it checks the figures
 * shown and the loan order the server stores.
 */
package com.peldebex.client.loan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.login.XieYiActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import stubserver.Orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 还款计划 (LoanRefundActivity): 分期还 / 随意还 figures from the rates, agreement, date limit, submit. */
public class LoanRefundTest extends AppTestBase {

	/**
	 * Id of the user logged in by logIn; the stub server's loan orders are looked up under it.
	 */
	private String userId;

	@Before
	public void logIn() {
		userId = LoanApplicationTest.loggedInUser().id;
	}

	/** Opened as the application opens it after the trade password was accepted. */
	private LoanRefundActivity open(String leaveTime) throws Exception {
		// jine 1000 is the amount every figure below derives from; leave_time comes in the
		// year-6-30 form that inYears builds, or as a day string.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanRefundActivity.class)
				.putExtra("type", "网购").putExtra("yongtu", "买衣服").putExtra("jine", "1000")
				.putExtra("user_true", "张三").putExtra("leave_time", leaveTime);
		final LoanRefundActivity activity = Robolectric.buildActivity(LoanRefundActivity.class, intent).setup().get();
		// Ready once the amount field has text and the screen's orderCount reads 0, the count for
		// a user with no orders yet.
		waitFor(() -> text(activity, R.id.credit_amount_tv).length() > 0 && activity.orderCount == 0);
		return activity;
	}

	@Test
	public void instalmentPlanListsMonthsAndSubmitCreatesTheLoanOrder() throws Exception {
		LoanRefundActivity activity = open(inYears(2));
		// 4 months preset: 1000/4 principal, 1.8% fee of the amount a month
		assertEquals("¥ 250.00", text(activity, R.id.credit_amount_tv));
		assertEquals("¥ 18.00", text(activity, R.id.credit_loan_term_tv));
		assertEquals("¥ 268.00", text(activity, R.id.credit_repay_total_tv));

		activity.findViewById(R.id.flexible_detail).performClick();
		settle();
		GridView grid = popupGrid();
		// The popup lists 2 to 12 months, 11 cells, so position 10 is 12个月.
		assertEquals(Arrays.asList("2个月", "3个月", "4个月", "5个月", "6个月", "7个月", "8个月", "9个月", "10个月",
				"11个月", "12个月"), cells(grid));
		// 12 months is matched exactly, not as the 1 month it contains
		pick(grid, 10);
		latestPopup().getContentView().findViewById(R.id.sub_btn).performClick();
		assertEquals("12个月", text(activity, R.id.flexible_detail));
		// 1000 / 12 = 83.333 shows as 83.33; the fee for 12 months is 12.00, and the total is
		// their sum, 95.33.
		assertEquals("¥ 83.33", text(activity, R.id.credit_amount_tv));
		assertEquals("¥ 12.00", text(activity, R.id.credit_loan_term_tv));
		assertEquals("¥ 95.33", text(activity, R.id.credit_repay_total_tv));

		// Ticking through the link text counts as agreeing, just as the box does in the other
		// tests.
		activity.findViewById(R.id.protocol_checkbox_link).performClick();
		activity.findViewById(R.id.sub_book_one_btn).performClick();
		waitFor(() -> activity.isFinishing());
		assertEquals(LoanSuccessActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		JSONObject order = server.orders.loanOrders(userId).get(0);
		assertEquals("分期还", order.getString("repay_mode"));
		assertEquals("12", order.getString("qishu"));
		assertEquals("买衣服", order.getString("yongtu"));
		assertEquals("网购", order.getString("type"));
		// benjin is the monthly principal, compared within 0.01 because it is stored unrounded.
		assertEquals(83.33, Double.parseDouble(order.getString("benjin")), 0.01);
	}

	@Test
	public void freeDateListsDatesAndChargesDailyInterestUpToTheChosenDate() throws Exception {
		LoanRefundActivity activity = open(inYears(2));
		activity.findViewById(R.id.order_loan_text).performClick();
		// Free repayment starts at the date 9 days ahead, and the fee 5.00 is 1000 × 0.05% × 10,
		// counting 10 days for that date.
		assertEquals(day(9), text(activity, R.id.order_repay_detail));
		assertEquals("¥ 5.00", text(activity, R.id.credit_loan_term_tv)); // 0.05% a day, 10 days

		activity.findViewById(R.id.order_repay_detail).performClick();
		settle();
		GridView grid = popupGrid();
		List<String> dates = cells(grid);
		// 45 dates, one per day, from 7 to 51 days ahead.
		assertEquals(45, dates.size());
		assertEquals(day(7), dates.get(0));
		assertEquals(day(51), dates.get(44));
		// Position 5 is 7 + 5 = 12 days ahead. The fee counts 13 days, 1000 × 0.05% × 13 = 6.50,
		// which added to 1000 gives 1006.50.
		pick(grid, 5);
		latestPopup().getContentView().findViewById(R.id.sub_btn).performClick();
		assertEquals(day(12), text(activity, R.id.order_repay_detail));
		assertEquals("¥ 6.50", text(activity, R.id.credit_loan_term_tv));
		assertEquals("¥ 1006.50", text(activity, R.id.credit_repay_total_tv));

		activity.findViewById(R.id.protocol_checkbox).performClick();
		activity.findViewById(R.id.sub_book_one_btn).performClick();
		waitFor(() -> activity.isFinishing());
		JSONObject order = server.orders.loanOrders(userId).get(0);
		assertEquals("随意还", order.getString("repay_mode"));
		// Free repayment is a single period ending on the picked date.
		assertEquals("1", order.getString("qishu"));
		assertEquals(day(12), order.getString("end_date"));
	}

	@Test
	public void offlineInstalmentModeAndPopupWorkWithoutTheRates() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the rates never arrive, so the figures are read right after setup
		// instead of through open's wait.
		shadowOf(cm).setActiveNetworkInfo(null);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanRefundActivity.class)
				.putExtra("type", "网购").putExtra("yongtu", "买衣服").putExtra("jine", "1000")
				.putExtra("user_true", "张三").putExtra("leave_time", inYears(2));
		LoanRefundActivity activity = Robolectric.buildActivity(LoanRefundActivity.class, intent).setup().get();
		activity.findViewById(R.id.flexible_loan_text).performClick();
		// The preset 4 months still give 1000 / 4 = 250.00, but with no rate the fee stays 0.00.
		assertEquals("¥ 250.00", text(activity, R.id.credit_amount_tv));
		assertEquals("¥ 0.00", text(activity, R.id.credit_loan_term_tv));

		activity.findViewById(R.id.flexible_detail).performClick();
		settle();
		// Without the rates the popup offers 1 to 6 months instead of 2 to 12.
		assertEquals(Arrays.asList("1个月", "2个月", "3个月", "4个月", "5个月", "6个月"), cells(popupGrid()));
	}

	@Test
	public void submitNeedsAgreementAndAPlanEndingBeforeLeavingSchool() throws Exception {
		// A leave-school date 60 days ahead is sooner than the end of the preset 4-month plan.
		LoanRefundActivity activity = open(day(60));
		activity.findViewById(R.id.sub_book_one_btn).performClick();
		assertEquals("协议未同意", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.item_book).performClick();
		Intent agreement = shadowOf(activity).getNextStartedActivity();
		assertEquals(XieYiActivity.class.getName(), agreement.getComponent().getClassName());
		// The type geinihua is the one AgreementTest maps to the 给你花 loan agreement page.
		assertEquals("geinihua", agreement.getStringExtra("type"));

		// 4 months end after the leave-school date two months away
		activity.findViewById(R.id.protocol_checkbox).performClick();
		activity.findViewById(R.id.sub_book_one_btn).performClick();
		assertEquals("分期时间不能超过毕业时间！", dialogMessage());
		settle();
		// settle lets any pending request finish before the check that no order reached the
		// server.
		assertEquals(Collections.emptyList(), server.orders.loanOrders(userId));
	}

	@Test
	public void refusedOrderShowsTheServerMessageAndSubmitWorksAgain() throws Exception {
		LoanRefundActivity activity = open(inYears(2));
		// another order goes in after the screen loaded the count
		JSONObject other = server.orders.addLoanOrder(userId, Collections.singletonMap("qishu", "2"));
		activity.findViewById(R.id.protocol_checkbox).performClick();
		for (int i = 0; i < 2; i++) {
			// Resetting the toasts makes each round wait for a fresh message, which shows the
			// button works again after a refusal.
			ShadowToast.reset();
			activity.findViewById(R.id.sub_book_one_btn).performClick();
			waitFor(() -> "99订单已达上限，等待审核！".equals(ShadowToast.getTextOfLatestToast()));
		}
		// Once the other order is rejected the server accepts, leaving 2 orders: the rejected one
		// and the new one.
		server.orders.setState(other.getString("order_sn"), Orders.REJECTED);
		activity.findViewById(R.id.sub_book_one_btn).performClick();
		waitFor(() -> activity.isFinishing());
		assertEquals(2, server.orders.loanOrders(userId).size());
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String day(int days) {
		// Local date the given number of days from today, in the yyyy-MM-dd form the screen shows
		// and the order stores.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	static String inYears(int years) {
		// June 30 of a later year, month not zero-padded, as passed in leave_time.
		return (Calendar.getInstance().get(Calendar.YEAR) + years) + "-6-30";
	}

	static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return ((TextView) dialog.getWindow().findViewById(R.id.message)).getText().toString();
	}

	private static GridView popupGrid() {
		return (GridView) latestPopup().getContentView().findViewById(R.id.term_grid_view);
	}

	private static List<String> cells(GridView grid) {
		// One entry per child view the grid currently holds, in position order.
		String[] texts = new String[grid.getChildCount()];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = ((TextView) grid.getChildAt(i).findViewById(R.id.text)).getText().toString();
		}
		return Arrays.asList(texts);
	}

	/** Taps the cell; the grid then rebinds its rows, which reports the checked one. */
	private static void pick(GridView grid, int position) throws Exception {
		grid.getChildAt(position).findViewById(R.id.text).performClick();
		settle();
	}
}
