/*
 * Drives the change-password and feedback screens against the server. submit() and feedback() fill
 * the real form fields and tap submit. resultText() reads the result dialog that
 * ChangePpasswordActivity shows, and the tests advance the main looper by two seconds to see what
 * follows it. Input that fails a local check is seen through the latest toast, while the server
 * store shows that nothing was changed.
 */
package com.peldebex.client.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.login.LoginActivity;
import com.peldebex.client.mine.settings.ChangePpasswordActivity;
import com.peldebex.client.mine.settings.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password and feedback, the two settings pages that talk to the server. */
public class PasswordAndFeedbackTest extends MineTestBase {

	/**
	 * Each call overwrites all three fields, so one case's input cannot carry over into the next.
	 */
	private static void submit(ChangePpasswordActivity activity, String old, String pwd, String confirm) {
		((EditText) activity.findViewById(R.id.change_password_old_input)).setText(old);
		((EditText) activity.findViewById(R.id.change_password_new_input)).setText(pwd);
		((EditText) activity.findViewById(R.id.change_password_confirm_input)).setText(confirm);
		activity.findViewById(R.id.change_password_submit).performClick();
	}

	private static String resultText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Gives null when there is no dialog or no result_text_view, so waitFor can poll before
		// the result dialog appears.
		TextView text = dialog == null ? null : (TextView) dialog.findViewById(R.id.result_text_view);
		return text == null ? null : text.getText().toString();
	}

	@Test
	public void rightOldPasswordChangesItAndLogsOut() throws Exception {
		loggedIn("13777000051", "old51");
		ChangePpasswordActivity activity = Robolectric.buildActivity(ChangePpasswordActivity.class).setup().get();
		submit(activity, "old51", "new51", "new51");
		waitFor(() -> "恭喜，修改密码成功".equals(resultText()));
		// The screen stays open while the result dialog is showing.
		assertFalse(activity.isFinishing());
		// The result dialog stays 2 s, then the screen logs out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(activity.isFinishing());
		// Logging out clears the login flag and leaves the user id as an empty string.
		assertFalse(PrefsHelper.isLoginIslogin());
		assertEquals("", PrefsHelper.getUserId());
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
		// The same intent serves both login screens; the old password must now be refused with a
		// toast, and that screen stays open.
		LoginActivity withOld = login(intent, "13777000051", "old51");
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(withOld.isFinishing());
		LoginActivity withNew = login(intent, "13777000051", "new51");
		// The new password must log in and finish the screen.
		waitFor(withNew::isFinishing);
		assertTrue(PrefsHelper.isLoginIslogin());
	}

	@Test
	public void wrongOldPasswordShowsTheServersMessageAndBlanksAndMismatchTheirChecks() throws Exception {
		loggedIn("13777000052", "old52");
		ChangePpasswordActivity activity = Robolectric.buildActivity(ChangePpasswordActivity.class).setup().get();
		submit(activity, "bad52", "new52", "new52");
		waitFor(() -> "旧密码错误".equals(resultText()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// After two seconds the failure dialog has closed, but the screen stays open and the user
		// stays logged in.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(activity.isFinishing());
		assertTrue(PrefsHelper.isLoginIslogin());
		// The server's stored password is unchanged.
		assertEquals("old52", server.store.byPhone("13777000052").password);

		// Each case holds the old, new and confirm inputs and the expected toast: one blank field
		// per case, then a mismatch of n1 and n2.
		String[][] cases = {{"", "n", "n", "旧密码不能为空！"}, {"o", "", "n", "密码不能为空！"},
				{"o", "n", "", "再次输入密码不能为空！"}, {"o", "n1", "n2", "两次输入密码不同！"}};
		for (String[] c : cases) {
			submit(activity, c[0], c[1], c[2]);
			// These checks happen locally and at once; the toast is read without waiting.
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
	}

	private static FeedbackActivity feedback(String text, String phone) {
		FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.feedback_suggestion_input)).setText(text);
		((EditText) activity.findViewById(R.id.feedback_phone_input)).setText(phone);
		activity.findViewById(R.id.submit).performClick();
		return activity;
	}

	@Test
	public void feedbackIsStoredAndTheScreenCloses() throws Exception {
		// The new entry is expected at index before, at the end of the server's list.
		int before = server.store.feedback.size();
		// The surrounding spaces must be trimmed before storing.
		FeedbackActivity activity = feedback(" 希望增加更多笔记本 ", " 13777000061 ");
		waitFor(activity::isFinishing);
		assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
		Map<String, String> stored = server.store.feedback.get(before);
		assertEquals("希望增加更多笔记本", stored.get("content"));
		assertEquals("13777000061", stored.get("mobile"));
	}

	@Test
	public void badPhoneShowsItsCheck() throws Exception {
		int before = server.store.feedback.size();
		FeedbackActivity activity = feedback("建议", "12345");
		// "12345" fails the phone format check at once, with no request made.
		assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
		settle();
		assertFalse(activity.isFinishing());
		// Nothing reached the server's feedback list.
		assertEquals(before, server.store.feedback.size());
	}
}
