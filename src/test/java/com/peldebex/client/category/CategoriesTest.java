/*
 * Checks the categories tab. The tests wait for the server reply to build the sections, then read
 * section titles, icons and brand grids, and tap a brand, a more link and the search box to check
 * the intents they start. The offline test first feeds CategoriesCallback a null reply and an
 * error reply. It then removes the network and expects a new screen to rebuild the sections from
 * the reply stored earlier.
 */
package com.peldebex.client.category;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.category.parser.CategoryParser;
import com.peldebex.client.goods.GoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The categories tab: four sections with their brands from the server, the links, offline start. */
public class CategoriesTest extends AppTestBase {

	private static CategoriesActivity start() throws Exception {
		final CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
		// The wearables section getting its one child is the signal that the reply has been
		// applied; the tests then read the other sections straight away.
		waitFor(() -> categories.wearableLayout.getChildCount() == 1);
		return categories;
	}

	/**
	 * Asks the grid's adapter for the cell at i with no view to reuse, so the CheckBox comes from
	 * a freshly bound cell rather than from layout.
	 */
	private static CheckBox brand(LinearLayout section, int i) {
		GridView grid = (GridView) section.getChildAt(0).findViewById(R.id.grid);
		return (CheckBox) grid.getAdapter().getView(i, null, grid).findViewById(R.id.brandBtn);
	}

	@Test
	public void sectionsShowBrandsAndOpenTheGoodsList() throws Exception {
		CategoriesActivity categories = start();
		assertEquals("智能手机", ((android.widget.TextView) categories.phoneLayout.getChildAt(0).findViewById(R.id.category)).getText());
		ImageView phoneIcon = (ImageView) categories.phoneLayout.getChildAt(0).findViewById(R.id.category_icon);
		assertEquals(R.drawable.ic_category_phone, shadowOf(phoneIcon.getBackground()).getCreatedFromResId());
		assertEquals(4, ((GridView) categories.phoneLayout.getChildAt(0).findViewById(R.id.grid)).getAdapter().getCount());
		assertEquals(3, ((GridView) categories.cameraLayout.getChildAt(0).findViewById(R.id.grid)).getAdapter().getCount());
		CheckBox hot = brand(categories.phoneLayout, 0);
		assertEquals("苹果", hot.getText().toString());
		// The first phone brand is drawn in the highlight colour and the third is not, so the
		// highlight is set per brand, not per section.
		assertEquals(Color.parseColor("#faa82b"), hot.getCurrentTextColor());
		assertNotEquals(Color.parseColor("#faa82b"), brand(categories.phoneLayout, 2).getCurrentTextColor());

		CheckBox checked = brand(categories.laptopLayout, 0);
		checked.performClick();
		Intent intent = shadowOf(categories).getNextStartedActivity();
		assertEquals(GoodsActivity.class.getName(), intent.getComponent().getClassName());
		// A brand tap carries both the section's type and the brand name to the goods list.
		assertEquals("电脑", intent.getStringExtra("goods_type"));
		assertEquals("联想", intent.getStringExtra("goods_brand"));
		// the checked row, recycled for another brand, shows that brand unchecked
		GridView laptops = (GridView) categories.laptopLayout.getChildAt(0).findViewById(R.id.grid);
		View row = (View) checked.getParent();
		// Passing the checked cell as the view to reuse for position 1 checks that the adapter
		// resets the check state when it binds another brand.
		assertFalse(((CheckBox) laptops.getAdapter().getView(1, row, laptops).findViewById(R.id.brandBtn)).isChecked());

		categories.cameraLayout.getChildAt(0).findViewById(R.id.more).performClick();
		intent = shadowOf(categories).getNextStartedActivity();
		assertEquals("相机", intent.getStringExtra("goods_type"));
		// The more link sends only the type, with no brand extra.
		assertFalse(intent.hasExtra("goods_brand"));

		categories.findViewById(R.id.search).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void offlineStartBuildsTheSectionsFromTheCachedReply() throws Exception {
		CategoriesActivity online = start();
		// a later failed or error reply leaves the saved copy as it was
		new CategoriesCallback(online).onResult(null, null);
		String error = "{\"errorCode\":1,\"message\":\"系统维护中\"}";
		new CategoriesCallback(online).onResult(CategoryParser.parseCategory(error), error);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the new screen shows the toast and builds from the stored reply
		// instead of requesting.
		shadowOf(cm).setActiveNetworkInfo(null);
		CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
		assertEquals("当前没有可用网络，请检查网络", ShadowToast.getTextOfLatestToast());
		assertEquals(1, categories.phoneLayout.getChildCount());
		// Wearables again has 2 brands, the same as online, showing that the stored copy is the
		// first good reply.
		assertEquals(2, ((GridView) categories.wearableLayout.getChildAt(0).findViewById(R.id.grid)).getAdapter().getCount());
	}
}
