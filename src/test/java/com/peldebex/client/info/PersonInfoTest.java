/*
 * Drives the basic-information screen InfoPersonActivity against the stub server. The tests cover
 * a full edit with a save, through its list choosers, date picker and region wheel; a series of
 * field checks that must refuse input; and the server's per-field and whole-form lock flags. Each
 * test opens the screen through open(), which waits until the account phone is shown, the sign
 * that the server's profile reply has been applied. Saved values are read back from the stub
 * server's stored profile, and the first test reopens the screen to see them reloaded.
 */
package com.peldebex.client.info;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.mine.info.InfoPersonActivity;
import com.peldebex.client.weight.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonInfoTest extends InfoTestBase {

	private static InfoPersonActivity open(Intent intent, String phone) throws Exception {
		InfoPersonActivity activity = Robolectric.buildActivity(InfoPersonActivity.class, intent).setup().get();
		// phone_tv is filled from the profile reply, so a match marks the screen as loaded;
		// anything typed after this is not replaced by the reply.
		waitFor(() -> phone.equals(text(activity, R.id.phone_tv)));
		return activity;
	}

	@Test
	public void editWithTheChoosersDatePickerAndRegionThenSave() throws Exception {
		Store.User user = loggedIn();
		// Clears the local flag, so hasBasicInfo turning true after the save comes from this save.
		PrefsHelper.setInfoPerson(false);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoPersonActivity.class).putExtra("GoodsInfo", "GoodsInfo");
		InfoPersonActivity a = open(intent, user.phone);
		type(a, R.id.name_edit, "李四");
		type(a, R.id.id_no_edit, "11010119990101123X");
		type(a, R.id.qq_edit, "87654321");
		type(a, R.id.school_edit, "清华大学");
		type(a, R.id.dorm_address_edit, "紫荆公寓2号楼");
		type(a, R.id.other_detail_edit, "软件工程");
		type(a, R.id.xue_xin_wang_edit, "lisi");
		type(a, R.id.password_edit, "xx123456");
		type(a, R.id.bank_card_edit, "6222020000000000000");
		type(a, R.id.bank_branch_edit, "工商银行五道口支行");
		a.findViewById(R.id.sex_rl).performClick();
		// Choosers pick by position: sex item 1, education item 0, school-year item 2 and bank
		// item 3 give the values asserted below. School-year item 2 shows a four-year term and is
		// saved as xuezhi "4".
		choose(1);
		a.findViewById(R.id.education_rl).performClick();
		choose(0);
		a.findViewById(R.id.schoolyear_rl).performClick();
		choose(2);
		a.findViewById(R.id.bank_name_rl).performClick();
		choose(3);
		a.findViewById(R.id.graduation_rl).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so month index 5 is June. It is shown as "-06" here,
		// saved as lixiaoshijian_yue 6, and shown as "-6" when the screen is reopened.
		date.updateDate(2027, 5, 1);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button posts its click, so the main looper must run before the graduation
		// text updates.
		idle();
		a.findViewById(R.id.region_rl).performClick();
		PopupWindow region = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((WheelView) region.getContentView().findViewById(R.id.wheel_province)).setCurrentItem(3);
		// The wheel only moves the selection; the switch button applies it to region_tv, which
		// joins province and city with two spaces.
		region.getContentView().findViewById(R.id.swicth_button).performClick();
		assertEquals("女 本科 4年制 工商银行 2027-06 湖北省  武汉市", text(a, R.id.sex_tv) + " " + text(a, R.id.education_tv)
				+ " " + text(a, R.id.school_year_tv) + " " + text(a, R.id.bank_name_tv) + " "
				+ text(a, R.id.graduation_tv) + " " + text(a, R.id.region_tv));

		a.findViewById(R.id.bottom_content_btn).performClick();
		JSONObject saved = server.profiles.person(user.id);
		// Waits for both the saved name on the server and the result dialog's message view,
		// because the request completes asynchronously.
		waitFor(() -> "李四".equals(saved.getString("truename")) && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
		assertEquals("基本信息提交成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
		assertTrue(PrefsHelper.hasBasicInfo());
		assertEquals("女|本科|4|工商银行|2027|6|湖北省|武汉市|软件工程|6222020000000000000", saved.getString("sex") + "|"
				+ saved.getString("xueli") + "|" + saved.getString("xuezhi") + "|" + saved.getString("bankname") + "|"
				+ saved.getIntValue("lixiaoshijian_nian") + "|" + saved.getIntValue("lixiaoshijian_yue") + "|"
				+ saved.getString("province") + "|" + saved.getString("city") + "|" + saved.getString("zhuanye") + "|"
				+ saved.getString("kahao"));
		// After a successful save the form is disabled again and the action label returns to the
		// edit text.
		assertFalse(enabled(a, R.id.name_edit));
		assertEquals("编辑", text(a, R.id.action_tv));

		// A bare intent, without the GoodsInfo extra, reopens the screen for the same account to
		// check that the saved values are loaded back.
		InfoPersonActivity again = open(new Intent(), user.phone);
		assertEquals("李四 4年制 2027-6 湖北省  武汉市", text(again, R.id.name_edit) + " " + text(again, R.id.school_year_tv)
				+ " " + text(again, R.id.graduation_tv) + " " + text(again, R.id.region_tv));
	}

	@Test
	public void checksRefuseBadInputAndNothingIsSent() throws Exception {
		Store.User user = loggedIn();
		server.profiles.completeProfile(user.id);
		InfoPersonActivity a = open(new Intent(), user.phone);
		assertEquals("张三", text(a, R.id.name_edit));
		// Each case is a field id written as a string, the bad value, and the toast it must raise.
		// The cases cover an empty name, a Latin-letter name, a short ID number, a Latin-letter
		// school and a bank card with dashes.
		String[][] cases = {{"" + R.id.name_edit, "", "姓名不能为空！"}, {"" + R.id.name_edit, "Tom", "姓名格式不正确！"},
				{"" + R.id.id_no_edit, "12345", "身份证号码格式不正确！"}, {"" + R.id.school_edit, "PKU", "学校格式不正确！"},
				{"" + R.id.bank_card_edit, "6222-0200", "银行卡格式不正确！"}};
		for (String[] c : cases) {
			int id = Integer.parseInt(c[0]);
			String good = text(a, id);
			type(a, id, c[1]);
			// Saving goes through a confirmation dialog first. confirm() taps its positive button
			// and runs the looper so that the check's toast appears.
			a.findViewById(R.id.edit_ly).performClick();
			confirm();
			assertEquals(c[2], toast());
			// The good value is put back so that the next case fails only on its own field.
			type(a, id, good);
		}
		// Lets queued work finish, so the unchanged server values show that none of the refused
		// saves was sent.
		settle();
		assertEquals("张三", server.profiles.person(user.id).getString("truename"));
		assertEquals("110101199901011234", server.profiles.person(user.id).getString("sfzhaoma"));
	}

	@Test
	public void fieldsTheServerLocksStayLocked() throws Exception {
		Store.User user = loggedIn();
		server.profiles.completeProfile(user.id);
		// Lock flags are set on the server's object before the screen opens, since the screen
		// reads them from the profile reply.
		server.profiles.person(user.id).put("truename_islock", 1);
		server.profiles.person(user.id).put("bankname_islock", 1);
		InfoPersonActivity a = open(new Intent(), user.phone);
		assertFalse(enabled(a, R.id.name_edit));
		assertFalse(enabled(a, R.id.bank_card_edit));
		// The bank name row is locked by having no click listener rather than by being disabled.
		assertFalse(a.findViewById(R.id.bank_name_rl).hasOnClickListeners());
		assertTrue(enabled(a, R.id.id_no_edit));
		assertTrue(a.findViewById(R.id.sex_rl).hasOnClickListeners());
		assertTrue(a.findViewById(R.id.education_rl).hasOnClickListeners() && a.findViewById(R.id.schoolyear_rl).hasOnClickListeners()
				&& a.findViewById(R.id.region_rl).hasOnClickListeners());

		Store.User locked = loggedIn();
		server.profiles.completeProfile(locked.id);
		// baseislock locks the whole form: both the edit entry and the bottom button are hidden.
		server.profiles.person(locked.id).put("baseislock", 1);
		InfoPersonActivity whole = open(new Intent(), locked.phone);
		assertEquals(View.GONE, whole.findViewById(R.id.edit_ly).getVisibility());
		assertEquals(View.GONE, whole.findViewById(R.id.bottom_content_btn).getVisibility());
	}
}
