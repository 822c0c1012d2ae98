package com.peldebex.client.auth;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.mine.authInfo.AuthInfoSuccessActivity;
import com.peldebex.client.mine.authInfo.XuexinActivity;
import com.peldebex.client.mine.upprove.UploadImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class XuexinAndDoneTest extends AuthTestBase {

	@Test
	public void chsiAccountIsStoredThenScreenCloses() throws Exception {
		Store.User user = loggedIn("1369147", false);
		XuexinActivity activity = Robolectric.buildActivity(XuexinActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.xuexin_et_account)).setText(" chsi_user ");
		((EditText) activity.findViewById(R.id.xuexin_password_view)).setText("chsi-pass");
		activity.findViewById(R.id.xuexin_submit_btn).performClick();
		waitFor(() -> "认证成功！".equals(dialogText(R.id.tap_message)));
		assertEquals("chsi_user", server.profiles.person(user.id).getString("xuexinwang"));
		assertEquals("chsi-pass", server.profiles.person(user.id).getString("xuexinwangPwd"));
		later();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void chsiBlanksAndLockedAccountAreRefused() throws Exception {
		Store.User user = loggedIn("1369147", false);
		XuexinActivity activity = Robolectric.buildActivity(XuexinActivity.class).setup().get();
		// An empty account is refused at once with a toast, with no wait needed.
		activity.findViewById(R.id.xuexin_submit_btn).performClick();
		assertEquals("请输入学信网用户名！", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.xuexin_et_account)).setText("chsi_user");
		((EditText) activity.findViewById(R.id.xuexin_password_view)).setText("   ");
		activity.findViewById(R.id.xuexin_submit_btn).performClick();
		assertEquals("请输入学信网密码！", ShadowToast.getTextOfLatestToast());
		// Settles before checking, so any stray request would have stored the account by now.
		settle();
		assertNull(server.profiles.person(user.id).getString("xuexinwang"));

		// The lock is set on the server only, so the screen learns of it from the reply; its toast
		// is therefore awaited.
		server.profiles.person(user.id).put("xuexinwang_islock", 1);
		((EditText) activity.findViewById(R.id.xuexin_password_view)).setText("chsi-pass");
		activity.findViewById(R.id.xuexin_submit_btn).performClick();
		waitFor(() -> "学信网账号已锁定，不能修改".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(server.profiles.person(user.id).getString("xuexinwang"));
		// The screen stays open after the refusal.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void doneScreenEndsOrGoesOnToProofUploads() throws Exception {
		// Without GoodsInfo, the button ends authorisation and only finishes the screen.
		AuthInfoSuccessActivity plain = Robolectric.buildActivity(AuthInfoSuccessActivity.class).setup().get();
		TextView button = (TextView) plain.findViewById(R.id.authsucc_nextbutton);
		assertEquals("结束认证", button.getText().toString());
		button.performClick();
		assertTrue(plain.isFinishing());
		assertNull(nextStarted(plain));

		// With GoodsInfo, the button goes on to the upload screen and finishes this one.
		Intent intent = new Intent().putExtra("GoodsInfo", "GoodsInfo");
		AuthInfoSuccessActivity goods = Robolectric.buildActivity(AuthInfoSuccessActivity.class, intent).setup().get();
		button = (TextView) goods.findViewById(R.id.authsucc_nextbutton);
		assertEquals("下一步", button.getText().toString());
		button.performClick();
		assertEquals(UploadImageActivity.class.getName(), target(nextStarted(goods)));
		assertTrue(goods.isFinishing());
	}
}
