/*
 * Checks the instalment popup on the goods detail screen and what the buy button does with it.
 * plan() opens the popup and lays it out. The tests then read the down payment and monthly amount
 * as the ratio and term change, and compare them with worked figures. Buying while logged out
 * leads to login. After the lifecycle restarts and the leave-school date is fetched again, buying
 * leads to the receiver form with the plan in its extras. A plan that ends after that date is
 * refused.
 */
package com.peldebex.client.goods;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.login.LoginActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

import static com.peldebex.client.goods.GoodsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsBuyTest extends AppTestBase {

	/** Taps the screen's buy button and returns the instalment popup, its preset choices bound. */
	static View plan(GoodsDetailActivity activity) {
		activity.findViewById(R.id.btn_buy).performClick();
		View popup = GoodsScreens.popup().getContentView();
		// Lays out from the popup's root so its views are measured and bound before the tests read
		// them.
		GoodsScreens.layout(popup.getRootView());
		return popup;
	}

	@Test
	public void planPopupWorksOutTheFiguresAndBuyChecksLoginThenOpensTheReceiverForm() throws Exception {
		PrefsHelper.setLoginIslogin(false);
		ActivityController<GoodsDetailActivity> controller = GoodsScreens.detail("1001");
		GoodsDetailActivity activity = controller.get();
		View popup = plan(activity);
		// 金色 16G at 4588 asks at least 20 % down: the 0 and 10 % ratios are hidden.
		assertEquals(View.GONE, popup.findViewById(R.id.rdo_down_payment_ratio_0).getVisibility());
		assertEquals(View.GONE, popup.findViewById(R.id.rdo_down_payment_ratio_1).getVisibility());
		assertTrue(((RadioButton) popup.findViewById(R.id.rdo_down_payment_ratio_2)).isChecked());
		assertEquals("售价：￥ 4588", text(popup, R.id.tv_popup_price));
		// 12 months at 0.8 %: (4588 - 917.60) / 12 + 36.70.
		assertEquals("¥ 917.60", text(popup, R.id.tv_down_payment_ratio));
		// 20 % of 4588 is 917.60; 3670.40 / 12 = 305.87 and 4588 × 0.8 % = 36.70, which add to
		// 342.57.
		assertEquals("¥ 342.57", text(popup, R.id.tv_amount));
		// 6 months at 0.5 %, then 30 % down.
		GoodsScreens.choose(popup.findViewById(R.id.lay_specification), 1);
		// 3670.40 / 6 = 611.73, plus 4588 × 0.5 % = 22.94, gives 634.67.
		assertEquals("¥ 634.67", text(popup, R.id.tv_amount));
		popup.findViewById(R.id.rdo_down_payment_ratio_3).performClick();
		assertEquals("¥ 1376.40", text(popup, R.id.tv_down_payment_ratio));
		// A 30 % down payment is 1376.40; 3211.60 / 6 = 535.27, plus 22.94, gives 558.21.
		assertEquals("¥ 558.21", text(popup, R.id.tv_amount));

		// While logged out, the buy button sends the user to login instead of the receiver form.
		popup.findViewById(R.id.btn_buy).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Back from logging in, the leave-school date is fetched again.
		Store.User user = GoodsScreens.customer(server, "13800000611");
		GoodsScreens.leavesSchoolIn(server, user, 60);
		// Cycling the lifecycle through restart, as when coming back from login, must make the
		// screen fetch the leave-school date again.
		controller.pause().stop().restart().start().resume();
		waitFor(() -> activity.leaveSchoolDate != null);
		popup = plan(activity);
		popup.findViewById(R.id.btn_buy).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(GoodsInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1001", next.getStringExtra("_id"));
		assertEquals("100101", next.getStringExtra("p_id"));
		assertEquals("12", next.getStringExtra("month"));
		// fq_rate is the down-payment ratio as a fraction, 20 % here. shoufu and yuegong repeat
		// the popup figures without the currency sign.
		assertEquals("0.2", next.getStringExtra("fq_rate"));
		assertEquals("917.60", next.getStringExtra("shoufu"));
		assertEquals("342.57", next.getStringExtra("yuegong"));
		// Principal 305.87 plus service fee 36.70 adds up to the monthly 342.57.
		assertEquals("（本金 ￥305.87+ 服务费 ￥36.70）", next.getStringExtra("fuwufei"));
		assertEquals("苹果 iPhone 6 金色 16G ", next.getStringExtra("title"));
		assertEquals(server.root() + "img/iphone6_1.png", next.getStringExtra("url"));
	}

	@Test
	public void goodsWithThreeTermsTicksTheLastOne() throws Exception {
		// 2999 × 20 % = 599.80; 2399.20 / 15 = 159.95, plus 2999 × 0.9 % = 26.99, gives 186.94.
		View popup = plan(GoodsScreens.detail("1007").get());
		// 索尼 A5100 offers 6, 9 and 15 months: 15 months at 0.9 %, (2999 - 599.80) / 15 + 26.99.
		assertEquals("¥ 186.94", text(popup, R.id.tv_amount));
	}

	@Test
	public void aPlanEndingAfterLeavingSchoolIsRefused() throws Exception {
		Store.User user = GoodsScreens.customer(server, "13800000612");
		// With the leave-school value set to 1, the preselected 12-month plan ends too late, so
		// buy shows the refusal dialog and starts nothing.
		GoodsScreens.leavesSchoolIn(server, user, 1);
		GoodsDetailActivity activity = GoodsScreens.detail("1001").get();
		waitFor(() -> activity.leaveSchoolDate != null);
		plan(activity).findViewById(R.id.btn_buy).performClick();
		assertEquals("分期时间不能超过毕业时间!",
				text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.dialog_message));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
