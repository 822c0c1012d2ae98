/*
 * Robolectric tests for resetting a password across two screens. ForgotPhoneActivity checks the
 * phone and requests a code, then ForgotActivity takes the code and a new password. The first test
 * also resends the code and proves the change by logging in. The second checks the refusals, which
 * leave the stored password as it was.
 */
package com.peldebex.client.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgotPasswordTest extends AppTestBase {

	@Test
	public void codeAndNewPasswordReplaceTheOldOne() throws Exception {
		server.store.register("13912340021", "oldpass1");
		ForgotPhoneActivity first = Robolectric.buildActivity(ForgotPhoneActivity.class).setup().get();
		requestCode(first, "13912340021");
		Intent intent = opened(first);
		assertEquals(ForgotActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("13912340021", intent.getStringExtra("phone_text"));

		ForgotActivity activity = Robolectric.buildActivity(ForgotActivity.class, intent).setup().get();
		TextView resend = (TextView) activity.findViewById(R.id.button0);
		// Idling 125 seconds lets the screen's timers run before resend is clicked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
		String sent = server.smsCode("forgot", "13912340021");
		resend.performClick();
		// The resend counts only once the button is disabled again and the server holds a code
		// different from the first.
		waitFor(() -> !resend.isEnabled() && !sent.equals(server.smsCode("forgot", "13912340021")));

		submit(activity, server.smsCode("forgot", "13912340021"), "newpass1");
		waitFor(() -> "恭喜，修改密码成功".equals(RegisterTest.dialogText()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(activity.isFinishing());

		// The old password must now fail and the new one log in.
		LoginActivity login = LoginFlow.submit(null, "13912340021", "oldpass1");
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		login = LoginFlow.submit(null, "13912340021", "newpass1");
		waitFor(login::isFinishing);
		assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusesBadPhoneFormatUnknownPhoneAndWrongCode() throws Exception {
		ForgotPhoneActivity first = Robolectric.buildActivity(ForgotPhoneActivity.class).setup().get();
		requestCode(first, "1391234");
		// A short number is refused on the screen with no request, so no wait is needed.
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		requestCode(first, "13912340022");
		// An unregistered number is refused by the server and opens nothing.
		waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(first).getNextStartedActivity());

		server.store.register("13912340023", "oldpass1");
		requestCode(first, "13912340023");
		ForgotActivity activity = Robolectric.buildActivity(ForgotActivity.class, opened(first)).setup().get();
		submit(activity, "000000", "newpass1");
		// A wrong code gives a failure dialog; the screen stays open and the stored password is
		// unchanged.
		waitFor(() -> "修改密码失败，验证码错误".equals(RegisterTest.dialogText()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(activity.isFinishing());
		assertEquals("oldpass1", server.store.byPhone("13912340023").password);
	}

	private static void requestCode(ForgotPhoneActivity activity, String phone) {
		((EditText) activity.findViewById(R.id.phone_edit)).setText(phone);
		activity.findViewById(R.id.next_button).performClick();
	}

	private static Intent opened(ForgotPhoneActivity activity) throws Exception {
		// Waits for the code request to open the next screen; peek leaves the intent for the get
		// that follows.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void submit(ForgotActivity activity, String code, String password) {
		((EditText) activity.findViewById(R.id.phone_code0)).setText(code);
		((EditText) activity.findViewById(R.id.pass1)).setText(password);
		((EditText) activity.findViewById(R.id.pass2)).setText(password);
		// The same password goes into both fields, so only the code can make the reset fail.
		activity.findViewById(R.id.button1).performClick();
	}
}
