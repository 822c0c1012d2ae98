package com.peldebex.client.goods;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;

import stubserver.BackendServer;
import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the goods tests: a logged-in customer, the detail screen, layout passes, popups. */
final class GoodsScreens {

	private GoodsScreens() {
	}

	static Store.User customer(BackendServer server, String phone) {
		Store.User user = server.store.register(phone, "secret1");
		PrefsHelper.setUserId(user.id);
		PrefsHelper.setAccount(phone);
		PrefsHelper.setLoginIslogin(true);
		return user;
	}

	/** Sets the user's leave-school date, months from now. */
	static void leavesSchoolIn(BackendServer server, Store.User user, int months) {
		Calendar date = Calendar.getInstance();
		date.add(Calendar.MONTH, months);
		server.profiles.person(user.id).put("lixiaoshijian_nian", date.get(Calendar.YEAR));
		server.profiles.person(user.id).put("lixiaoshijian_yue", date.get(Calendar.MONTH) + 1);
	}

	/** Opens the goods detail and waits for its reply, the rates and the SKU shown (message 3 after 1 s). */
	static ActivityController<GoodsDetailActivity> detail(String goodsId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
		intent.putExtra("intent_goods_id", goodsId);
		final ActivityController<GoodsDetailActivity> controller =
				Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
		final GoodsDetailActivity activity = controller.get();
		long end = System.currentTimeMillis() + 10000;
		while (activity.goodsDetail.product == null || activity.stagedRates == null) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no goods detail");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		idle(1);
		layout(activity.getWindow().getDecorView());
		return controller;
	}

	/** Lets the main looper's clock run on. */
	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** A layout pass, which binds the rows of the lists and grids (and so their preset choices). */
	static void layout(View root) {
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 8000);
	}

	/** Ticks value {@code index} of the choice grid inside {@code container} and lays it out again. */
	static void choose(View container, int index) {
		layout(container.getRootView());
		ViewGroup grid = (ViewGroup) container.findViewById(R.id.gv_list);
		grid.getChildAt(index).findViewById(R.id.text).performClick();
		layout(container.getRootView());
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static String text(android.app.Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
