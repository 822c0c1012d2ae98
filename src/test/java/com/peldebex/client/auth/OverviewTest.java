/*
 * Opens the auth overview the way a user does: tap the row on the hub, take the intent it started,
 * build the overview from it and settle for server replies. One test checks a complete profile,
 * which shows no prompt and whose rows open the CHSI and start screens. The other checks profile
 * data on the server that makes the overview prompt for basic info or hide submit.
 */
package com.peldebex.client.auth;

import android.view.View;

import com.peldebex.client.R;
import com.peldebex.client.mine.about.AboutMeActivity;
import com.peldebex.client.mine.authInfo.AuthInfoActivity;
import com.peldebex.client.mine.authInfo.AuthInfoIndexActivity;
import com.peldebex.client.mine.authInfo.XuexinActivity;
import com.peldebex.client.mine.info.InfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The auth overview (我的 → 认证信息). */
public class OverviewTest extends AuthTestBase {

	private static AuthInfoActivity open() throws Exception {
		AboutMeActivity hub = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
		click(hub, R.id.mime_auth_info);
		// Built from the very intent the hub started, so any extras the hub adds reach the
		// overview.
		AuthInfoActivity overview = Robolectric.buildActivity(AuthInfoActivity.class, nextStarted(hub)).setup().get();
		settle();
		return overview;
	}

	@Test
	public void completeProfileOpensChsiAndStart() throws Exception {
		loggedIn("1369147", true);
		AuthInfoActivity overview = open();
		// A complete profile shows no prompt dialog.
		assertNull(dialogText(R.id.upgrade_message_tv));
		click(overview, R.id.authemail_layout);
		assertEquals(XuexinActivity.class.getName(), target(nextStarted(overview)));
		click(overview, R.id.authinfo_submit);
		assertEquals(AuthInfoIndexActivity.class.getName(), target(nextStarted(overview)));
	}

	@Test
	public void incompleteProfileLeadsToProfileAndLockHidesSubmit() throws Exception {
		Store.User user = loggedIn("1369147", true);
		// An empty phone1 in the home data is enough for the overview to treat the profile as
		// incomplete.
		server.profiles.home(user.id).put("phone1", "");
		AuthInfoActivity overview = open();
		waitFor(() -> "请先完善基本信息！".equals(dialogText(R.id.upgrade_message_tv)));
		clickInDialog(R.id.button_yes);
		assertEquals(InfoActivity.class.getName(), target(nextStarted(overview)));
		assertTrue(overview.isFinishing());

		user = loggedIn("1369147", true);
		// With islock set to 1 on the person record, submit is hidden even though the profile is
		// complete.
		server.profiles.person(user.id).put("islock", 1);
		overview = open();
		assertEquals(View.GONE, overview.findViewById(R.id.authinfo_submit).getVisibility());
	}
}
