package com.peldebex.client.mine;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.login.LoginActivity;
import com.peldebex.client.mine.settings.ChangePpasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangePasswordTest extends MineTestBase {

	private static void submit(ChangePpasswordActivity activity, String old, String pwd, String confirm) {
		((EditText) activity.findViewById(R.id.change_password_old_input)).setText(old);
		((EditText) activity.findViewById(R.id.change_password_new_input)).setText(pwd);
		((EditText) activity.findViewById(R.id.change_password_confirm_input)).setText(confirm);
		activity.findViewById(R.id.change_password_submit).performClick();
	}

	private static String resultText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView text = dialog == null ? null : (TextView) dialog.findViewById(R.id.result_text_view);
		return text == null ? null : text.getText().toString();
	}

	@Test
	public void rightOldPasswordChangesItAndLogsOut() throws Exception {
		loggedIn("13777000051", "old51");
		ChangePpasswordActivity activity = Robolectric.buildActivity(ChangePpasswordActivity.class).setup().get();
		submit(activity, "old51", "new51", "new51");
		waitFor(() -> "恭喜，修改密码成功".equals(resultText()));
		waitFor(activity::isFinishing);
		assertFalse(PrefsHelper.isLoginIslogin());
		assertEquals("", PrefsHelper.getUserId());
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
		LoginActivity withOld = login(intent, "13777000051", "old51");
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(withOld.isFinishing());
		LoginActivity withNew = login(intent, "13777000051", "new51");
		waitFor(withNew::isFinishing);
		assertTrue(PrefsHelper.isLoginIslogin());
	}

	@Test
	public void wrongOldPasswordShowsTheServersMessageAndBlanksAndMismatchTheirChecks() throws Exception {
		loggedIn("13777000052", "old52");
		ChangePpasswordActivity activity = Robolectric.buildActivity(ChangePpasswordActivity.class).setup().get();
		submit(activity, "bad52", "new52", "new52");
		waitFor(() -> "旧密码错误".equals(resultText()));
		settle();
		assertFalse(activity.isFinishing());
		assertTrue(PrefsHelper.isLoginIslogin());
		assertEquals("old52", server.store.byPhone("13777000052").password);

		String[][] cases = {{"", "n", "n", "旧密码不能为空！"}, {"o", "", "n", "密码不能为空！"},
				{"o", "n", "", "再次输入密码不能为空！"}, {"o", "n1", "n2", "两次输入密码不同！"}};
		for (String[] c : cases) {
			submit(activity, c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
	}
}
