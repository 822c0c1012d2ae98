/*
 * Checks the profile hub InfoActivity and the bank-card screen against the stub server. The hub
 * test first shows that the local completion flags are overwritten from the server's empty
 * profile. It then shows that a completed profile sets them, and that each hub row starts its own
 * screen. The bank-card test shows the bank name from the basic data; for an account without a
 * profile, it checks the dialog that sends the user to the basic-information screen and closes.
 */
package com.peldebex.client.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.mine.info.BindBankActivity;
import com.peldebex.client.mine.info.InfoActivity;
import com.peldebex.client.mine.info.InfoHomeActivity;
import com.peldebex.client.mine.info.InfoPersonActivity;
import com.peldebex.client.mine.info.InfoProveActivity;
import com.peldebex.client.mine.info.InfoStudentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileHubTest extends InfoTestBase {

	/**
	 * True only when all four completion flags checked after the hub loads a complete profile are
	 * set.
	 */
	private static boolean allFlags() {
		return PrefsHelper.hasBasicInfo() && PrefsHelper.hasNativeInfo() && PrefsHelper.hasClassmateInfo()
				&& PrefsHelper.hasDocuments();
	}

	@Test
	public void hubSetsTheCompletionFlagsFromTheServerAndEachRowOpensItsScreen() throws Exception {
		Store.User user = loggedIn();
		// Every flag is set true before the hub opens on an empty profile, so the wait below
		// passes only once the hub has written them back from the server.
		PrefsHelper.setInfoPerson(true);
		PrefsHelper.setInfoHome(true);
		PrefsHelper.setInfoStudent(true);
		PrefsHelper.setJuxinliData(true);
		Robolectric.buildActivity(InfoActivity.class).setup();
		waitFor(() -> !PrefsHelper.hasBasicInfo() && !PrefsHelper.hasNativeInfo() && !PrefsHelper.hasClassmateInfo()
				&& !PrefsHelper.isCertified());

		server.profiles.completeProfile(user.id);
		PrefsHelper.setUploadImage(false);
		InfoActivity hub = Robolectric.buildActivity(InfoActivity.class).setup().get();
		waitFor(ProfileHubTest::allFlags);

		int[] rows = {R.id.info_taskboard_person_layout, R.id.info_taskboard_home_layout,
				R.id.info_taskboard_student_layout, R.id.info_taskboard_prove_layout, R.id.info_bank_layout};
		Class<?>[] screens = {InfoPersonActivity.class, InfoHomeActivity.class, InfoStudentActivity.class,
				InfoProveActivity.class, BindBankActivity.class};
		// Rows and screens are matched by index; each click must start exactly that screen, with
		// no GoodsInfo extra.
		for (int i = 0; i < rows.length; i++) {
			hub.findViewById(rows[i]).performClick();
			Intent started = shadowOf(hub).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertFalse(started.hasExtra("GoodsInfo"));
		}
	}

	@Test
	public void bankCardShowsTheBankOfTheBasicDataOrAsksToCompleteIt() throws Exception {
		Store.User user = loggedIn();
		server.profiles.completeProfile(user.id);
		BindBankActivity bank = Robolectric.buildActivity(BindBankActivity.class).setup().get();
		waitFor(() -> "中国银行".equals(text(bank, R.id.activity_bankcard_bank_name)));

		// A second account replaces the current login, so the next screen loads a profile with no
		// basic data.
		loggedIn();
		Activity incomplete = Robolectric.buildActivity(BindBankActivity.class).setup().get();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_show_message_text) != null);
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals("请先完善基本信息！",
				((TextView) dialog.findViewById(R.id.dialog_show_message_text)).getText().toString());
		dialog.findViewById(R.id.dialog_show_message_confirm_button).performClick();
		// Confirming the prompt starts the basic-information screen and finishes the bank-card
		// screen.
		assertEquals(InfoPersonActivity.class.getName(),
				shadowOf(incomplete).getNextStartedActivity().getComponent().getClassName());
		assertTrue(incomplete.isFinishing());
	}
}
