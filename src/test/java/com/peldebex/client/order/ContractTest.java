/*
 * Drives the contract screen that an order row's contract button opens, against the in-process
 * `server` from AppTestBase. openContract waits for the order list, taps the first row's button
 * and builds the OrderPactActivity from the captured for-result intent. signPopup then opens the
 * signing popup that holds the submit and e-mail controls. The three tests cover a successful
 * signature fed back into the list, a refusal when the handheld-statement proof is missing, and
 * validation of the mail-to address.
 */
package com.peldebex.client.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.mine.order.OrderActivity;
import com.peldebex.client.mine.order.OrderPactActivity;
import com.peldebex.client.mine.upprove.UploadImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static com.peldebex.client.order.OrderListTest.list;
import static com.peldebex.client.order.OrderListTest.text;
import static com.peldebex.client.order.OrderListTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContractTest extends AppTestBase {

	/** Opens the orders, taps the first row's contract button and opens the contract it starts. */
	private static OrderPactActivity openContract(OrderActivity orders, String button) throws Exception {
		// Only a goods order's button is checked to start the contract for request code 120; the
		// loan test below builds its activity by hand because it expects 121.
		waitForRows(orders, 1);
		View row = Shop.row(list(orders), 0);
		assertEquals(button, text(row, R.id.upload_button));
		row.findViewById(R.id.upload_button).performClick();
		ShadowActivity.IntentForResult started = shadowOf(orders).getNextStartedActivityForResult();
		assertEquals(120, started.requestCode);
		return Robolectric.buildActivity(OrderPactActivity.class, started.intent).setup().get();
	}

	/**
	 * Tapping the sign layout shows a popup, and the latest popup's content view holds the submit
	 * button and the e-mail field used by the tests.
	 */
	private static View signPopup(OrderPactActivity pact) {
		pact.findViewById(R.id.pact_sign_ll).performClick();
		return Shop.popup().getContentView();
	}

	@Test
	public void agreeingSignsTheContractAndTheListShowsTheNewState() throws Exception {
		Store.User user = Shop.customer(server, "13800000201");
		// The handheld-statement proof is what lets signing go through; the second test leaves it
		// out and is refused.
		server.profiles.addProof(user.id, "手持声明");
		JSONObject order = Shop.phoneOrder(server, user);
		OrderActivity orders = OrderListTest.open(null);
		OrderPactActivity pact = openContract(orders, "签订合同");
		// A goods order passes up_type "peldebex" and loads the fenqixieyi agreement page from the
		// server's base URL.
		assertEquals("peldebex", pact.getIntent().getStringExtra("up_type"));
		assertEquals(order.getString("order_sn"), pact.getIntent().getStringExtra("order_sn"));
		assertEquals(View.VISIBLE, pact.findViewById(R.id.pact_sign_ll).getVisibility());
		assertEquals(server.baseUrl() + "user/xieyi.jsp?type=fenqixieyi",
				shadowOf((WebView) pact.findViewById(R.id.activity_pact_webview)).getLastLoadedUrl());

		signPopup(pact).findViewById(R.id.sign_pact_submit_tv).performClick();
		// Submitting finishes the contract screen with result 120, and the server moves the order
		// from awaiting contract to pending review (待审核).
		waitFor(pact::isFinishing);
		assertEquals(120, shadowOf(pact).getResultCode());
		assertEquals("待审核", server.orders.byOrderSn(order.getString("order_sn")).getString("zt"));

		// The list only learns of the signature when it receives the result. The intent the
		// contract was started with identifies the original request, so the list's result handling
		// for code 120 runs.
		shadowOf(orders).receiveResult(pact.getIntent(), 120, null);
		// The adapter count includes header views (see waitForRows), so with the one header, 2
		// means the single order. The wait also needs row 0 to show the new status.
		waitFor(() -> list(orders).getAdapter().getCount() == 2
				&& "待审核".equals(text(Shop.row(list(orders), 0), R.id.order_status)));
		OrderPactActivity again = openContract(orders, "已签订合同");
		// Once the order has left the awaiting state, its button reads 已签订合同 and the reopened
		// contract hides the sign layout, so it cannot be signed twice.
		assertEquals(View.GONE, again.findViewById(R.id.pact_sign_ll).getVisibility());
	}

	@Test
	public void withoutTheHandheldStatementSigningIsRefusedAndOpensTheProofUploads() throws Exception {
		Store.User user = Shop.customer(server, "13800000202");
		JSONObject loan = Shop.bookLoan(server, user);
		OrderActivity orders = OrderListTest.open(1);
		waitForRows(orders, 1);
		Shop.row(list(orders), 0).findViewById(R.id.upload_button).performClick();
		ShadowActivity.IntentForResult started = shadowOf(orders).getNextStartedActivityForResult();
		// A loan order, listed when order_type is 1, starts its contract for request code 121
		// instead of the goods code 120.
		assertEquals(121, started.requestCode);
		OrderPactActivity pact = Robolectric.buildActivity(OrderPactActivity.class, started.intent).setup().get();

		signPopup(pact).findViewById(R.id.sign_pact_submit_tv).performClick();
		// With no proof on file, submitting shows the message dialog instead of finishing, and the
		// order keeps its 待签订合同 state on the server.
		AlertDialog dialog = OrderListTest.emptyDialog(null);
		assertTrue(text(dialog.getWindow().getDecorView(), R.id.loanamount_no_records_tv).startsWith("没有上传手持声明"));
		assertEquals("待签订合同", server.orders.byOrderSn(loan.getString("order_sn")).getString("zt"));

		// The dialog's button sends the user to the proof uploads for this loan, with up_type
		// "geinihua" and the same order_sn, and closes the contract screen.
		dialog.getWindow().findViewById(R.id.loanamount_no_records_btn).performClick();
		Intent upload = shadowOf(pact).getNextStartedActivity();
		assertEquals(UploadImageActivity.class.getName(), upload.getComponent().getClassName());
		assertEquals("geinihua", upload.getStringExtra("up_type"));
		assertEquals(loan.getString("order_sn"), upload.getStringExtra("order_sn"));
		assertTrue(pact.isFinishing());
	}

	@Test
	public void theContractIsMailedToAValidAddressOnly() throws Exception {
		Store.User user = Shop.customer(server, "13800000203");
		JSONObject order = Shop.phoneOrder(server, user);
		OrderPactActivity pact = openContract(OrderListTest.open(null), "签订合同");
		View popup = signPopup(pact);
		EditText email = (EditText) popup.findViewById(R.id.sign_pact_et);

		// A blank-only address counts as empty and is rejected with the please-enter toast before
		// any format check.
		email.setText(" ");
		popup.findViewById(R.id.sign_pact_email_linear).performClick();
		assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast());
		// "buyer@qq" has no dot in its domain, so it fails the format check and raises a different
		// toast from the empty case.
		email.setText("buyer@qq");
		popup.findViewById(R.id.sign_pact_email_linear).performClick();
		assertEquals("邮箱地址格式不正确", ShadowToast.getTextOfLatestToast());

		email.setText("buyer@qq.com");
		popup.findViewById(R.id.sign_pact_email_linear).performClick();
		// Other dialogs may be shown first, so the wait holds until the latest one is the
		// loading-style dialog carrying view_loading_tv.
		waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.view_loading_tv) != null);
		Dialog done = ShadowDialog.getLatestDialog();
		assertEquals("合同发送成功！", text(done.getWindow().getDecorView(), R.id.view_loading_tv));
		// The server records every mailed address on the order, so exactly one entry proves that
		// the two rejected addresses were never sent.
		assertEquals("[\"buyer@qq.com\"]",
				server.orders.byOrderSn(order.getString("order_sn")).getJSONArray("mails").toJSONString());
	}
}
