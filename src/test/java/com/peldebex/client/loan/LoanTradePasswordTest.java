/*
 * Robolectric tests for LoanPwdActivity, where a trade password is set with an SMS code. The first
 * test follows the whole path. The application's next-step link passes the user's phone, the code
 * is read back from the stub server, and the new password is saved. The application then accepts
 * it and opens the repayment plan. The second test checks that unequal passwords are caught on the
 * screen and a wrong code on the server, with nothing saved.
 */
package com.peldebex.client.loan;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trade password by SMS (LoanPwdActivity), from the application's "next step" link. */
public class LoanTradePasswordTest extends AppTestBase {

	@Test
	public void smsCodeSetsTheTradePasswordThatTheApplicationThenAccepts() throws Exception {
		Store.User user = LoanApplicationTest.loggedInUser();
		LoanTypeActivity application = LoanApplicationTest.open();
		application.findViewById(R.id.text_next_step).performClick();
		Intent intent = shadowOf(application).getNextStartedActivity();
		assertEquals(user.phone, intent.getStringExtra("user_phone"));
		LoanPwdActivity activity = Robolectric.buildActivity(LoanPwdActivity.class, intent).setup().get();
		assertEquals(user.phone, text(activity, R.id.loan_input_phone));

		activity.findViewById(R.id.loan_getcode_btn).performClick();
		waitFor(() -> "验证码已发送请注意查收".equals(ShadowToast.getTextOfLatestToast()));
		// After a send the button counts down from 120 seconds and stays disabled.
		assertEquals("重新发送(120s)", text(activity, R.id.loan_getcode_btn));
		assertFalse(activity.findViewById(R.id.loan_getcode_btn).isEnabled());
		// The stub server keeps the last code it sent, keyed by purpose and phone.
		String code = server.smsCode("trade_password", user.phone);

		submit(activity, code, "246810", "246810");
		waitFor(() -> "恭喜，修改密码成功".equals(resultText()));
		// The result dialog stays up for a while; idling the main looper 2 seconds lets the screen
		// finish after success.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertTrue(activity.isFinishing());

		// The application finishing and starting LoanRefundActivity with amount 600 shows the new
		// password was accepted.
		LoanApplicationTest.fill(application, "600", "246810");
		waitFor(() -> application.isFinishing());
		assertEquals(LoanRefundActivity.class.getName(),
				shadowOf(application).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongCodeOrUnequalPasswordsSetNothing() throws Exception {
		Store.User user = LoanApplicationTest.loggedInUser();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanPwdActivity.class).putExtra("user_phone", user.phone);
		LoanPwdActivity activity = Robolectric.buildActivity(LoanPwdActivity.class, intent).setup().get();
		activity.findViewById(R.id.loan_getcode_btn).performClick();
		waitFor(() -> server.smsCode("trade_password", user.phone) != null);
		String code = server.smsCode("trade_password", user.phone);

		submit(activity, code, "246810", "246811");
		// Unequal passwords are caught on the screen with no request, so the toast is already
		// there.
		assertEquals("两次输入交易密码不同！", ShadowToast.getTextOfLatestToast());
		// Picks a six-digit code that differs from the one the server sent, whichever that was.
		submit(activity, code.equals("111111") ? "222222" : "111111", "246810", "246810");
		waitFor(() -> "修改密码失败".equals(resultText()));
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertFalse(activity.isFinishing());
		// The stored trade password keeps its earlier value after both refusals.
		assertEquals("135790", user.tradePassword);
	}

	private static void submit(LoanPwdActivity activity, String code, String password, String again) {
		((EditText) activity.findViewById(R.id.loan_input_code)).setText(code);
		((EditText) activity.findViewById(R.id.loan_input_password)).setText(password);
		((EditText) activity.findViewById(R.id.loan_input_confirm_password)).setText(again);
		activity.findViewById(R.id.loan_submit_btn).performClick();
	}

	private static String resultText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Null while no dialog or text view exists, so waitFor keeps polling.
		TextView text = dialog == null ? null : (TextView) dialog.findViewById(R.id.text);
		return text == null ? null : text.getText().toString();
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
