/*
 * Checks the goods detail screen for one catalogue item: its prices and stock, the spec rows that
 * switch the SKU, the image carousel, the region picker and the web details page. The more()
 * helper opens the overflow menu and taps a row. The tests use it to read the share content, copy
 * the goods link and add a favourite. Adding a favourite needs a login, and it is then checked in
 * the favourites list.
 */
package com.peldebex.client.goods;

import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.login.LoginActivity;
import com.peldebex.client.mine.collect.CollectActivity;
import com.peldebex.client.weight.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static com.peldebex.client.goods.GoodsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailTest extends AppTestBase {

	/** Opens the "more" menu and taps its row (0 收藏, 1 分享, 2 复制链接). */
	static void more(GoodsDetailActivity activity, int row) {
		// The more menu opens from the img_address view; the row index picks the action.
		activity.findViewById(R.id.img_address).performClick();
		PopupWindow menu = GoodsScreens.popup();
		((ViewGroup) menu.getContentView()).getChildAt(row).performClick();
	}

	@Test
	public void specsPickTheSkuAndTheCarouselRegionAndDetailPageWork() throws Exception {
		GoodsDetailActivity activity = GoodsScreens.detail("1001").get();
		assertEquals("苹果 iPhone 6 金色 16G ", text(activity, R.id.tv_title));
		assertEquals("￥4588", text(activity, R.id.tv_price));
		assertEquals("￥5288", text(activity, R.id.tv_market_price));
		// The tip shows the 20 % down payment, 4588 × 0.2 = 917.60, rounded to whole yuan as 918.
		assertEquals(" ￥918", text(activity, R.id.tv_tips));
		// Stock and follower counts are read from the stub catalogue, so the test does not fix
		// their values.
		assertEquals("有货（库存 " + server.catalogue.sku("100101").getLongValue("kucun") + "）", text(activity, R.id.tv_stock));
		assertEquals("已经有" + server.catalogue.goods("1001").getLongValue("sold_num") + "人关注", text(activity, R.id.tv_sold_count));
		assertTrue(activity.findViewById(R.id.btn_buy).isClickable());

		// 银色 64G is sold out.
		GoodsScreens.choose(activity.findViewById(R.id.lay_spec0), 1);
		GoodsScreens.choose(activity.findViewById(R.id.lay_spec1), 1);
		assertEquals("苹果 iPhone 6 银色 64G ", text(activity, R.id.tv_title));
		assertEquals("￥5288", text(activity, R.id.tv_price));
		assertEquals("无货", text(activity, R.id.tv_stock));
		assertFalse(activity.findViewById(R.id.btn_buy).isClickable());

		assertEquals(3, activity.pager.getAdapter().getCount());
		// After idling, the carousel has moved from page 0 to page 1 of its 3 images.
		GoodsScreens.idle(3);
		assertEquals(1, activity.pager.getCurrentItem());

		// The tv_share view opens the region picker; index 1 in both wheels picks the expected
		// province and district.
		activity.findViewById(R.id.tv_share).performClick();
		View picker = GoodsScreens.popup().getContentView();
		((WheelView) picker.findViewById(R.id.wv_province)).setCurrentItem(1);
		((WheelView) picker.findViewById(R.id.wv_city)).setCurrentItem(1);
		picker.findViewById(R.id.btn_region_confirm).performClick();
		assertEquals("上海市  徐汇区", text(activity, R.id.tv_city));

		activity.findViewById(R.id.tv_detail_toggle).performClick();
		// Expanding the details loads the server's page for this goods id into the WebView.
		assertEquals(server.root() + "goods/page?goods_id=1001",
				shadowOf((WebView) activity.findViewById(R.id.wv_details)).getLastLoadedUrl());
	}

	@Test
	public void shareCarriesTheMonthlyAmountAndCopyLinkPutsTheGoodsUrlOnTheClipboard() throws Exception {
		GoodsDetailActivity activity = GoodsScreens.detail("1001").get();
		more(activity, 1);
		// OnekeyShare.lastShown holds the last share built, so its fields can be read without any
		// share dialog.
		OnekeyShare share = OnekeyShare.lastShown;
		// 4588 over 18 months at the last rate 0.8 % a month: 254.89 + 36.70.
		assertEquals("苹果 iPhone 6  大学生分期付款月供仅需：￥292元", share.text);
		assertEquals("示例商城校园分期付领导品牌", share.title);
		assertEquals(server.root() + "img/iphone6_1.png", share.imageUrl);
		assertEquals("http://www.shop.example/", share.url);

		more(activity, 2);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
		// Copying puts on the clipboard the same goods page URL that the details view loads.
		assertEquals(server.root() + "goods/page?goods_id=1001", clipboard.getText().toString());
		assertEquals("复制链接成功！", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tipTextView));
	}

	@Test
	public void favouriteNeedsLoginThenAddsTheGoodsOnce() throws Exception {
		PrefsHelper.setLoginIslogin(false);
		GoodsDetailActivity activity = GoodsScreens.detail("1006").get();
		more(activity, 0);
		// While logged out, the favourite action opens login instead.
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		GoodsScreens.customer(server, "13800000601");
		more(activity, 0);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& "收藏成功！".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tipTextView)));
		// A second favourite of the same goods is refused with a toast, so the list below must
		// still hold one item.
		more(activity, 0);
		waitFor(() -> "您已收藏过该商品".equals(ShadowToast.getTextOfLatestToast()));

		CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
		ListView list = (ListView) collect.findViewById(R.id.collection_list);
		// Footer rows are subtracted, leaving exactly the one favourited goods.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
		GoodsScreens.layout(list);
		assertEquals("佳能 EOS 700D 单反相机", text(list.getChildAt(0), R.id.item_collect_goods_name));
	}
}
