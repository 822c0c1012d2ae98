/*
 * initData builds an empty HomeInfo and reads the mode extra. initListener binds the views, picks
 * the read-only or edit mode and calls applyEditable, which reads homeInfo, so initData must run
 * first. initEvent loads the stored info; InfoHomeLoadCallback passes it to showHomeInfo, which
 * may lock the whole screen. Saving goes through submitInfo and InfoHomeSaveCallback to onSaved.
 * The editing flag and the per-field _zt flags of homeInfo together decide which inputs are
 * enabled.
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
import com.peldebex.client.mine.info.model.HomeInfo;

/**
 * Native-place info (原籍信息): home address and two family contacts with name, relation and
 * phone. With no "GoodsInfo" extra it opens read-only behind an "编辑" button; with that extra it
 * opens straight into edit mode with a submit button. A contact's phone can be picked from the
 * phone book.
 */
public class InfoHomeActivity extends BaseActivity {

    /**
     * Serves both as the extra key and as the value the extra must carry for edit mode.
     */
    private static final String GOODS_INFO = "GoodsInfo";
    /** Request codes of the phone book picker, one per contact. */
    private static final int PICK_CONTACT1 = 1;
    private static final int PICK_CONTACT2 = 2;

    private TextView titleTV;
    private LinearLayout backLy;
    /**
     * The title-bar action: in read-only mode its first tap unlocks the form and its second tap
     * submits it.
     */
    LinearLayout editLayout;
    TextView actionTV;
    /**
     * Shown only in edit mode, or in read-only mode before the first edit.
     */
    Button submitButton;

    EditText addressEdit;
    EditText name1Edit;
    EditText relation1Edit;
    EditText phone1Edit;
    EditText name2Edit;
    EditText relation2Edit;
    EditText phone2Edit;
    private TextView pick1View;
    private TextView pick2View;

    String goodsInfo;
    /** Last loaded info; its _zt flags lock single fields. */
    HomeInfo homeInfo;
    /** True while the fields may be edited. */
    boolean editing;
    Dialog messageDialog;
    /**
     * An InfoDialogHandler, which closes whatever dialog a message carries in obj.
     */
    private Handler dismissHandler = new InfoDialogHandler();

    @Override
    public final void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_info_home_edit);
    }

    @Override
    public final void initData() {
        // A fresh HomeInfo gives applyEditable flags to read before the load reply arrives.
        this.homeInfo = new HomeInfo();
        // Null when the screen was opened without the extra, which gives read-only mode.
        this.goodsInfo = getIntent().getStringExtra(GOODS_INFO);
    }

    @Override
    public final void initListener() {
        titleTV = (TextView) findViewById(R.id.heading_tv);
        backLy = (LinearLayout) findViewById(R.id.heading_back_ly);
        editLayout = (LinearLayout) findViewById(R.id.edit_ly);
        actionTV = (TextView) findViewById(R.id.action_tv);
        submitButton = (Button) findViewById(R.id.bottom_content_btn);

        addressEdit = (EditText) findViewById(R.id.info_home_coacher_name);
        name1Edit = (EditText) findViewById(R.id.info_home_name1);
        relation1Edit = (EditText) findViewById(R.id.info_home_relation1);
        phone1Edit = (EditText) findViewById(R.id.info_home_phone1);
        name2Edit = (EditText) findViewById(R.id.info_home_name2);
        relation2Edit = (EditText) findViewById(R.id.info_home_relation2);
        phone2Edit = (EditText) findViewById(R.id.info_home_phone2);
        pick1View = (TextView) findViewById(R.id.info_home_pick1);
        pick2View = (TextView) findViewById(R.id.info_home_pick2);

        titleTV.setText("原籍信息");
        backLy.setVisibility(View.VISIBLE);
        backLy.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        pick1View.setOnClickListener(this);
        pick2View.setOnClickListener(this);

        // Calling equals on the constant keeps a null goodsInfo from throwing; null gives
        // read-only mode.
        if (GOODS_INFO.equals(goodsInfo)) {
            editing = true;
            // In edit mode the title action is hidden, so only the bottom button submits.
            editLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        } else {
            editing = false;
            actionTV.setText("编辑");
            editLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        }
        applyEditable();
    }

    @Override
    public final void initEvent() {
        // Without a network no load is sent, and the fields stay in the mode initListener chose.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_connection_failed);
            return;
        }
        showProgress("正在获取原籍信息...");
        // Every data field null reads the stored info.
        sendRequest(ApiRequests.updateHomeInfo(PrefsHelper.getUserId(), null, null, null, null, null, null, null,
                null, null, null, null), new InfoHomeLoadCallback(this));
    }

    /**
     * Shows the loaded info. baseislock or islock 1 locks the whole screen.
     */
    final void showHomeInfo(HomeInfo info) {
        // Stored first so that applyEditable below uses the loaded _zt flags.
        this.homeInfo = info;
        EditAddressActivity.setTextOrHint(addressEdit, info.user_addr);
        EditAddressActivity.setTextOrHint(name1Edit, info.xingming1);
        EditAddressActivity.setTextOrHint(relation1Edit, info.guanxi1);
        EditAddressActivity.setTextOrHint(phone1Edit, info.phone1);
        EditAddressActivity.setTextOrHint(name2Edit, info.xingming2);
        EditAddressActivity.setTextOrHint(relation2Edit, info.guanxi2);
        EditAddressActivity.setTextOrHint(phone2Edit, info.phone2);
        // With both controls hidden, nothing in this screen can set editing back to true.
        if (info.baseislock == 1 || info.islock == 1) {
            editing = false;
            editLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        }
        applyEditable();
    }

    /**
     * Enables the fields while editing, except those whose _zt flag is 1.
     */
    final void applyEditable() {
        // Example: editing true, addr_zt 1, guanxi1_zt 0, guanxi2_zt 1 enables only contact 1's
        // fields and its phone book button.
        boolean address = editing && homeInfo.addr_zt != 1;
        boolean contact1 = editing && homeInfo.guanxi1_zt != 1;
        boolean contact2 = editing && homeInfo.guanxi2_zt != 1;
        addressEdit.setEnabled(address);
        name1Edit.setEnabled(contact1);
        relation1Edit.setEnabled(contact1);
        phone1Edit.setEnabled(contact1);
        // The phone book button follows its contact, so a locked contact cannot be filled from the
        // phone book.
        pick1View.setEnabled(contact1);
        name2Edit.setEnabled(contact2);
        relation2Edit.setEnabled(contact2);
        phone2Edit.setEnabled(contact2);
        pick2View.setEnabled(contact2);
    }

    /**
     * Called after a successful save: locks the fields again behind "编辑".
     */
    final void onSaved() {
        // The stored flag is set before the screen is locked again.
        PrefsHelper.setInfoHome(true);
        editing = false;
        applyEditable();
        actionTV.setText("编辑");
        editLayout.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        showMessageDialog("原籍信息提交成功");
    }

    /**
     * Success dialog, closed after two seconds.
     */
    public final void showMessageDialog(String message) {
        // Each call makes a new dialog; messageDialog keeps only the latest one.
        messageDialog = new Dialog(this, R.style.CustomDialog);
        messageDialog.setContentView(R.layout.dialog_action_succeed);
        messageDialog.show();
        ImageView image = (ImageView) messageDialog.findViewById(R.id.image);
        TextView msgView = (TextView) messageDialog.findViewById(R.id.message);
        msgView.setText(message);
        image.setBackgroundResource(R.drawable.ic_feedback_success);
        // After 2000 ms, dismissHandler receives what 1 with this dialog in obj and closes it if
        // it is still showing.
        dismissHandler.sendMessageDelayed(dismissHandler.obtainMessage(1, messageDialog), 2000);
    }

    /**
     * Checks that every field is filled, then sends the save request.
     */
    public final void submitInfo() {
        // The network is checked before any field, so offline taps show only the network toast.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_connection_failed);
            return;
        }
        // Every value is trimmed, so a field with only spaces counts as empty below.
        String address = addressEdit.getText().toString().trim();
        String name1 = name1Edit.getText().toString().trim();
        String relation1 = relation1Edit.getText().toString().trim();
        String phone1 = phone1Edit.getText().toString().trim();
        String name2 = name2Edit.getText().toString().trim();
        String relation2 = relation2Edit.getText().toString().trim();
        String phone2 = phone2Edit.getText().toString().trim();

        // The fields are checked in screen order. The first empty one gets a toast and the focus,
        // and nothing is sent.
        if (StringUtils.isBlank(address)) {
            showToast("通讯地址不能为空！");
            addressEdit.requestFocus();
            return;
        }
        if (StringUtils.isBlank(name1)) {
            showToast("联系人1姓名不能为空！");
            name1Edit.requestFocus();
            return;
        }
        if (StringUtils.isBlank(relation1)) {
            showToast("联系人1关系不能为空！");
            relation1Edit.requestFocus();
            return;
        }
        if (StringUtils.isBlank(phone1)) {
            showToast("联系人1电话不能为空！");
            phone1Edit.requestFocus();
            return;
        }
        if (StringUtils.isBlank(name2)) {
            showToast("联系人2姓名不能为空！");
            name2Edit.requestFocus();
            return;
        }
        if (StringUtils.isBlank(relation2)) {
            showToast("联系人2关系不能为空！");
            relation2Edit.requestFocus();
            return;
        }
        if (StringUtils.isBlank(phone2)) {
            showToast("联系人2电话不能为空！");
            phone2Edit.requestFocus();
            return;
        }

        showProgress("正在提交请稍候...");
        // Argument order: contact 1 name, relation and phone, then contact 2, then the address,
        // then the stored blackbox, IP address and account, and the "modify_android" tag.
        sendRequest(ApiRequests.updateHomeInfo(PrefsHelper.getUserId(), name1, relation1, phone1, name2, relation2,
                phone2, address, PrefsHelper.getBlackbox(), PrefsHelper.getIpAddress(), PrefsHelper.getAccount(),
                "modify_android"), new InfoHomeSaveCallback(this));
    }

    @Override
    public void onClickEvent(View v) {
        // The title action and the bottom button both end in submitInfo; back only finishes the
        // screen.
        switch (v.getId()) {
        case R.id.heading_back_ly:
            finish();
            break;
        case R.id.edit_ly:
            // The first tap unlocks the form; the next one submits it.
            if (!editing) {
                editing = true;
                applyEditable();
                // The label changes so the user can see that the next tap submits.
                actionTV.setText("提交");
                showKeyboard(addressEdit);
            } else {
                submitInfo();
            }
            break;
        case R.id.bottom_content_btn:
            submitInfo();
            break;
        case R.id.info_home_pick1:
            // The request code records which contact the picked entry will fill.
            startActivityForResult(new Intent(this, ChooseContactActivity.class), PICK_CONTACT1);
            break;
        case R.id.info_home_pick2:
            startActivityForResult(new Intent(this, ChooseContactActivity.class), PICK_CONTACT2);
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
        // cleanPhone turns a missing phone into "" instead of null.
        String phone = cleanPhone(data.getStringExtra("phone"));
        // PICK_CONTACT1 fills contact 1 and PICK_CONTACT2 fills contact 2; other codes fill
        // nothing.
        if (requestCode == PICK_CONTACT1) {
            name1Edit.setText(name);
            phone1Edit.setText(phone);
        } else if (requestCode == PICK_CONTACT2) {
            name2Edit.setText(name);
            phone2Edit.setText(phone);
        }
    }

    /**
     * Drops the spaces and dashes the phone book puts into numbers.
     */
    static String cleanPhone(String phone) {
        if (phone == null) {
            return "";
        }
        // Example: "012-345 678" becomes "012345678".
        return phone.replace(" ", "").replace("-", "");
    }
}
