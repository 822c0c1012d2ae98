/*
 * Walks an order from the receiver form to payment and into my orders, against the stub server.
 * form() opens GoodsInfoActivity with the extras the plan popup sends, and waits for a condition
 * chosen by each test on the profile flags saved in preferences. The tests check field validation,
 * the redirect to the first missing profile section, and the payment choice. They also check the
 * stock refusal and the order saved on the server. Stock changes are restored in a finally block.
 */
package com.peldebex.client.goods;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.SoftApplication;
import com.peldebex.client.goods.model.OrderInfo;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.mine.info.InfoPersonActivity;
import com.peldebex.client.mine.info.InfoStudentActivity;
import com.peldebex.client.mine.order.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.AuthEndpoints;
import stubserver.Store;

import static com.peldebex.client.goods.GoodsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsOrderTest extends AppTestBase {

	/** The receiver form as the plan popup opens it: 华为 荣耀6 Plus 白色 16G, 10 % down, 12 months. */
	static GoodsInfoActivity form(Callable<Boolean> ready) throws Exception {
		// The extras mirror what the plan popup sends, for goods 1003 with a 10 % down payment
		// over 12 months.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class);
		intent.putExtra("_id", "1003");
		intent.putExtra("p_id", "100301");
		intent.putExtra("month", "12");
		intent.putExtra("fq_rate", "0.1");
		intent.putExtra("title", "华为 荣耀6 Plus 白色 16G ");
		intent.putExtra("shoufu", "199.90");
		intent.putExtra("yuegong", "165.92");
		GoodsInfoActivity activity = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
		// A non-null userPhone means the user data has arrived. The caller's condition then waits
		// for whichever profile flags the test needs before the form is used.
		waitFor(() -> activity.userPhone != null && ready.call());
		settle();
		return activity;
	}

	/** The form has heard that the profile is complete. */
	static boolean complete() {
		// All five profile parts must be recorded in preferences for the form to count the profile
		// as complete.
		return PrefsHelper.hasBasicInfo() && PrefsHelper.hasNativeInfo() && PrefsHelper.hasClassmateInfo()
				&& PrefsHelper.isCertified() && PrefsHelper.hasDocuments();
	}

	/** A customer whose whole profile the server holds. */
	static Store.User completeCustomer(String phone) {
		Store.User user = GoodsScreens.customer(server, phone);
		// Fills the whole profile on the server and certifies the user, so the form's checks find
		// every section present.
		server.profiles.completeProfile(user.id);
		AuthEndpoints.of(server).certify(user.id);
		return user;
	}

	static void fill(GoodsInfoActivity activity, String name, String phone, String idCard) {
		activity.receiverNameInput.setText(name);
		activity.phoneInput.setText(phone);
		activity.idCardInput.setText(idCard);
	}

	static String submitAndToast(GoodsInfoActivity activity) {
		activity.findViewById(R.id.btn_book).performClick();
		// Returns the newest toast, which is the validation message raised by the click.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void receiverFormIsFilledCheckedSavedAndGoesOnToPayment() throws Exception {
		Store.User user = completeCustomer("13800000621");
		GoodsInfoActivity activity = form(GoodsOrderTest::complete);
		// The form is filled in advance from the saved profile and address.
		assertEquals("张三 13800000621 110101199901011234 北京大学 燕园一号楼101", activity.receiverNameInput.getText() + " "
				+ activity.phoneInput.getText() + " " + activity.idCardInput.getText() + " "
				+ activity.schoolInput.getText() + " " + activity.addressInput.getText());
		assertEquals("首付金额：￥199.90", text(activity, R.id.txt_down_payment));

		// Each invalid field in turn: an empty name, a Latin name, a 10-digit phone starting with
		// 2, and a 14-digit id number.
		fill(activity, "", "13800000621", "110101199901011234");
		assertEquals("请填写收货人姓名", submitAndToast(activity));
		fill(activity, "Tom", "13800000621", "110101199901011234");
		assertEquals("收货人姓名格式不正确！", submitAndToast(activity));
		fill(activity, "李四", "2380000062", "110101199901011234");
		assertEquals("联系电话格式不正确", submitAndToast(activity));
		fill(activity, "李四", "13900000621", "11010119990101");
		assertEquals("身份证号码格式不正确！", submitAndToast(activity));
		fill(activity, "李四", "13900000621", "110101199901015678");

		// With valid input, the submit opens payment and finishes the form.
		activity.findViewById(R.id.btn_book).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChoicePayMethodActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("华为 荣耀6 Plus 白色 16G ", next.getStringExtra("Submit_orders"));
		assertEquals("13800000621", next.getStringExtra("user_phone"));
		// The payment screen gets the profile's name and phone, not the receiver typed into the
		// form.
		assertEquals("张三", next.getStringExtra("user_name"));
		assertTrue(activity.isFinishing());
		OrderInfo order = ((SoftApplication) RuntimeEnvironment.getApplication()).getGoodsStore();
		// The order kept in the application holds the typed receiver, the campus, and the rate and
		// down payment from the intent.
		assertEquals("李四 110101199901015678 燕园校区 0.1 199.90", order.truename + " " + order.sfzhaoma + " "
				+ order.xiaoqu + " " + order.fq_rate + " " + order.shoufujine);
		// The receiver is saved as the user's address.
		waitFor(() -> "李四".equals(server.profiles.address(user.id).getString("truename")));
		assertEquals("110101199901015678", server.profiles.address(user.id).getString("sfzhaoma"));
	}

	@Test
	public void anIncompleteProfileOpensTheFirstMissingSection() throws Exception {
		GoodsScreens.customer(server, "13800000622");
		// A fresh customer has no profile, so no flags are awaited; basic info is the first
		// section missing.
		GoodsInfoActivity activity = form(() -> true);
		fill(activity, "李四", "13800000622", "110101199901015678");
		activity.schoolInput.setText("北京大学");
		activity.addressInput.setText("燕园一号楼101");
		activity.findViewById(R.id.btn_book).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请完善基本信息！", text(dialog.getWindow().getDecorView(), R.id.txt_dialog_content));
		dialog.getWindow().findViewById(R.id.btn_full_confirm).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(InfoPersonActivity.class.getName(), next.getComponent().getClassName());
		// The extra marks that the info screen was opened from this form.
		assertEquals("GoodsInfo", next.getStringExtra("GoodsInfo"));
		assertTrue(activity.isFinishing());

		// Basic and family info in place, the counsellor missing: the classmates section is next.
		Store.User user = completeCustomer("13800000623");
		// Blanking the counsellor name leaves the classmates section incomplete. The wait below
		// therefore leaves out the classmate and certification flags.
		server.profiles.student(user.id).put("daoyuanxingming", "");
		activity = form(() -> PrefsHelper.hasBasicInfo() && PrefsHelper.hasNativeInfo() && PrefsHelper.hasDocuments());
		activity.findViewById(R.id.btn_book).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请完善同学信息！", text(dialog.getWindow().getDecorView(), R.id.txt_dialog_content));
		dialog.getWindow().findViewById(R.id.btn_full_confirm).performClick();
		assertEquals(InfoStudentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void paymentNeedsOneWayAndTheOrderLandsInMyOrders() throws Exception {
		Store.User user = completeCustomer("13800000624");
		GoodsInfoActivity form = form(GoodsOrderTest::complete);
		form.findViewById(R.id.btn_book).performClick();
		ChoicePayMethodActivity activity = Robolectric.buildActivity(ChoicePayMethodActivity.class,
				shadowOf(form).getNextStartedActivity()).setup().get();
		assertEquals("华为 荣耀6 Plus 白色 16G ", text(activity, R.id.txt_order_title));

		activity.findViewById(R.id.btn_pay_submit).performClick();
		assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.ll_pay_cash).performClick();
		// Choosing the weixin option after cash unchecks cash, so only one payment way stays
		// ticked.
		activity.findViewById(R.id.ll_pay_by_weixin).performClick();
		assertFalse(((CheckBox) activity.findViewById(R.id.cb_pay_cash)).isChecked());
		assertTrue(((CheckBox) activity.findViewById(R.id.cb_pay_by_weixin)).isChecked());

		JSONObject sku = server.catalogue.sku("100301");
		long stock = sku.getLongValue("kucun");
		// Empties the stock so the server refuses the order; the button must then be enabled again
		// for a retry.
		sku.put("kucun", 0);
		try {
			activity.findViewById(R.id.btn_pay_submit).performClick();
			waitFor(() -> "该商品库存不足".equals(ShadowToast.getTextOfLatestToast()));
			assertTrue(activity.findViewById(R.id.btn_pay_submit).isEnabled());
			sku.put("kucun", stock);

			activity.findViewById(R.id.btn_pay_submit).performClick();
			waitFor(() -> "订单提交成功!".equals(ShadowToast.getTextOfLatestToast()));
			// A successful order takes one unit off the stock.
			assertEquals(stock - 1, sku.getLongValue("kucun"));
		} finally {
			// Restores the stock whether or not the checks above pass.
			sku.put("kucun", stock);
		}
		// Idling lets the screen move on to my orders after the success toast.
		GoodsScreens.idle(2);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
		// order_type 0 opens the goods orders list.
		assertEquals(0, next.getIntExtra("order_type", -1));
		assertTrue(activity.isFinishing());

		List<JSONObject> orders = server.orders.goodsOrders(user.id);
		assertEquals(1, orders.size());
		assertEquals("微信支付", orders.get(0).getString("payment_way"));
		// (1999 - 199.90) / 12 + 1999 * 0.8 %.
		assertEquals("165.92", orders.get(0).getString("meiqihuankuan"));
		OrderActivity mine = Robolectric.buildActivity(OrderActivity.class, next).setup().get();
		ListView list = (ListView) mine.findViewById(R.id.activity_order_lv);
		// Header rows are subtracted, leaving the one new order.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() == 1);
		GoodsScreens.layout(list);
		assertEquals("华为 荣耀6 Plus", ((TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.shop_name)).getText().toString());
	}
}
