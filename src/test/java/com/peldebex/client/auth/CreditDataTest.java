package com.peldebex.client.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.mine.authInfo.AuthInfoIndexActivity;
import com.peldebex.client.mine.authInfo.AuthInfoSuccessActivity;
import com.peldebex.client.mine.authInfo.CommerceActivity;
import com.peldebex.client.mine.authInfo.PhoneAuthActivity;
import com.peldebex.client.mine.authInfo.api.JuxinliListener;
import com.peldebex.client.mine.upprove.UploadImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;

import stubserver.AuthEndpoints;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start authorisation, then the carrier and the e-commerce sources against the credit-data stand-in. */
public class CreditDataTest extends AuthTestBase {

	/** Opens the start screen, waits for the server's data, ticks the shops and submits. */
	private static AuthInfoIndexActivity start(String goodsInfo, boolean jd, boolean taobao, boolean nextStep) throws Exception {
		// A null GoodsInfo is the plain flow; the goods row stays hidden, and a given value is
		// carried through to the done screen.
		Intent intent = new Intent().putExtra("GoodsInfo", goodsInfo);
		final AuthInfoIndexActivity index = Robolectric.buildActivity(AuthInfoIndexActivity.class, intent).setup().get();
		// The ID-card field stays empty until the server's reply fills it; settle then lets the
		// remaining replies land before the boxes are ticked.
		waitFor(() -> ((TextView) index.findViewById(R.id.authindex_cardnumber_edit)).getText().length() > 0);
		settle();
		((CheckBox) index.findViewById(R.id.authindex_check_jingdong)).setChecked(jd);
		((CheckBox) index.findViewById(R.id.authindex_check_taobao)).setChecked(taobao);
		// The choice decides where the application leads: nextstep opens the upload screen, the
		// other option opens the carrier screen.
		click(index, nextStep ? R.id.authinfo_check_nextstep : R.id.authinfo_check_on);
		click(index, R.id.authindex_submit);
		return index;
	}

	/**
	 * The start screen finishes only after the application reply, so the next started intent is
	 * read after that.
	 */
	private static Intent applied(AuthInfoIndexActivity index) throws Exception {
		waitFor(() -> index.isFinishing());
		return nextStarted(index);
	}

	/** Fills the form (the carrier's account is the prefilled phone) and taps submit. */
	private static void submit(Activity screen, String account, String password, String captcha) {
		// The carrier screen has its own view ids and a prefilled account, so an account is typed
		// only when one is given.
		boolean carrier = screen instanceof PhoneAuthActivity;
		if (account != null) {
			((EditText) screen.findViewById(R.id.comerce_et_account)).setText(account);
		}
		((EditText) screen.findViewById(carrier ? R.id.auth_password_view : R.id.comerce_password_view)).setText(password);
		((EditText) screen.findViewById(carrier ? R.id.auth_captcha_view : R.id.comerce_captcha_view)).setText(captcha);
		// Clears earlier toasts, so waitForToast cannot match an identical toast from a previous
		// submit.
		ShadowToast.reset();
		click(screen, carrier ? R.id.auth_submit_btn : R.id.comerce_submit_btn);
	}

	private static void waitForToast(String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void startFillsIdentityAndSendsApplicationToCarrier() throws Exception {
		Store.User user = loggedIn("1369147", true);
		AuthInfoIndexActivity index = start(null, false, false, false);
		assertEquals("张三", ((TextView) index.findViewById(R.id.authindex_realname_edit)).getText().toString());
		assertEquals(user.phone, ((TextView) index.findViewById(R.id.authindex_phone_edit)).getText().toString());
		assertEquals(View.GONE, index.findViewById(R.id.authinfo_goods_layout).getVisibility());
		Intent carrier = applied(index);
		assertEquals(PhoneAuthActivity.class.getName(), target(carrier));
		assertEquals("chinamobile", carrier.getStringExtra("auth_website"));
		assertEquals("中国移动", carrier.getStringExtra("auth_phone_name"));
		// The application token handed to the carrier screen is 32 characters long.
		assertEquals(32, carrier.getStringExtra("auth_token").length());

		// A second fresh user chooses next-step, which skips the carrier and goes straight to
		// uploads.
		loggedIn("1369147", true);
		assertEquals(UploadImageActivity.class.getName(), target(applied(start(null, false, false, true))));
	}

	@Test
	public void unsupportedPhoneIsRefusedByTheService() throws Exception {
		// The service refuses this prefix; confirming the dialog closes the start screen and opens
		// nothing.
		loggedIn("1709147", true);
		AuthInfoIndexActivity index = start(null, false, false, false);
		waitFor(() -> "亲，认证出了一点小问题！".equals(dialogText(R.id.upgrade_message_tv)));
		clickInDialog(R.id.button_yes);
		assertTrue(index.isFinishing());
		assertNull(nextStarted(index));
	}

	@Test
	public void aRefusedOrMissingSessionReplyShowsTheFailureDialog() throws Exception {
		loggedIn("1369147", true);
		Activity[] screens = {Robolectric.buildActivity(PhoneAuthActivity.class).setup().get(),
				Robolectric.buildActivity(CommerceActivity.class, new Intent().putExtra("auth_Ju_name", "京东")).setup().get()};
		for (Activity screen : screens) {
			// the reply to the credentials, as the screen's callback receives it
			Constructor<?> callback = Class.forName(screen.getClass().getName().replace("Activity", "AccountCallback"))
					.getDeclaredConstructor(screen.getClass());
			callback.setAccessible(true);
			// Both an explicit failure and an empty reply must raise the same dialog, dismissed
			// before the next reply.
			for (String reply : new String[] {"{\"success\":false,\"message\":\"token 无效\"}", ""}) {
				((JuxinliListener) callback.newInstance(screen)).onResult(reply);
				waitFor(() -> "亲，认证出了一点小问题！".equals(dialogText(R.id.content_view)));
				clickInDialog(R.id.button);
			}
		}
	}

	@Test
	public void carrierWithSmsCaptchaMarksUserCertified() throws Exception {
		Store.User user = loggedIn("1369147", true);
		Intent intent = applied(start(null, false, false, false));
		AuthEndpoints.of(server).openSiteAccount("chinamobile", user.phone, "246810");
		PhoneAuthActivity carrier = Robolectric.buildActivity(PhoneAuthActivity.class, intent).setup().get();
		assertEquals("中国移动认证", ((TextView) carrier.findViewById(R.id.widget_head_title)).getText().toString());
		assertEquals(user.phone, ((EditText) carrier.findViewById(R.id.auth_et_account)).getText().toString());
		// Without a code the service asks for one: a toast appears and the captcha row becomes
		// visible.
		submit(carrier, null, "246810", null);
		waitForToast("请输入动态密码！");
		assertEquals(View.VISIBLE, carrier.findViewById(R.id.auth_captcha_layout).getVisibility());

		String code = server.smsCode("credit:" + intent.getStringExtra("auth_token"), user.phone);
		submit(carrier, null, "246810", code);
		waitFor(() -> "认证成功！".equals(dialogText(R.id.tap_message)));
		waitFor(() -> PrefsHelper.isCertified());
		// Success is recorded both in PrefsHelper and as state "1" on the server.
		assertEquals("1", AuthEndpoints.of(server).juxinliState(user.id));
		// Lets the 2-second delay after the success dialog pass, so the next screen has been
		// started.
		later();
		assertEquals(AuthInfoSuccessActivity.class.getName(), target(nextStarted(carrier)));
		assertTrue(carrier.isFinishing());
	}

	@Test
	public void wrongPasswordOrCaptchaIsSaidAndFormCanBeSentAgain() throws Exception {
		Store.User user = loggedIn("1369147", true);
		Intent intent = applied(start(null, false, false, false));
		AuthEndpoints.of(server).openSiteAccount("chinamobile", user.phone, "246810");
		PhoneAuthActivity carrier = Robolectric.buildActivity(PhoneAuthActivity.class, intent).setup().get();
		// A wrong password gives a carrier-specific dialog; after dismissing it, the same form is
		// sent again.
		submit(carrier, null, "111111", null);
		waitFor(() -> "密码有误，请到中国移动营业厅修改！".equals(dialogText(R.id.content_view)));
		clickInDialog(R.id.button);

		submit(carrier, null, "246810", null);
		waitForToast("请输入动态密码！");
		String code = server.smsCode("credit:" + intent.getStringExtra("auth_token"), user.phone);
		// Always differs from the sent code: whichever of two fixed codes the real one is not.
		submit(carrier, null, "246810", code.equals("123456") ? "654321" : "123456");
		waitFor(() -> "动态密码有误！".equals(dialogText(R.id.content_view)));
		clickInDialog(R.id.button);
		// A wrong code leaves the user uncertified, and the right code then succeeds on the same
		// screen.
		assertFalse(PrefsHelper.isCertified());

		submit(carrier, null, "246810", code);
		waitFor(() -> "认证成功！".equals(dialogText(R.id.tap_message)));
	}

	@Test
	public void eCommerceSitesFollowTheCarrierOneByOne() throws Exception {
		// This prefix is China Telecom, whose account is opened here.
		Store.User user = loggedIn("1899147", true);
		AuthEndpoints auth = AuthEndpoints.of(server);
		auth.openSiteAccount("chinatelecom", user.phone, "135790");
		// the shops' accounts are the ones seeded in stubs/data/auth.json
		Intent intent = applied(start("GoodsInfo", true, true, false));
		PhoneAuthActivity carrier = Robolectric.buildActivity(PhoneAuthActivity.class, intent).setup().get();
		// The telecom account passes without an SMS code: one submit succeeds.
		submit(carrier, null, "135790", null);
		waitFor(() -> "认证成功！".equals(dialogText(R.id.tap_message)));
		later();
		Intent next = nextStarted(carrier);
		assertEquals(CommerceActivity.class.getName(), target(next));
		// Ticked shops follow the carrier, JD first.
		assertEquals("jingdong", next.getStringExtra("auth_website"));

		// One CommerceActivity serves both shops: after JD succeeds, the same screen turns to
		// Taobao and hides the captcha row again.
		CommerceActivity shop = Robolectric.buildActivity(CommerceActivity.class, next).setup().get();
		TextView title = (TextView) shop.findViewById(R.id.widget_head_title);
		assertEquals("京东认证", title.getText().toString());
		submit(shop, "jd_zhang", "jd-pass", null);
		waitForToast("请输入动态密码！");
		String code = server.smsCode("credit:" + intent.getStringExtra("auth_token"), "jd_zhang");
		submit(shop, "jd_zhang", "jd-pass", code);
		waitFor(() -> "认证成功！".equals(dialogText(R.id.tap_message)));
		later();
		assertEquals("淘宝认证", title.getText().toString());
		assertEquals(View.GONE, shop.findViewById(R.id.comerce_captcha_layout).getVisibility());

		// A wrong Taobao password gets its own dialog, and the form is then sent again with the
		// right one.
		submit(shop, "tb_zhang", "wrong", null);
		waitFor(() -> "密码有误，请到淘宝网站修改！".equals(dialogText(R.id.content_view)));
		clickInDialog(R.id.button);
		submit(shop, "tb_zhang", "tb-pass", null);
		waitForToast("请输入动态密码！");
		assertTrue(shop.findViewById(R.id.comerce_captcha_view).isShown());
		code = server.smsCode("credit:" + intent.getStringExtra("auth_token"), "tb_zhang");
		submit(shop, "tb_zhang", "tb-pass", code);
		waitFor(() -> "认证成功！".equals(dialogText(R.id.tap_message)));
		later();
		// After the last shop the done screen opens, still carrying GoodsInfo.
		Intent done = nextStarted(shop);
		assertEquals(AuthInfoSuccessActivity.class.getName(), target(done));
		assertEquals("GoodsInfo", done.getStringExtra("GoodsInfo"));
	}
}
