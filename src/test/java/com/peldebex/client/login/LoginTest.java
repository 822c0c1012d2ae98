/*
 * Robolectric tests for LoginActivity against the stub server. A successful login stores the user
 * and closes with a result code chosen by the extra the screen was opened with. Blank or wrong
 * fields are refused, and the back button returns the same result as a login. The register and
 * forgot-password links open their screens.
 */
package com.peldebex.client.login;

import android.content.Intent;
import android.widget.EditText;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

	@Test
	public void loginStoresUserClosesWithOpenersResultAndPrefillsAccount() throws Exception {
		Store.User user = server.store.register("13912340001", "secret1");
		// Each extra names the opener; about, logout and loan give result codes 100, 101 and 102.
		String[] extras = {"about", "logout", "loan"};
		for (int i = 0; i < extras.length; i++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
					.putExtra(extras[i], extras[i]);
			LoginActivity activity = LoginFlow.submit(intent, "13912340001", "secret1");
			waitFor(activity::isFinishing);
			assertEquals(100 + i, shadowOf(activity).getResultCode());
		}
		assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
		// The user's id and logged-in flag are kept in PrefsHelper.
		assertEquals(user.id, PrefsHelper.getUserId());
		assertTrue(PrefsHelper.isLoginIslogin());
		LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// A fresh login screen fills in the last phone used.
		assertEquals("13912340001", ((EditText) next.findViewById(R.id.phone_number_edit)).getText().toString());
	}

	@Test
	public void wrongPasswordShowsServerMessageAndBlankFieldsTheirChecks() throws Exception {
		server.store.register("13912340002", "secret2");
		LoginActivity activity = LoginFlow.submit(null, "13912340002", "secret3");
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		assertFalse(PrefsHelper.isLoginIslogin());

		// A single space counts as blank and is caught on the screen before any request.
		LoginFlow.submit(null, " ", "secret2");
		assertEquals("请输入登录帐号！", ShadowToast.getTextOfLatestToast());
		LoginFlow.submit(null, "13912340002", " ");
		assertEquals("请输入登录密码！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closingWithoutLoginGivesTheOpenersResult() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
				.putExtra("logout", "logout");
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
		// Leaving by back still gives 101 for the logout opener, as a login would.
		assertEquals(101, shadowOf(activity).getResultCode());
	}

	@Test
	public void registerAndForgotLinksOpenTheirScreens() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		activity.findViewById(R.id.righticon).performClick();
		assertEquals(RegistActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.forgot_psw_link).performClick();
		assertEquals(ForgotPhoneActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
