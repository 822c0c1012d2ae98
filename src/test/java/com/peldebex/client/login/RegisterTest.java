/*
 * Robolectric tests for registration across two screens. RegistActivity needs the agreement
 * ticked, asks the stub server for an SMS code and hands the phone to PhoneCheckActivity.
 * PhoneCheckActivity takes the code and the password twice and creates the account. The tests
 * cover the agreement link, resending after the countdown, logging in with the new account, wrong
 * codes, unequal passwords, a phone registered twice, and how an empty reply parses.
 */
package com.peldebex.client.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.framwork.response2.JsonResponseParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTestBase {

	@Test
	public void step1SendsCodeAndOpensPhoneCheck() throws Exception {
		RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
		// The agreement link opens XieYiActivity with type regist.
		activity.findViewById(R.id.agreement_link).performClick();
		Intent agreement = shadowOf(activity).getNextStartedActivity();
		assertEquals(XieYiActivity.class.getName(), agreement.getComponent().getClassName());
		assertEquals("regist", agreement.getStringExtra("type"));

		((EditText) activity.findViewById(R.id.et_phone)).setText("13912340011");
		activity.findViewById(R.id.send_code_btn).performClick();
		// Without the agreement ticked no code is requested, and the toast shows at once.
		assertEquals("协议未同意", ShadowToast.getTextOfLatestToast());

		Intent next = sendCode(activity, "13912340011");
		assertEquals(PhoneCheckActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13912340011", next.getStringExtra("phone_text"));
		assertNotNull(server.smsCode("register", "13912340011"));
		// Step 1 closes itself once it has opened the phone check.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void step2ResendsAfterCountdownAndCreatesAccountThatLogsIn() throws Exception {
		Intent intent = sendCode(Robolectric.buildActivity(RegistActivity.class).setup().get(), "13912340012");
		PhoneCheckActivity activity = Robolectric.buildActivity(PhoneCheckActivity.class, intent).setup().get();
		TextView resend = (TextView) activity.findViewById(R.id.pc_tv_agafs);
		// Resend starts disabled while the countdown from opening runs.
		assertFalse(resend.isEnabled());
		// Idling the main looper 125 seconds runs the countdown out and re-enables resend.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
		assertTrue(resend.isEnabled());
		String first = server.smsCode("register", "13912340012");
		resend.performClick();
		// A resend disables the button again and restarts the count at 120 seconds, and the server
		// now holds a new code.
		waitFor(() -> !resend.isEnabled());
		assertEquals("重新发送(120s)", resend.getText().toString());
		assertFalse(first.equals(server.smsCode("register", "13912340012")));

		submit(activity, server.smsCode("register", "13912340012"), "pass123", "pass123");
		waitFor(() -> "恭喜，注册成功".equals(dialogText()));
		// The result dialog stays for 2 seconds before the screen finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(activity.isFinishing());

		LoginActivity login = LoginFlow.submit(null, "13912340012", "pass123");
		waitFor(login::isFinishing);
		assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyReplyToACodeRequestIsNoReply() {
		// An empty body parses to null rather than to an empty object.
		assertNull(new JsonResponseParser().parse(""));
	}

	@Test
	public void step2RefusesWrongCodeAndMismatchedPasswords() throws Exception {
		Intent intent = sendCode(Robolectric.buildActivity(RegistActivity.class).setup().get(), "13912340013");
		PhoneCheckActivity activity = Robolectric.buildActivity(PhoneCheckActivity.class, intent).setup().get();
		submit(activity, server.smsCode("register", "13912340013"), "pass123", "pass124");
		// Unequal passwords are refused on the screen before any request.
		assertEquals("两次输入密码不同！", ShadowToast.getTextOfLatestToast());

		submit(activity, "000000", "pass123", "pass123");
		waitFor(() -> "验证码错误".equals(dialogText()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// After 2 seconds the error dialog is dismissed, but the screen stays open and no user is
		// stored.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(activity.isFinishing());
		assertNull(server.store.byPhone("13912340013"));
	}

	@Test
	public void registeringAPhoneTwiceIsRefused() throws Exception {
		server.store.register("13912340014", "pass123");
		RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.et_phone)).setText("13912340014");
		activity.findViewById(R.id.agree_label).performClick();
		activity.findViewById(R.id.send_code_btn).performClick();
		// The server refuses the known phone and no step-2 screen opens.
		waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/** Ticks the agreement (through its label) and sends the code; returns the screen it opens. */
	private static Intent sendCode(RegistActivity activity, String phone) throws Exception {
		((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
		// Clicking the label ticks the agreement box.
		activity.findViewById(R.id.agree_label).performClick();
		activity.findViewById(R.id.send_code_btn).performClick();
		// Waits for the server's reply to open the next screen; peek leaves the intent in place
		// for the get that follows.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void submit(PhoneCheckActivity activity, String code, String password, String again) {
		((EditText) activity.findViewById(R.id.pc_et_yzm)).setText(code);
		((EditText) activity.findViewById(R.id.pc_et_pwd)).setText(password);
		((EditText) activity.findViewById(R.id.pc_et_apwd)).setText(again);
		activity.findViewById(R.id.pc_btn_ok).performClick();
	}

	/** The text of the result dialog on top, or null while none is shown. */
	static String dialogText() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null until a dialog with a dialog_message view exists, so waitFor keeps polling.
		TextView message = dialog == null ? null : (TextView) dialog.findViewById(R.id.dialog_message);
		return message == null ? null : message.getText().toString();
	}
}
