/*
 * Tests two profile screens and what they send to the stub server. The delivery-address screen
 * starts read-only, and the right button switches it to edit mode and later submits it. Submitting
 * checks the name and ID number first, stores the address, and returns to read-only; after that
 * the goods info screen shows the stored receiver. An address screen opened offline can still
 * submit once the network returns. The proof list shows each proof's type, time, state and image;
 * an approved row opens nothing, a new one opens the upload screen, and an empty list shows the
 * empty view.
 */
package com.peldebex.client.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.R;
import com.peldebex.client.goods.GoodsInfoActivity;
import com.peldebex.client.mine.info.EditAddressActivity;
import com.peldebex.client.mine.info.InfoProveActivity;
import com.peldebex.client.mine.upprove.UploadImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Profiles;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressAndProofsTest extends InfoTestBase {

	@Test
	public void deliveryAddressIsShownEditedCheckedAndStored() throws Exception {
		Store.User user = loggedIn();
		// completeProfile stores a full address for this user, including the 燕园校区 campus the
		// screen must load.
		server.profiles.completeProfile(user.id);
		EditAddressActivity a = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
		waitFor(() -> "燕园校区".equals(text(a, R.id.activity_address_xiaoqu)));
		assertEquals(user.phone, text(a, R.id.activity_address_mobile));
		// Fields start disabled, and only the right button makes them editable.
		assertFalse(enabled(a, R.id.activity_address_truename));

		a.findViewById(R.id.base_rightButton_layout).performClick();
		assertTrue(enabled(a, R.id.activity_address_truename));
		assertEquals("提交", text(a, R.id.base_rightTitle_textView));
		type(a, R.id.activity_address_xiaoqu, "昌平校区");
		type(a, R.id.activity_address_truename, "Zhang");
		a.findViewById(R.id.base_rightButton_layout).performClick();
		// A Latin name is rejected with a format toast before anything is sent.
		assertEquals("收货人姓名格式不正确！", toast());
		type(a, R.id.activity_address_truename, "李四");
		type(a, R.id.et_address_idcard, "1101011999");
		a.findViewById(R.id.base_rightButton_layout).performClick();
		// A ten-digit number is rejected, while the 18-character number ending in X below is
		// accepted.
		assertEquals("请输入正确的身份证号码", toast());
		type(a, R.id.et_address_idcard, "11010119990101123X");
		a.findViewById(R.id.base_rightButton_layout).performClick();
		// saved is taken before the submit lands and then polled, so the stub must update this
		// object in place.
		JSONObject saved = server.profiles.address(user.id);
		waitFor(() -> "昌平校区".equals(saved.getString("xiaoqu")) && "编辑".equals(text(a, R.id.base_rightTitle_textView)));
		assertEquals("李四 11010119990101123X", saved.getString("truename") + " " + saved.getString("sfzhaoma"));
		// After a stored submit the form is read-only again with the title back to 编辑, and a
		// dialog is left showing.
		assertFalse(enabled(a, R.id.activity_address_xiaoqu));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		GoodsInfoActivity goods = Robolectric.buildActivity(GoodsInfoActivity.class).setup().get();
		// The goods info screen reads the newly stored address, so its receiver becomes 李四.
		waitFor(() -> "李四".equals(text(goods, R.id.txt_receiver_name)));
	}

	@Test
	public void addressOpenedOfflineIsWrittenOnceTheNetworkReturns() throws Exception {
		Store.User user = loggedIn();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// The network is off only while the screen is built, so nothing is loaded. It is back
		// before the submit, which must still reach the server.
		shadowOf(cm).setActiveNetworkInfo(null);
		EditAddressActivity a = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
		shadowOf(cm).setActiveNetworkInfo(online);
		a.findViewById(R.id.base_rightButton_layout).performClick();
		type(a, R.id.activity_address_truename, "李四");
		// Every field, mobile included, is typed by hand because nothing was loaded offline.
		type(a, R.id.activity_address_mobile, user.phone);
		type(a, R.id.activity_address_school, "清华大学");
		type(a, R.id.et_address_idcard, "11010119990101123X");
		type(a, R.id.activity_address_sushedizhi, "紫荆公寓2号楼");
		a.findViewById(R.id.base_rightButton_layout).performClick();
		JSONObject saved = server.profiles.address(user.id);
		waitFor(() -> "紫荆公寓2号楼".equals(saved.getString("sushedizhi")));
	}

	@Test
	public void proofListShowsTypeTimeStateAndImage() throws Exception {
		Store.User user = loggedIn();
		// Two proofs are stored: the first is marked approved and the second is left unreviewed,
		// which shows as 新提交.
		Profiles.Proof card = server.profiles.storeProof(user.id, "user", "身份证正面", new byte[] {1, 2, 3});
		server.profiles.review(user.id, "身份证正面", Profiles.APPROVED);
		server.profiles.storeProof(user.id, "user", "手持声明", new byte[] {4, 5, 6});
		InfoProveActivity a = Robolectric.buildActivity(InfoProveActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.info_prove_list);
		waitFor(() -> list.getAdapter().getCount() == 2);
		// populateItems creates the row views so each row's fields can be read.
		shadowOf(list).populateItems();
		View first = list.getChildAt(0);
		assertEquals("身份证正面 " + card.time + " 审核通过", text(first, R.id.material_type) + " "
				+ text(first, R.id.prove_time) + " " + text(first, R.id.prove_state));
		// The row's image URL is the one the stub gave the stored proof.
		assertEquals(card.url, ((com.android.volley.toolbox.NetworkImageView) first.findViewById(R.id.prove_img)).getImageURL());
		assertEquals("新提交", text(list.getChildAt(1), R.id.prove_state));
		assertEquals(View.GONE, a.findViewById(R.id.info_prove_empty).getVisibility());

		// Clicking the approved row starts nothing, while the unreviewed row opens
		// UploadImageActivity.
		shadowOf(list).performItemClick(0);
		assertNull(shadowOf(a).getNextStartedActivity());
		shadowOf(list).performItemClick(1);
		assertEquals(UploadImageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		// After another loggedIn() call, with no proofs stored for it, the screen must switch to
		// its empty view.
		loggedIn();
		InfoProveActivity empty = Robolectric.buildActivity(InfoProveActivity.class).setup().get();
		waitFor(() -> empty.findViewById(R.id.info_prove_empty).getVisibility() == View.VISIBLE);
	}
}
