package com.peldebex.client.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.mine.info.ChooseContactActivity;
import com.peldebex.client.mine.info.InfoHomeActivity;
import com.peldebex.client.mine.info.InfoStudentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactsTest extends InfoTestBase {

	/** The device's phone book in this run: id, name, numbers. */
	public static class PhoneBook extends DeviceProvider {
		/**
		 * The third entry has two numbers and the fourth has none, so the picker meets both a
		 * contact with several numbers and a contact without any.
		 */
		static final Object[][] PEOPLE = {{1, "张伟", new String[] {"139 1111 2222"}}, {2, "Alice", new String[] {"13800000001"}},
				{3, "王芳", new String[] {"010-1234", "137-0000-9999"}}, {4, "李娜", new String[0]}};

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Contacts-table queries get every person, with HAS_PHONE_NUMBER derived from the
			// array length: "1" for one or more numbers, "0" for an empty array. Every other URI
			// is answered as a phone lookup.
			if (uri.getPath().startsWith("/contacts")) {
				MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
						ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
				for (Object[] p : PEOPLE) {
					cursor.addRow(new Object[] {p[0], p[1], ((String[]) p[2]).length > 0 ? "1" : "0"});
				}
				return cursor;
			}
			MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
					ContactsContract.CommonDataKinds.Phone.NUMBER});
			for (Object[] p : PEOPLE) {
				// Phone lookups match only a selection written exactly as column name, " = " and
				// id; for example "contact_id = 3" gives two rows. Any other wording yields an
				// empty cursor, and a null selection would throw here.
				if (selection.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + p[0])) {
					for (String number : (String[]) p[2]) {
						cursor.addRow(new Object[] {p[0], number});
					}
				}
			}
			return cursor;
		}
	}

	/** Taps the 通讯录 link and answers as the picker does: result 100 with name and phone. */
	private static void pick(Activity screen, int link, String name, String phone) {
		screen.findViewById(link).performClick();
		ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(ChooseContactActivity.class.getName(), started.intent.getComponent().getClassName());
		// The result is delivered at once to the screen's onActivityResult, paired with the same
		// intent the screen started, so the fields are filled before the next step.
		shadowOf(screen).receiveResult(started.intent, 100, new Intent().putExtra("name", name).putExtra("phone", phone));
	}

	@Test
	public void pickerListsThePhoneBookSortedAndReturnsTheTappedContact() throws Exception {
		// Registered under the contacts authority before the picker is built, so the queries it
		// runs during setup reach PhoneBook.
		Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
		ActivityController<ChooseContactActivity> controller = Robolectric.buildActivity(ChooseContactActivity.class).setup();
		ChooseContactActivity picker = controller.get();
		ShadowWindowManagerImpl windows = Shadow.extract(picker.getSystemService(Context.WINDOW_SERVICE));
		// The first TextView attached straight to the window manager is kept so that, once the
		// activity is destroyed, the test can check that the picker removed it.
		View overlay = windows.getViews().stream().filter(v -> v instanceof TextView).findFirst().get();
		ListView list = (ListView) picker.findViewById(R.id.activity_choose_contact_listView);
		// Robolectric does not lay out list children by itself; populateItems creates them so that
		// getChildAt returns rows.
		shadowOf(list).populateItems();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			View letter = row.findViewById(R.id.contactitem_catalog);
			// A row adds "letter:" only when its catalog header is visible. Here every name has
			// its own initial, giving four headers, and the fourth entry is listed even though it
			// has no number.
			rows.append(letter.getVisibility() == View.VISIBLE ? text(row, R.id.contactitem_catalog) + ":" : "")
					.append(text(row, R.id.tv_contact_name)).append(" ");
		}
		assertEquals("A:Alice L:李娜 W:王芳 Z:张伟 ", rows.toString());

		// Position 2 in the sorted list is the W entry, id 3, whose numbers are "010-1234" and
		// "137-0000-9999". The expected phone is the second one.
		shadowOf(list).performItemClick(2);
		assertTrue(picker.isFinishing());
		assertEquals(100, shadowOf(picker).getResultCode());
		assertEquals("王芳 137-0000-9999", shadowOf(picker).getResultIntent().getStringExtra("name") + " "
				+ shadowOf(picker).getResultIntent().getStringExtra("phone"));
		controller.pause().stop().destroy();
		// Teardown must have removed the overlay captured earlier; a lingering view would still be
		// in the window manager's list.
		assertFalse(windows.getViews().contains(overlay));
	}

	@Test
	public void familyContactsAreEditedWithAPickedPhoneAndSaved() throws Exception {
		Store.User user = loggedIn();
		// The local completion flag is cleared first, so the later hasNativeInfo assertion shows
		// that this save set it.
		PrefsHelper.setInfoHome(false);
		InfoHomeActivity home = Robolectric.buildActivity(InfoHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), InfoHomeActivity.class).putExtra("GoodsInfo", "GoodsInfo")).setup().get();
		// The hint turning to the unfilled text marks that the screen has applied the server's
		// empty profile.
		waitFor(() -> "未填".equals(String.valueOf(((android.widget.TextView) home.findViewById(R.id.info_home_name1)).getHint())));
		type(home, R.id.info_home_coacher_name, "湖北省武汉市洪山区1号");
		// The picked number contains a dash and a space, while the saved phone1 asserted below is
		// digits only, so separators are stripped before sending.
		pick(home, R.id.info_home_pick1, "王芳", "137-0000 9999");
		type(home, R.id.info_home_relation1, "母亲");
		home.findViewById(R.id.bottom_content_btn).performClick();
		// Only the first contact is filled, so the save stops at the second contact's empty name.
		assertEquals("联系人2姓名不能为空！", toast());
		pick(home, R.id.info_home_pick2, "张伟", "13911112222");
		type(home, R.id.info_home_relation2, "父亲");
		home.findViewById(R.id.bottom_content_btn).performClick();
		// The server's stored object is fetched right after the click and polled below, so the
		// wait relies on the stub server filling this same object in place.
		JSONObject saved = server.profiles.home(user.id);
		waitFor(() -> "父亲".equals(saved.getString("guanxi2")) && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
		assertEquals("王芳 13700009999 母亲", saved.getString("xingming1") + " " + saved.getString("phone1") + " " + saved.getString("guanxi1"));
		assertTrue(PrefsHelper.hasNativeInfo());
		assertFalse(enabled(home, R.id.info_home_name1));

		// Opened without the GoodsInfo extra, the screen shows the saved contacts disabled until
		// edit_ly is tapped.
		InfoHomeActivity view = Robolectric.buildActivity(InfoHomeActivity.class).setup().get();
		waitFor(() -> "张伟".equals(text(view, R.id.info_home_name2)));
		assertFalse(enabled(view, R.id.info_home_name2));
		view.findViewById(R.id.edit_ly).performClick();
		assertTrue(enabled(view, R.id.info_home_name2));
	}

	@Test
	public void classmatesAndCounsellorAreEditedSavedAndServerLocksHold() throws Exception {
		Store.User user = loggedIn();
		// completeProfile gives the account stored classmate and counsellor data, so the fields
		// start filled and disabled.
		server.profiles.completeProfile(user.id);
		PrefsHelper.setInfoStudent(false);
		InfoStudentActivity s = Robolectric.buildActivity(InfoStudentActivity.class).setup().get();
		waitFor(() -> "王老师".equals(text(s, R.id.info_student_coacher_name)));
		assertFalse(enabled(s, R.id.info_student_name3));
		// edit_ly serves as both edit and save: the first tap enables the fields, and later taps
		// submit.
		s.findViewById(R.id.edit_ly).performClick();
		pick(s, R.id.info_student_pick3, "周四", "13911119999");
		type(s, R.id.info_student_name1, "");
		s.findViewById(R.id.edit_ly).performClick();
		assertEquals("同学1姓名不能为空！", toast());
		type(s, R.id.info_student_name1, "吴五");
		s.findViewById(R.id.edit_ly).performClick();
		JSONObject saved = server.profiles.student(user.id);
		waitFor(() -> "周四".equals(saved.getString("tongxuexingming3")) && PrefsHelper.hasClassmateInfo());
		// The number picked for slot 3 is stored under sushedianhua3, and the counsellor name from
		// the completed profile is sent back unchanged.
		assertEquals("吴五 13911119999 王老师", saved.getString("tongxuexingming1") + " " + saved.getString("sushedianhua3")
				+ " " + saved.getString("daoyuanxingming"));

		// Setting daoyuandianhua_zt on the server's object before reopening locks only the
		// counsellor name and phone; classmate fields still become editable.
		saved.put("daoyuandianhua_zt", 1);
		InfoStudentActivity locked = Robolectric.buildActivity(InfoStudentActivity.class).setup().get();
		waitFor(() -> "吴五".equals(text(locked, R.id.info_student_name1)));
		locked.findViewById(R.id.edit_ly).performClick();
		assertFalse(enabled(locked, R.id.info_student_coacher_name) || enabled(locked, R.id.info_student_coacher_phone1));
		assertTrue(enabled(locked, R.id.info_student_name1));

		// islock on the same object hides edit_ly altogether, so the screen cannot enter editing.
		saved.put("islock", 1);
		InfoStudentActivity whole = Robolectric.buildActivity(InfoStudentActivity.class).setup().get();
		waitFor(() -> whole.findViewById(R.id.edit_ly).getVisibility() == View.GONE);
	}
}
