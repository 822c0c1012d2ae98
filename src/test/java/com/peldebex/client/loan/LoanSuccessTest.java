/*
 * Robolectric test for the step after a loan order. The order is put on the stub server first.
 * Then the success screen's order button opens OrderActivity, which is built from the captured
 * intent and must list that order under the 给你花 title.
 */
package com.peldebex.client.loan;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.mine.order.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After a loan order: "view order" opens my orders on the 给你花 tab, which lists the new order. */
public class LoanSuccessTest extends AppTestBase {

	@Test
	public void viewOrderListsTheNewLoanOrder() throws Exception {
		Store.User user = LoanApplicationTest.loggedInUser();
		// the order the repayment plan screen just submitted
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("type", "网购");
		fields.put("yongtu", "买衣服");
		fields.put("jine", "1000");
		fields.put("repay_mode", "分期还");
		fields.put("benjin", "333.33334");
		fields.put("lixi", "20.0");
		fields.put("hkze", "353.33334");
		fields.put("qishu", "3");
		fields.put("end_date", "");
		// The server assigns the order_sn that the listed row must show.
		JSONObject order = server.orders.addLoanOrder(user.id, fields);

		LoanSuccessActivity success = Robolectric.buildActivity(LoanSuccessActivity.class).setup().get();
		success.findViewById(R.id.loan_order_btn).performClick();
		Intent intent = shadowOf(success).getNextStartedActivity();
		assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());
		// order_type 1 selects the loan order list; the success screen closes once it has opened
		// it.
		assertEquals(1, intent.getIntExtra("order_type", 0));
		assertTrue(success.isFinishing());

		OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
		final ListView list = (ListView) orders.findViewById(R.id.activity_order_lv);
		// Header and footer views count as list items, so one data row means the count minus both
		// is 1.
		waitFor(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
		assertEquals("给你花的订单", ((TextView) orders.findViewById(R.id.common_top_title)).getText().toString());
		// Data rows follow the headers in the list's adapter, so the new order sits at the header
		// count.
		android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("订单编号: " + order.getString("order_sn"), ((TextView) row.findViewById(R.id.order_no)).getText().toString());
		assertEquals("买衣服", ((TextView) row.findViewById(R.id.order_usage)).getText().toString());
	}
}
