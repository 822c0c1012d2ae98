/*
 * Checks the favourites screen against the server. favour() adds goods through the real detail
 * page's popup menu. CollectActivity must then list them newest first, pick up new ones on
 * refresh, open the detail page of a tapped row, and remove a row through the long-press menu.
 * rows() reads the goods names that the adapter renders, leaving out footer views, so the tests
 * can compare plain name lists.
 */
package com.peldebex.client.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.goods.GoodsDetailActivity;
import com.peldebex.client.mine.collect.CollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectTest extends MineTestBase {

	/** Adds the goods to the favourites from its detail page (the page's menu → 收藏). */
	private static void favour(String goodsId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
				.putExtra("intent_goods_id", goodsId);
		GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
		settle();
		detail.findViewById(R.id.img_address).performClick();
		// The menu is a PopupWindow, found through the application's shadow; the first child of
		// its content view is the favourite entry.
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((LinearLayout) menu.getContentView()).getChildAt(0).performClick();
		waitFor(() -> "收藏成功！".equals(dialogText(R.id.tipTextView)));
	}

	/**
	 * Returns null when the latest dialog lacks the view, so waitFor can keep polling.
	 */
	private static String dialogText(int id) {
		TextView tip = (TextView) ShadowDialog.getLatestDialog().findViewById(id);
		return tip == null ? null : tip.getText().toString();
	}

	private static List<String> rows(CollectActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.collection_list);
		ListAdapter adapter = list.getAdapter();
		List<String> names = new ArrayList<String>();
		// The adapter also counts footer views, which hold no goods, so they are subtracted: for
		// example, three goods and one footer give a count of 4 and three names.
		for (int i = 0; i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			names.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.item_collect_goods_name))
					.getText().toString());
		}
		return names;
	}

	@Test
	public void favouritesListRefreshOpenAndDelete() throws Exception {
		loggedIn("13777000031", "pass31");
		favour("1001");
		favour("1004");
		CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
		// Goods 1004 was favoured last, so it is expected above 1001.
		String first = server.catalogue.goods("1004").getString("goods_name");
		String second = server.catalogue.goods("1001").getString("goods_name");
		waitFor(() -> rows(collect).equals(Arrays.asList(first, second)));

		favour("1006");
		// onRefresh is called directly rather than through a gesture; 1006 must then appear at the
		// top.
		collect.onRefresh();
		String third = server.catalogue.goods("1006").getString("goods_name");
		waitFor(() -> rows(collect).equals(Arrays.asList(third, first, second)));

		ListView list = (ListView) collect.findViewById(R.id.collection_list);
		// Position 1 is the second row, which is 1004 after the refresh, so the detail page opens
		// with that id.
		shadowOf(list).performItemClick(1);
		Intent opened = shadowOf(collect).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("1004", opened.getStringExtra("intent_goods_id"));

		// The listener is called directly with a null view; position 1 again means 1004, and the
		// listener must report the long press as handled.
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1));
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(menu).clickOnItem(0);
		waitFor(() -> "取消收藏".equals(dialogText(R.id.tip_msg)));
		// The list drops 1004 in place; a new screen built after it proves that the server kept
		// the removal.
		assertEquals(Arrays.asList(third, second), rows(collect));
		CollectActivity again = Robolectric.buildActivity(CollectActivity.class).setup().get();
		waitFor(() -> rows(again).equals(Arrays.asList(third, second)));
	}

	@Test
	public void noFavouritesShowsTheEmptyDialogWhichClosesTheScreen() throws Exception {
		loggedIn("13777000032", "pass32");
		CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
		// Both checks are needed, because getLatestDialog is null until a dialog has been shown.
		waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tips) != null);
		AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("抱歉，没有找到相关收藏！", ((TextView) empty.findViewById(R.id.dialog_tips)).getText().toString());
		// Confirming the empty dialog must finish the whole screen.
		empty.findViewById(R.id.dialog_sure_button).performClick();
		assertTrue(collect.isFinishing());
	}
}
