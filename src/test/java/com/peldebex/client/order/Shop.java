package com.peldebex.client.order;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.prefs.PrefsHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stubserver.BackendServer;
import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** A logged-in customer with orders made on the stand-in server, and the list rows the screens show. */
public final class Shop {

	private Shop() {
	}

	public static Store.User customer(BackendServer server, String phone) {
		Store.User user = server.store.register(phone, "secret1");
		PrefsHelper.setUserId(user.id);
		PrefsHelper.setAccount(phone);
		PrefsHelper.setLoginIslogin(true);
		return user;
	}

	/** 苹果 iPhone 6 金色 16G (4588), 20% down, 12 months at 0.8%: 917.60 down, 342.57 a month (36.70 fee). */
	public static JSONObject phoneOrder(BackendServer server, Store.User user) {
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("goods_id", "1001");
		fields.put("p_id", "100101");
		fields.put("month", "12");
		fields.put("fq_rate", "0.2");
		fields.put("shoufujine", "917.60");
		fields.put("huankuanri", "");
		fields.put("payment_way", "按月还款");
		return server.orders.addGoodsOrder(user.id, fields);
	}

	/** 1200 for 买书 over 6 months at 1.5%, sent per period as the plan screen sends it: 200 + 18.00 fee = 218.00. */
	public static JSONObject bookLoan(BackendServer server, Store.User user) {
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("type", "网购");
		fields.put("yongtu", "买书");
		fields.put("jine", "1200");
		fields.put("repay_mode", "分期还");
		fields.put("benjin", "200.0");
		fields.put("lixi", "18.0");
		fields.put("hkze", "218.0");
		fields.put("qishu", "6");
		fields.put("end_date", "");
		return server.orders.addLoanOrder(user.id, fields);
	}

	/** The popup window shown last. */
	public static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** The list's row for item {@code position}, after a layout pass. */
	public static View row(ListView list, int position) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
	}
}
