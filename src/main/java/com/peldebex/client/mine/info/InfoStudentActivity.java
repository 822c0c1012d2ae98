/*
 * Loads the user's counsellor and classmate contacts with an updateStudentInfo request whose data
 * fields are all null, and fills nine edit fields from the reply. It saves them with the same
 * request, this time carrying the field values. Whether each field is enabled is decided in one
 * place, applyEditable, from the editing flag and the per-row _zt flags in studentInfo; start-up,
 * load, unlock and save each end by calling it. The load and save replies arrive through
 * InfoStudentLoadCallback and InfoStudentSaveCallback, which call showStudentInfo and onSaved.
 * Picks from the phone book come back through onActivityResult, matched by request code.
 */
package com.peldebex.client.mine.info;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.StudentInfo;

/**
 * Classmate info (同学信息): the counsellor's name, mobile and landline, and three classmates with
 * name and phone. With no "GoodsInfo" extra it opens read-only behind an "编辑" button; with that
 * extra it opens straight into edit mode with a submit button. The counsellor's and each
 * classmate's phone can be picked from the phone book.
 */
public class InfoStudentActivity extends BaseActivity {

    /**
     * Only an extra equal to this exact string selects edit mode; any other value, or no extra at
     * all, opens the screen read-only.
     */
    private static final String GOODS_INFO = "GoodsInfo";
    /** Request codes of the phone book picker: 10 the counsellor, 11-13 the classmates. */
    private static final int PICK_COACHER = 10;
    private static final int PICK_CLASSMATE1 = 11;
    private static final int PICK_CLASSMATE2 = 12;
    private static final int PICK_CLASSMATE3 = 13;

    private TextView titleTV;
    private LinearLayout backLy;
    LinearLayout editLayout;
    TextView actionTV;
    Button submitButton;

    EditText coacherNameEdit;
    EditText coacherMobileEdit;
    EditText coacherTelEdit;
    EditText name1Edit;
    EditText phone1Edit;
    EditText name2Edit;
    EditText phone2Edit;
    EditText name3Edit;
    EditText phone3Edit;
    private TextView pickCoacherView;
    private TextView pick1View;
    private TextView pick2View;
    private TextView pick3View;

    /**
     * Raw value of the GoodsInfo extra, compared against GOODS_INFO in initListener.
     */
    String goodsInfo;
    /** Last loaded info; its _zt flags lock single rows. */
    StudentInfo studentInfo;
    /** True while the fields may be edited. */
    boolean editing;
    /**
     * Replaced by a new dialog on each showMessageDialog call; the delayed message carries the
     * dialog object itself, not this field.
     */
    Dialog messageDialog;
    /**
     * Receives the delayed message sent by showMessageDialog, with what set to 1 and the dialog as
     * obj.
     */
    private Handler dismissHandler = new InfoDialogHandler();

    @Override
    public final void initView() {
        // Keeps the keyboard down when the screen opens; it is raised only when the user unlocks
        // the form through edit_ly.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_info_student_edit);
    }

    @Override
    public final void initData() {
        // Gives applyEditable, which initListener calls, a non-null studentInfo to read before the
        // load reply arrives.
        this.studentInfo = new StudentInfo();
        this.goodsInfo = getIntent().getStringExtra(GOODS_INFO);
    }

    @Override
    public final void initListener() {
        titleTV = (TextView) findViewById(R.id.heading_tv);
        backLy = (LinearLayout) findViewById(R.id.heading_back_ly);
        editLayout = (LinearLayout) findViewById(R.id.edit_ly);
        actionTV = (TextView) findViewById(R.id.action_tv);
        submitButton = (Button) findViewById(R.id.bottom_content_btn);

        coacherNameEdit = (EditText) findViewById(R.id.info_student_coacher_name);
        coacherMobileEdit = (EditText) findViewById(R.id.info_student_coacher_phone1);
        coacherTelEdit = (EditText) findViewById(R.id.info_student_coacher_phone2);
        name1Edit = (EditText) findViewById(R.id.info_student_name1);
        phone1Edit = (EditText) findViewById(R.id.info_student_phone1);
        name2Edit = (EditText) findViewById(R.id.info_student_name2);
        phone2Edit = (EditText) findViewById(R.id.info_student_phone2);
        name3Edit = (EditText) findViewById(R.id.info_student_name3);
        phone3Edit = (EditText) findViewById(R.id.info_student_phone3);
        pickCoacherView = (TextView) findViewById(R.id.info_student_pick0);
        pick1View = (TextView) findViewById(R.id.info_student_pick1);
        pick2View = (TextView) findViewById(R.id.info_student_pick2);
        pick3View = (TextView) findViewById(R.id.info_student_pick3);

        titleTV.setText("同学信息");
        backLy.setVisibility(View.VISIBLE);
        backLy.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        pickCoacherView.setOnClickListener(this);
        pick1View.setOnClickListener(this);
        pick2View.setOnClickListener(this);
        pick3View.setOnClickListener(this);

        // Edit mode hides the header action and lets the bottom button submit; read-only mode
        // shows 编辑 in the header and hides the bottom button.
        if (GOODS_INFO.equals(goodsInfo)) {
            editing = true;
            editLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        } else {
            editing = false;
            actionTV.setText("编辑");
            editLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        }
        // Must come after editing is set, because the enabled state of every field is computed
        // from it.
        applyEditable();
    }

    @Override
    public final void initEvent() {
        // Without a network nothing is loaded and the fields stay empty; otherwise the progress
        // shown below is dismissed by InfoStudentLoadCallback.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_connection_failed);
            return;
        }
        showProgress("正在获取同学信息...");
        // Every data field null reads the stored info.
        sendRequest(ApiRequests.updateStudentInfo(PrefsHelper.getUserId(), null, null, null, null, null, null, null,
                null, null, null, null, null, null), new InfoStudentLoadCallback(this));
    }

    /**
     * Shows the loaded info. baseislock or islock 1 locks the whole screen.
     */
    final void showStudentInfo(StudentInfo info) {
        // Storing the reply here is what lets the following applyEditable call pick up the
        // server's _zt flags.
        this.studentInfo = info;
        EditAddressActivity.setTextOrHint(coacherNameEdit, info.daoyuanxingming);
        EditAddressActivity.setTextOrHint(coacherMobileEdit, info.daoyuandianhua);
        EditAddressActivity.setTextOrHint(coacherTelEdit, info.daoyuanzuoji);
        EditAddressActivity.setTextOrHint(name1Edit, info.tongxuexingming1);
        EditAddressActivity.setTextOrHint(phone1Edit, info.sushedianhua1);
        EditAddressActivity.setTextOrHint(name2Edit, info.tongxuexingming2);
        EditAddressActivity.setTextOrHint(phone2Edit, info.sushedianhua2);
        EditAddressActivity.setTextOrHint(name3Edit, info.tongxuexingming3);
        EditAddressActivity.setTextOrHint(phone3Edit, info.sushedianhua3);
        // Hides both the header action and the submit button, so this screen is left with no
        // control that can set editing back to true.
        if (info.baseislock == 1 || info.islock == 1) {
            editing = false;
            editLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        }
        applyEditable();
    }

    /**
     * Enables the fields while editing, except the rows whose _zt flag is 1. daoyuandianhua_zt
     * locks the counsellor's name and mobile; the landline has no flag.
     */
    final void applyEditable() {
        // Example: with editing true and tongxuexingming2_zt equal to 1, classmate2 is false, so
        // name2, phone2 and its picker are disabled while the other rows stay enabled. With
        // editing false every field is disabled, whatever the flags say.
        boolean coacher = editing && studentInfo.daoyuandianhua_zt != 1;
        boolean classmate1 = editing && studentInfo.tongxuexingming1_zt != 1;
        boolean classmate2 = editing && studentInfo.tongxuexingming2_zt != 1;
        boolean classmate3 = editing && studentInfo.tongxuexingming3_zt != 1;
        coacherNameEdit.setEnabled(coacher);
        coacherMobileEdit.setEnabled(coacher);
        pickCoacherView.setEnabled(coacher);
        coacherTelEdit.setEnabled(editing);
        name1Edit.setEnabled(classmate1);
        phone1Edit.setEnabled(classmate1);
        pick1View.setEnabled(classmate1);
        name2Edit.setEnabled(classmate2);
        phone2Edit.setEnabled(classmate2);
        pick2View.setEnabled(classmate2);
        name3Edit.setEnabled(classmate3);
        phone3Edit.setEnabled(classmate3);
        pick3View.setEnabled(classmate3);
    }

    /**
     * Called after a successful save: locks the fields again behind "编辑".
     */
    final void onSaved() {
        // Records in prefs that the classmate info has been submitted.
        PrefsHelper.setInfoStudent(true);
        editing = false;
        applyEditable();
        actionTV.setText("编辑");
        editLayout.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        showMessageDialog("同学信息提交成功");
    }

    /**
     * Success dialog, closed after two seconds.
     */
    public final void showMessageDialog(String message) {
        // A fresh dialog is built on each call, using the CustomDialog style and the success
        // layout.
        messageDialog = new Dialog(this, R.style.CustomDialog);
        messageDialog.setContentView(R.layout.dialog_action_succeed);
        messageDialog.show();
        ImageView image = (ImageView) messageDialog.findViewById(R.id.image);
        TextView msgView = (TextView) messageDialog.findViewById(R.id.message);
        msgView.setText(message);
        image.setBackgroundResource(R.drawable.ic_feedback_success);
        // Posts message 1 with this dialog as obj, to be delivered 2000 ms later.
        dismissHandler.sendMessageDelayed(dismissHandler.obtainMessage(1, messageDialog), 2000);
    }

    /**
     * Checks the counsellor's name and mobile and all three classmates (the landline may stay
     * empty), then sends the save request.
     */
    public final void submitInfo() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_connection_failed);
            return;
        }
        String coacherName = coacherNameEdit.getText().toString().trim();
        String coacherMobile = coacherMobileEdit.getText().toString().trim();
        String coacherTel = coacherTelEdit.getText().toString().trim();
        String name1 = name1Edit.getText().toString().trim();
        String phone1 = phone1Edit.getText().toString().trim();
        String name2 = name2Edit.getText().toString().trim();
        String phone2 = phone2Edit.getText().toString().trim();
        String name3 = name3Edit.getText().toString().trim();
        String phone3 = phone3Edit.getText().toString().trim();

        // The checks run in on-screen order and stop at the first blank field, which then receives
        // focus; coacherTel is read but never checked.
        if (StringUtils.isBlank(coacherName)) {
            showToast("辅导员姓名不能为空！");
            coacherNameEdit.requestFocus();
            return;
        }
        if (StringUtils.isBlank(coacherMobile)) {
            showToast("辅导员手机不能为空！");
            coacherMobileEdit.requestFocus();
            return;
        }
        if (StringUtils.isBlank(name1)) {
            showToast("同学1姓名不能为空！");
            name1Edit.requestFocus();
            return;
        }
        if (StringUtils.isBlank(phone1)) {
            showToast("同学1电话不能为空！");
            phone1Edit.requestFocus();
            return;
        }
        if (StringUtils.isBlank(name2)) {
            showToast("同学2姓名不能为空！");
            name2Edit.requestFocus();
            return;
        }
        if (StringUtils.isBlank(phone2)) {
            showToast("同学2电话不能为空！");
            phone2Edit.requestFocus();
            return;
        }
        if (StringUtils.isBlank(name3)) {
            showToast("同学3姓名不能为空！");
            name3Edit.requestFocus();
            return;
        }
        if (StringUtils.isBlank(phone3)) {
            showToast("同学3电话不能为空！");
            phone3Edit.requestFocus();
            return;
        }

        showProgress("正在提交请稍候...");
        // The argument order puts the three names before the three phones, unlike the name and
        // phone pairs on screen. The last four arguments carry prefs values and the marker
        // modify_android. InfoStudentSaveCallback dismisses the progress and calls onSaved on
        // success.
        sendRequest(ApiRequests.updateStudentInfo(PrefsHelper.getUserId(), coacherName, coacherMobile, coacherTel,
                name1, name2, name3, phone1, phone2, phone3, PrefsHelper.getBlackbox(), PrefsHelper.getIpAddress(),
                PrefsHelper.getAccount(), "modify_android"), new InfoStudentSaveCallback(this));
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
        case R.id.heading_back_ly:
            finish();
            break;
        case R.id.edit_ly:
            // The first tap unlocks the form; the next one submits it.
            if (!editing) {
                editing = true;
                applyEditable();
                actionTV.setText("提交");
                showKeyboard(coacherNameEdit);
            } else {
                submitInfo();
            }
            break;
        // This button is visible only when the screen opens with the GoodsInfo extra; once onSaved
        // hides it, later edits go through edit_ly.
        case R.id.bottom_content_btn:
            submitInfo();
            break;
        case R.id.info_student_pick0:
            // Each picker is started with its own request code, which onActivityResult uses to
            // decide which row receives the result.
            startActivityForResult(new Intent(this, ChooseContactActivity.class), PICK_COACHER);
            break;
        case R.id.info_student_pick1:
            startActivityForResult(new Intent(this, ChooseContactActivity.class), PICK_CLASSMATE1);
            break;
        case R.id.info_student_pick2:
            startActivityForResult(new Intent(this, ChooseContactActivity.class), PICK_CLASSMATE2);
            break;
        case R.id.info_student_pick3:
            startActivityForResult(new Intent(this, ChooseContactActivity.class), PICK_CLASSMATE3);
            break;
        default:
            break;
        }
    }

    /**
     * ChooseContactActivity answers with result code 100 and the extras "name" and "phone".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled pick, leaves the fields untouched.
        if (resultCode != 100 || data == null) {
            return;
        }
        String name = data.getStringExtra("name");
        String phone = InfoHomeActivity.cleanPhone(data.getStringExtra("phone"));
        // A pick overwrites both the name and the phone of its row, even if the user had typed
        // different values.
        switch (requestCode) {
        case PICK_COACHER:
            coacherNameEdit.setText(name);
            coacherMobileEdit.setText(phone);
            break;
        case PICK_CLASSMATE1:
            name1Edit.setText(name);
            phone1Edit.setText(phone);
            break;
        case PICK_CLASSMATE2:
            name2Edit.setText(name);
            phone2Edit.setText(phone);
            break;
        case PICK_CLASSMATE3:
            name3Edit.setText(name);
            phone3Edit.setText(phone);
            break;
        default:
            break;
        }
    }
}
