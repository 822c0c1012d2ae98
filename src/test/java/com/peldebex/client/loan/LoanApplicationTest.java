/*
 * Tests the consumption-loan application screen LoanTypeActivity against the stub server.
 * loggedInUser builds an account with a complete profile, a leave-school year two years ahead and
 * a known trade password. open starts the screen with a purpose and waits for its replies, and
 * fill types the amount and password and submits. The tests follow a correct application into the
 * repayment plan, the checks that refuse input, and the two server states that stop an
 * application.
 */
package com.peldebex.client.loan;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.mine.info.InfoPersonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 给你花 application (LoanTypeActivity): checks, profile sections, order limit, trade password. */
public class LoanApplicationTest extends AppTestBase {

	/**
	 * Keeps each account's phone distinct within a run.
	 */
	private static final AtomicInteger PHONES = new AtomicInteger();

	/** A logged-in user with a complete profile (leaving school in two years) and trade password 135790. */
	static Store.User loggedInUser() {
		// Phones count up from 15940000000, so each call in a run registers a new number.
		Store.User user = server.store.register(String.valueOf(15940000000L + PHONES.incrementAndGet()), "pass123");
		server.profiles.completeProfile(user.id);
		// The leave-school year is set relative to the current year, so the leave_time asserted
		// later stays two years ahead whenever the test runs.
		server.profiles.person(user.id).put("lixiaoshijian_nian", Calendar.getInstance().get(Calendar.YEAR) + 2);
		user.tradePassword = "135790";
		PrefsHelper.setUserId(user.id);
		PrefsHelper.setLoginIslogin(true);
		PrefsHelper.setAccount(user.phone);
		return user;
	}

	/** Opened from the purposes tab; waits for the order count and the profile replies. */
	static LoanTypeActivity open() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanTypeActivity.class).putExtra("loan_name", "买衣服");
		final LoanTypeActivity activity = Robolectric.buildActivity(LoanTypeActivity.class, intent).setup().get();
		// Waits until the submit button has a listener and leaveTime is set, the markers that the
		// replies have been applied; settle then lets other pending work finish.
		waitFor(() -> activity.findViewById(R.id.submit_btn).hasOnClickListeners() && activity.leaveTime != null);
		settle();
		return activity;
	}

	static void fill(LoanTypeActivity activity, String amount, String tradePassword) {
		((EditText) activity.findViewById(R.id.edittext_amount)).setText(amount);
		((EditText) activity.findViewById(R.id.edittext_remark)).setText(tradePassword);
		// The trade password was typed into the remark field.
		activity.findViewById(R.id.submit_btn).performClick();
	}

	@Test
	public void rightTradePasswordOpensTheRepaymentPlanWithTheApplication() throws Exception {
		loggedInUser();
		LoanTypeActivity activity = open();
		assertEquals("买衣服", ((TextView) activity.findViewById(R.id.edit_item_name)).getText().toString());
		// second_option picks the category that reaches the plan as type "生活".
		activity.findViewById(R.id.second_option).performClick();
		fill(activity, "1200", "135790");
		waitFor(() -> activity.isFinishing());
		Intent plan = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoanRefundActivity.class.getName(), plan.getComponent().getClassName());
		assertEquals("生活", plan.getStringExtra("type"));
		assertEquals("买衣服", plan.getStringExtra("yongtu"));
		assertEquals("1200", plan.getStringExtra("jine"));
		assertEquals("张三", plan.getStringExtra("user_true"));
		// leave_time is the year set on the profile followed by "-7-30".
		assertEquals((Calendar.getInstance().get(Calendar.YEAR) + 2) + "-7-30", plan.getStringExtra("leave_time"));
	}

	@Test
	public void blanksAmountRangeAndWrongTradePasswordAreRefused() throws Exception {
		loggedInUser();
		LoanTypeActivity activity = open();
		fill(activity, "", "135790");
		assertEquals("消费金额不能为空", ShadowToast.getTextOfLatestToast());
		// Amounts 499 and 2001 are both refused with the range toast, while 800 passes the amount
		// check below.
		fill(activity, "499", "135790");
		assertEquals("消费金额为500-2000元", ShadowToast.getTextOfLatestToast());
		fill(activity, "2001", "135790");
		assertEquals("消费金额为500-2000元", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.edit_item_name)).setText(" ");
		// An item name of a single space is refused as empty, so the check ignores whitespace.
		fill(activity, "800", "135790");
		assertEquals("消费项目不能为空", ShadowToast.getTextOfLatestToast());

		((EditText) activity.findViewById(R.id.edit_item_name)).setText("买资料");
		// A wrong password is refused only after a server round trip, so the toast is awaited, and
		// no next screen is started.
		fill(activity, "800", "000000");
		waitFor(() -> "交易密码不正确！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void emptyProfileOrAnOpenOrderStopsTheApplication() throws Exception {
		loggedInUser();
		// Clearing the server's stored person object leaves the account without basic data.
		server.profiles.person(PrefsHelper.getUserId()).clear();
		LoanTypeActivity activity = open();
		fill(activity, "800", "135790");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请完善基本信息！", ((TextView) dialog.getWindow().findViewById(R.id.card_age_text)).getText().toString());
		// The dialog's camera_directions view acts as its button: it starts the basic-information
		// screen with the GoodsInfo extra and finishes this screen.
		dialog.getWindow().findViewById(R.id.camera_directions).performClick();
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals(InfoPersonActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("GoodsInfo", edit.getStringExtra("GoodsInfo"));
		assertTrue(activity.isFinishing());

		server.profiles.completeProfile(PrefsHelper.getUserId());
		// An open order with qishu "3" is added after the profile is restored, so the order limit
		// is the only thing stopping this application.
		server.orders.addLoanOrder(PrefsHelper.getUserId(), Collections.singletonMap("qishu", "3"));
		activity = open();
		fill(activity, "800", "135790");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("99订单已达上限，等待审核！", ((TextView) dialog.getWindow().findViewById(R.id.card_age_text)).getText().toString());
	}
}
