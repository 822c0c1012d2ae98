/*
 * Presents a person's profile form (identity, school, graduation month, region and bank details),
 * fills it from a server reply and sends the edited values back. The view fields are looked up in
 * initListener, so fillPersonInfo, setFieldsEnabled and submitInfo need it to have run first.
 * initListener also picks the mode from the "GoodsInfo" extra. initEvent sends the load request,
 * and the static fillPersonInfo copies userInfo into the views and applies the per-field lock
 * flags. onClickEvent opens choice dialogs, a year-month date dialog or a province/city wheel
 * popup; their listeners and onDateSet write the picked values back into the views, which
 * submitInfo then validates and sends.
 */
package com.peldebex.client.mine.info;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringCompareUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.Province;
import com.peldebex.client.goods.parser.CityLoader;
import com.peldebex.client.mine.info.model.PersonInfo;
import com.peldebex.client.weight.wheel.WheelView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InfoPersonActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Value the "GoodsInfo" extra must hold for the screen to open straight in submit mode;
     * initData reads the extra under the same literal text.
     */
    private static final String GOODS_INFO = "GoodsInfo";
    private TextView titleTV;
    private LinearLayout backLy;
    RelativeLayout sexLy;
    RelativeLayout graduationLy;
    RelativeLayout educationLy;

    RelativeLayout schoolYearLy = null;

    RelativeLayout regionLy;

    /**
     * Its handler receives this activity at construction; handler is not used elsewhere in this
     * class.
     */
    Handler handler = new InfoPersonHandler(InfoPersonActivity.this);
    private String userId;
    RelativeLayout bankNameLy;

    /**
     * A new dialog is built on every tap of the graduation row; the field keeps only the latest
     * one.
     */
    DateTitleDialog datePickerDialog = null;

    /**
     * year, month and day start as today in initListener and are overwritten by onDateSet, so the
     * date dialog reopens on the last pick; month is zero-based as in Calendar.
     */
    private int year;
    private int month;
    private int day;
    PrefsHelper prefs;
    String goodsInfo;

    /**
     * Written by updateRegion from the pending province and city.
     */
    private String cityName = "";
    private String provinceName = "";

    TextView userNameTV;
    EditText nameEdit;
    TextView sexTV;
    EditText idNoEdit;
    TextView phoneTV;
    EditText qqEdit;
    EditText schoolEdit;
    EditText dormAddressEdit;
    TextView educationTV;
    TextView schoolYearTV;
    private EditText otherDetailEdit;
    EditText xueXinWangEdit;
    EditText passwordEdit;
    TextView graduationTV;
    TextView regionTV;
    EditText bankCardEdit;

    LinearLayout editLayout;
    TextView actionTV;

    EditText bankBranchEdit;
    TextView bankNameTV;

    /**
     * Source for fillPersonInfo and setTextViewForStringField, which read both its display values
     * and its lock flags.
     */
    PersonInfo userInfo;

    /**
     * Set when the region popup opens; while both selectedCity and selectedProvince are non-null,
     * updateRegion uses them instead of its arguments.
     */
    City selectedCity;

    Province selectedProvince;

    /**
     * Chosen by updateRegion, either from the selected pair or from its arguments, then turned
     * into the region text.
     */
    private Province pendingProvince;

    private City pendingCity;

    Button submitButton;

    /**
     * Built anew by each showMessageDialog call; dismissHandler is sent message 1 two seconds
     * later.
     */
    Dialog messageDialog;

    private AlertDialog.Builder confirmDialogBuilder;

    AlertDialog choiceDialog;

    @Override
    public final void initView() {
        // Keeps the soft keyboard hidden on entry; the edit paths open it explicitly with
        // showKeyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_myinfo_person);
    }

    @Override
    public final void initData() {
        // Gives userInfo a non-null value before anything reads it.
        this.userInfo = new PersonInfo();
        // Null when the extra is absent; initListener tests for blank before calling equals.
        this.goodsInfo = getIntent().getStringExtra("GoodsInfo");
        this.prefs = PrefsHelper.getInstance();
    }

    @Override
    public final void initListener() {
        // All view lookups happen here, after initView has set the content view, and onClickEvent
        // switches on these ids.
        titleTV = (TextView) findViewById(R.id.heading_tv);

        actionTV = (TextView) findViewById(R.id.action_tv);

        editLayout = (LinearLayout) findViewById(R.id.edit_ly);
        backLy = (LinearLayout) findViewById(R.id.heading_back_ly);

        submitButton = (Button) findViewById(R.id.bottom_content_btn);

        titleTV.setText("我的资料");
        editLayout.setOnClickListener(this);

        backLy.setVisibility(View.VISIBLE);
        backLy.setOnClickListener(this);

        submitButton.setOnClickListener(this);

        userNameTV = (TextView) findViewById(R.id.user_name_tv);
        nameEdit = (EditText) findViewById(R.id.name_edit);
        sexTV = (TextView) findViewById(R.id.sex_tv);
        idNoEdit = (EditText) findViewById(R.id.id_no_edit);
        phoneTV = (TextView) findViewById(R.id.phone_tv);
        qqEdit = (EditText) findViewById(R.id.qq_edit);
        schoolEdit = (EditText) findViewById(R.id.school_edit);
        dormAddressEdit = (EditText) findViewById(R.id.dorm_address_edit);
        educationTV = (TextView) findViewById(R.id.education_tv);
        schoolYearTV = (TextView) findViewById(R.id.school_year_tv);
        otherDetailEdit = (EditText) findViewById(R.id.other_detail_edit);
        xueXinWangEdit = (EditText) findViewById(R.id.xue_xin_wang_edit);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        graduationTV = (TextView) findViewById(R.id.graduation_tv);
        regionTV = (TextView) findViewById(R.id.region_tv);
        bankNameTV = (TextView) findViewById(R.id.bank_name_tv);
        bankCardEdit = (EditText) findViewById(R.id.bank_card_edit);
        bankBranchEdit = (EditText) findViewById(R.id.bank_branch_edit);

        sexLy = (RelativeLayout) findViewById(R.id.sex_rl);
        graduationLy = (RelativeLayout) findViewById(R.id.graduation_rl);
        educationLy = (RelativeLayout) findViewById(R.id.education_rl);
        schoolYearLy = (RelativeLayout) findViewById(R.id.schoolyear_rl);
        regionLy = (RelativeLayout) findViewById(R.id.region_rl);
        bankNameLy = (RelativeLayout) findViewById(R.id.bank_name_rl);

        // Blank extra gives the read-only view mode: action label "编辑", edit link shown, submit
        // hidden and no picker rows clickable yet. The extra equal to GOODS_INFO gives submit mode
        // at once. Any other non-blank value matches neither branch, so nothing here changes for
        // it.
        if (StringUtils.isBlank(goodsInfo)) {

            actionTV.setText("编辑");
            editLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);

        } else if (goodsInfo.equals(GOODS_INFO)) {

            submitButton.setVisibility(View.VISIBLE);
            setFieldsEnabled(true);
            showKeyboard(nameEdit);
            sexLy.setOnClickListener(this);
            graduationLy.setOnClickListener(this);
            educationLy.setOnClickListener(this);
            schoolYearLy.setOnClickListener(this);
            regionLy.setOnClickListener(this);
            bankNameLy.setOnClickListener(this);

        }

        // Today's date is the date dialog's first value; Calendar.MONTH is zero-based, so March is
        // stored as 2 and shown as month + 1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * Builds a fresh success dialog on each call with the given text, then posts message 1 to
     * dismissHandler with a 2000 ms delay.
     */
    public final void showMessageDialog(String message) {
        messageDialog = new Dialog(InfoPersonActivity.this, R.style.CustomDialog);
        messageDialog.setContentView(R.layout.dialog_action_succeed);
        messageDialog.show();
        ImageView iconView = (ImageView) messageDialog.findViewById(R.id.image);
        TextView msgView = (TextView) messageDialog.findViewById(R.id.message);
        msgView.setText(message);
        iconView.setBackgroundResource(R.drawable.ic_feedback_success);
        dismissHandler.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * Field initializers run at construction, so this is already set when showMessageDialog first
     * uses it, even though it is declared lower in the class.
     */
    private Handler dismissHandler = new InfoPersonDismissHandler(InfoPersonActivity.this);

    @Override
    public final void initEvent() {

        // Without a network only a toast is shown and no load request is sent, so the views keep
        // the state initListener gave them.
        if (!NetworkUtils.isNetworkAvailable(InfoPersonActivity.this))
            showToast(R.string.network_connection_failed);
        else {

            showProgress("正在获取基本信息...");
            userId = prefs.getUserId();
            // The load goes through the same updatePersonInfo request as saving, with only the
            // user id filled and every profile argument null; InfoPersonLoadCallback handles the
            // reply.
            this.sendRequest(
                    ApiRequests.updatePersonInfo(this.userId, null, null, null, null, null,
                            null, null, null, null, null, null, null,
                            null, null, null, null, null, null,
                            null, null, null, null, null, null), new InfoPersonLoadCallback(InfoPersonActivity.this));

        }
    }

    /**
     * Reads every field trimmed, runs the checks in a fixed order and stops at the first failure
     * with a toast and focus on that field; only when every check passes does it show progress and
     * send.
     */
    public final void submitInfo() {

        if (!NetworkUtils.isNetworkAvailable(InfoPersonActivity.this))
            showToast(R.string.network_connection_failed);
        else {

            String nameStr = nameEdit.getText().toString().trim();
            String sexStr = sexTV.getText().toString().trim();
            String idNoStr = idNoEdit.getText().toString().trim();
            String phoneStr = phoneTV.getText().toString().trim();
            String qqStr = qqEdit.getText().toString().trim();
            String schoolStr = schoolEdit.getText().toString().trim();
            String dormAddressStr = dormAddressEdit.getText().toString().trim();
            String educationStr = educationTV.getText().toString().trim();
            String schoolYearStr = schoolYearTV.getText().toString().trim();
            // Turns the shown school length back into a number: "4年制" is cut before "年" to "4",
            // the reverse of the "年制" suffix that setTextViewForStringField adds on load.
            if (StringUtils.isNotBlank(schoolYearStr)) {
                int idx = schoolYearStr.indexOf("年");
                schoolYearStr = schoolYearStr.substring(0, idx);
            }

            String otherDetailStr = otherDetailEdit.getText().toString().trim();
            String xueXinWangStr = xueXinWangEdit.getText().toString().trim();

            String passwordStr = passwordEdit.getText().toString().trim();
            String graduationStr = graduationTV.getText().toString().trim();
            String regionStr = regionTV.getText().toString().trim();

            String bankNameStr = bankNameTV.getText().toString().trim();
            String bankCardStr = bankCardEdit.getText().toString().trim();
            String bankBranchStr = bankBranchEdit.getText().toString().trim();

            String birthday = "";
            // The region row shows "province  city", or only the province when the city has the
            // same name; the two go to the province and city slots.
            String[] regionArr = regionStr.split("  ");
            String province = regionArr[0];
            // Example: "广东  深圳" splits into province "广东" and address "深圳"; "北京" alone gives "北京"
            // for both; an empty region splits into one empty string, so both are empty.
            String address = regionArr.length > 1 ? regionArr[1] : regionArr[0];

            String modify_type = "modify_android";

            // Required order: name, name format, sex, ID number and its format, QQ, school and its
            // format, dorm address, xueXinWang, its password, graduation, bank name, card, branch,
            // card format. Phone, education, school length, other detail and region are sent
            // unchecked, even when empty.
            if (StringUtils.isBlank(nameStr)) {
                showToast("姓名不能为空！");
                nameEdit.requestFocus();
                return;
            }

            if (!StringCompareUtils.isValidName(nameStr)) {
                showToast("姓名格式不正确！");
                nameEdit.requestFocus();
                return;
            }

            if (StringUtils.isBlank(sexStr)) {
                showToast("性别不能为空！");
                sexTV.requestFocus();
                return;
            }

            if (StringUtils.isBlank(idNoStr)) {
                showToast("身份证号不能为空！");
                idNoEdit.requestFocus();
                return;
            }

            if (!StringCompareUtils.isValidIdCard(idNoStr)) {
                showToast("身份证号码格式不正确！");
                idNoEdit.requestFocus();
                return;
            }

            if (StringUtils.isBlank(qqStr)) {
                showToast("QQ号码不能为空！");
                qqEdit.requestFocus();
                return;
            }

            if (StringUtils.isBlank(schoolStr)) {
                showToast("学校名称不能为空！");
                schoolEdit.requestFocus();
                return;
            }

            if (!StringCompareUtils.isValidSchool(schoolStr)) {
                showToast("学校格式不正确！");
                schoolEdit.requestFocus();
                return;
            }

            if (StringUtils.isBlank(dormAddressStr)) {
                showToast("宿舍地址不能为空！");
                dormAddressEdit.requestFocus();
                return;
            }

            if (StringUtils.isBlank(xueXinWangStr)) {
                showToast("学信网不能为空！");
                xueXinWangEdit.requestFocus();
                return;
            }

            if (StringUtils.isBlank(passwordStr)) {
                showToast("学信网密码不能为空！");
                passwordEdit.requestFocus();
                return;
            }

            if (StringUtils.isBlank(graduationStr)) {
                showToast("毕业时间不能为空！");
                graduationTV.requestFocus();
                return;
            }

            // Example: "2021-06" from onDateSet gives nianStr "2021" and yueStr "06"; a loaded
            // value such as "2020-6" gives "2020" and "6".
            String[] dateStr = graduationStr.split("-");
            String nianStr = dateStr[0];
            String yueStr = dateStr[1];

            if (StringUtils.isBlank(bankNameStr)) {
                showToast("银行名称不能为空！");
                bankNameTV.requestFocus();
                return;
            }

            if (StringUtils.isBlank(bankCardStr)) {
                showToast("银行卡号不能为空！");
                bankCardEdit.requestFocus();
                return;
            }

            if (StringUtils.isBlank(bankBranchStr)) {
                showToast("银行支行名称不能为空！");
                bankBranchEdit.requestFocus();
                return;
            }

            // This format check comes after the branch check, so a blank branch is reported before
            // a malformed card number.
            if (!StringCompareUtils.isValidBankCard(bankCardStr)) {
                showToast("银行卡格式不正确！");
                bankCardEdit.requestFocus();
                return;
            }

            showProgress("正在提交请稍候...");
            // The user id is read from prefs again just before sending.
            userId = prefs.getUserId();
            // Argument order must match ApiRequests.updatePersonInfo. Birthday is always sent empty,
            // and modify_type is always "modify_android".
            this.sendRequest(
                    ApiRequests.updatePersonInfo(userId, nameStr, sexStr, idNoStr, phoneStr,
                            qqStr, schoolStr, dormAddressStr, educationStr, schoolYearStr,
                            otherDetailStr, xueXinWangStr, passwordStr, birthday, nianStr,
                            yueStr, province, address, bankNameStr, bankBranchStr,
                            bankCardStr, prefs.getBlackbox(), prefs.getIpAddress(),
                            prefs.getAccount(), modify_type), new InfoPersonSaveCallback(
                            InfoPersonActivity.this));
        }
    }

    /**
     * Preselects the option whose text equals the current education text; with no match, such as
     * an empty field, the index stays -1 and nothing is checked. EducationChoiceListener gets the
     * same array so a tapped index maps back to its text.
     */
    private void showEducationDialog() {

        CharSequence[] educationArr = {"本科", "本硕连读", "专科", "中专大专连读", "大专升本科", "硕士", "本硕博士连读", "博士"};

        int checkedItemIdx = -1;

        AlertDialog.Builder builder = new AlertDialog.Builder(
                InfoPersonActivity.this);
        builder.setTitle("在读学历");

        String educationStr = educationTV.getText().toString();
        // The options are distinct, so at most one index can match.
        for (int i = 0; i < educationArr.length; i++) {
            CharSequence educationItem = educationArr[i];
            if (educationItem.equals(educationStr)) {
                checkedItemIdx = i;
                continue;
            }
        }

        builder.setSingleChoiceItems(educationArr, checkedItemIdx,
                new EducationChoiceListener(this, educationArr));
        // Each picker dialog overwrites choiceDialog, so the field only holds the most recently
        // opened one.
        choiceDialog = builder.create();
        choiceDialog.setCanceledOnTouchOutside(true);
        choiceDialog.show();
    }

    /**
     * Same pattern as the education dialog, over the fixed bank list; a loaded bank name outside
     * the list leaves no option checked.
     */
    private void showBankNameDialog() {

        CharSequence[] bankNameArr = {"农业银行", "建设银行", "光大银行", "工商银行",
                "邮政储蓄", "中国银行", "交通银行", "兴业银行",
                "招商银行", "民生银行", "中信银行", "重庆农村商业银行",
                "浦发银行", "中国银联", "重庆银行", "广东发展银行",
                "深圳发展银行", "华夏银行", "重庆三峡银行", "平安银行",
                "上海银行",

        };

        int checkedItemIdx = -1;

        AlertDialog.Builder builder = new AlertDialog.Builder(
                InfoPersonActivity.this);
        builder.setTitle("选择银行名称");

        String bankNameStr = bankNameTV.getText().toString();

        for (int i = 0; i < bankNameArr.length; i++) {
            CharSequence bankNameItem = bankNameArr[i];
            if (bankNameItem.equals(bankNameStr)) {
                checkedItemIdx = i;
                continue;
            }
        }

        builder.setSingleChoiceItems(bankNameArr, checkedItemIdx,
                new BankNameChoiceListener(this, bankNameArr));
        choiceDialog = builder.create();
        choiceDialog.setCanceledOnTouchOutside(true);
        choiceDialog.show();
    }

    /**
     * Options use the same "N年制" form that setTextViewForStringField produces, so a loaded "4"
     * shown as "4年制" is preselected; a value such as "9年制" matches none.
     */
    private void showSchoolYearDialog() {

        CharSequence[] schoolYearArr = {"2年制", "3年制", "4年制", "5年制", "6年制", "7年制",
                "8年制", "10年制",};

        int checkedItemIdx = -1;

        AlertDialog.Builder builder = new AlertDialog.Builder(
                InfoPersonActivity.this);
        builder.setTitle("选择学制");

        String schoolYearStr = schoolYearTV.getText().toString();
        for (int i = 0; i < schoolYearArr.length; i++) {
            CharSequence schoolYearItem = schoolYearArr[i];
            if (schoolYearItem.equals(schoolYearStr)) {
                checkedItemIdx = i;
                continue;
            }
        }

        builder.setSingleChoiceItems(schoolYearArr, checkedItemIdx,
                new SchoolYearChoiceListener(this, schoolYearArr));
        choiceDialog = builder.create();
        choiceDialog.setCanceledOnTouchOutside(true);
        choiceDialog.show();
    }

    /**
     * Dispatches taps by view id; every case returns, and ids not listed are ignored.
     */
    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.edit_ly: {
                // While the label reads "编辑" the tap only unlocks the form: fields enabled,
                // keyboard opened, label changed to "提交" and picker rows made clickable. Any later
                // tap shows the confirm dialog. fillPersonInfo sets "提交" on unlocked profiles, so
                // there the first tap already confirms.
                if (actionTV.getText().equals("编辑")) {
                    setFieldsEnabled(true);
                    showKeyboard(nameEdit);
                    actionTV.setText("提交");
                    sexLy.setOnClickListener(this);
                    graduationLy.setOnClickListener(this);
                    educationLy.setOnClickListener(this);
                    schoolYearLy.setOnClickListener(this);
                    regionLy.setOnClickListener(this);
                    bankNameLy.setOnClickListener(this);
                    return;
                }
                // Only the positive button has a handler, InfoPersonDialogClickListener; cancel
                // just closes the dialog.
                confirmDialogBuilder = new AlertDialog.Builder(
                        InfoPersonActivity.this);
                confirmDialogBuilder.setTitle("友情提示");
                confirmDialogBuilder.setMessage("确认提交修改？").setPositiveButton("确认",
                        new InfoPersonDialogClickListener(InfoPersonActivity.this))
                        .setNegativeButton("取消", null);
                AlertDialog alertDialog = confirmDialogBuilder.create();
                // Outside touches do not close it, so only one of the two buttons ends the dialog.
                alertDialog.setCanceledOnTouchOutside(false);

                // The window is made slightly see-through (0.97), dims what is behind it to 0.7
                // and opens without an animation.
                Window dialogWindow = alertDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.alpha = 0.97f; // 设置透明度
                lp.dimAmount = 0.7f;
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialogWindow.setWindowAnimations(R.style.NoneAnimation);

                alertDialog.show();
                return;

            }
            case R.id.heading_back_ly: {
                finish();
                return;

            }
            case R.id.bottom_content_btn: {
                submitInfo();
                return;

            }
            case R.id.sex_rl: {

                // Only an exact "男" preselects the first option; any other text, including an
                // empty field, preselects the second.
                CharSequence[] sexArr = {"男", "女",};

                int checkedItemIdx = 0;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        InfoPersonActivity.this);
                builder.setTitle("选择性别");

                String sexStr = sexTV.getText().toString();

                if ("男".equals(sexStr)) {
                    checkedItemIdx = 0;
                } else {
                    checkedItemIdx = 1;
                }

                builder.setSingleChoiceItems(sexArr, checkedItemIdx,
                        new SexChoiceListener(this, sexArr));
                choiceDialog = builder.create();
                choiceDialog.setCanceledOnTouchOutside(true);
                choiceDialog.show();
                return;

            }
            case R.id.graduation_rl: {

                // Opens on the stored year, month and day, with this activity as the date listener
                // so onDateSet receives the pick; the title shows the month one-based, e.g. stored
                // month 5 is shown as "6月".
                datePickerDialog = new DateTitleDialog(InfoPersonActivity.this,
                        InfoPersonActivity.this, this, year, month, day);
                datePickerDialog.setTitle(year + "年" + (month + 1) + "月");
                datePickerDialog.show();
                // The search runs after show() so it walks the dialog's window content as it is on
                // screen.
                DatePicker datePicker = findDatePicker((ViewGroup) datePickerDialog.getWindow()
                        .getDecorView());

                if (datePicker != null) {

                    // hide the day column so only year and month can be picked
                    ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0))
                            .getChildAt(2)
                            .setVisibility(View.GONE);
                }

                return;
            }

            case R.id.region_rl: {

                // With a null or empty province list the tap does nothing and no popup opens.
                List<Province> provinceList = CityLoader.load(app).provinces;

                if (provinceList == null || provinceList.isEmpty()) {
                    return;
                }

                // Opens on provinceIndex and cityIndex; with the defaults that is the third
                // province and its first city.
                Province selectedProvince = provinceList.get(provinceIndex);
                City selectedCity = (City) selectedProvince.cities.get(cityIndex);

                View view = View.inflate(this, R.layout.layout_city_picker, null);

                // Full-screen popup anchored to the bottom of the region row; it is focusable and
                // takes outside touches.
                PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                pop.setOutsideTouchable(true);
                pop.update();
                pop.setTouchable(true);
                pop.setFocusable(true);
                pop.showAtLocation(regionLy, Gravity.BOTTOM, 0, 0);

                TextView title = (TextView) view.findViewById(R.id.wheel_title_center);

                CityWheelAdapter cityAdapter = new CityWheelAdapter(InfoPersonActivity.this,
                        InfoPersonActivity.this,
                        provinceList.get(2).cities);

                WheelView cityWheel = (WheelView) view.findViewById(R.id.wheel_city);
                cityWheel.reset();

                cityWheel.setViewAdapter(cityAdapter);
                cityWheel.setCurrentItem(cityIndex);
                cityAdapter.setSelectedIndex(cityIndex);
                // Points the city adapter at the opening province's cities, so the wheel rows
                // match selectedProvince and cityIndex.
                cityAdapter.setCityList(selectedProvince.cities);

                // Writing the opening choice to the activity fields lets updateRegion use it even
                // if no wheel is turned.
                this.selectedCity = (City) selectedProvince.cities.get(cityIndex);

                CitySelectListener cityChangedListener = new CitySelectListener(InfoPersonActivity.this,
                        cityAdapter, selectedProvince, selectedCity, title);

                cityWheel.addChangingListener(cityChangedListener);

                WheelView provinceWheel = (WheelView) view.findViewById(R.id.wheel_province);
                provinceWheel.reset();

                ProvinceWheelAdapter provinceAdapter = new ProvinceWheelAdapter(
                        InfoPersonActivity.this, InfoPersonActivity.this, provinceList);
                provinceWheel.setViewAdapter(provinceAdapter);
                provinceWheel.setCurrentItem(provinceIndex);

                provinceAdapter.setSelectedIndex(provinceIndex);

                this.selectedProvince = selectedProvince;

                ProvinceSelectListener provinceChangedListener = new ProvinceSelectListener(
                        InfoPersonActivity.this, provinceAdapter, cityAdapter,
                        provinceList, cityWheel,
                        selectedProvince, selectedCity, title);
                provinceWheel.addChangingListener(provinceChangedListener);

                // Confirm receives the opening province, city and popup; cancel receives only the
                // popup.
                View confirm = view.findViewById(R.id.swicth_button);
                confirm.setOnClickListener(new PickerConfirmListener(this,
                        selectedProvince, selectedCity, pop));

                View cancelButton = view.findViewById(R.id.canel_button);
                cancelButton.setOnClickListener(new PickerDismissListener(this, pop));

                return;
            }

            case R.id.education_rl: {
                showEducationDialog();
                return;
            }
            case R.id.schoolyear_rl: {
                showSchoolYearDialog();
                return;
            }
            case R.id.bank_name_rl: {
                showBankNameDialog();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Blank text or text containing "未填" clears the view and shows the hint "未填". School length
     * gets "年制": "4.0" becomes "4年制" and "5" becomes "5年制". Graduation shows nothing when
     * lixiaoshijian_nian is 0, else the year, "-" and lixiaoshijian_yue, e.g. 2020 and 6 give
     * "2020-6". Region shows the hint for a blank province, the province alone when it equals the
     * city, else the given text.
     */
    private void setTextViewForStringField(TextView fieldTextView, String newString) {
        if (StringUtils.isBlank(newString) || newString.contains("未填")) {
            fieldTextView.setText("");
            fieldTextView.setHint("未填");
        } else if (fieldTextView.equals(schoolYearTV)) {
            int idx = newString.indexOf(".");
            if (idx != -1) {
                fieldTextView.setText(newString.substring(0, idx) + "年制");
            } else {
                fieldTextView.setText(newString + "年制");
            }

        } else {
            if (fieldTextView.equals(graduationTV)) {
                if (userInfo.lixiaoshijian_nian == 0) {
                    fieldTextView.setText("");
                    fieldTextView.setHint("未填");
                } else {
                    fieldTextView.setText(newString + "-" + userInfo.lixiaoshijian_yue);
                }
            } else if (fieldTextView.equals(regionTV)) {
                if (StringUtils.isBlank(userInfo.province)) {
                    fieldTextView.setText("");
                    fieldTextView.setHint("未填");
                } else if (userInfo.province.equals(userInfo.city)) {
                    fieldTextView.setText(userInfo.province);
                } else {
                    fieldTextView.setText(newString);
                }
            } else {
                fieldTextView.setText(newString);
            }
        }
    }

    /**
     * enabledType 1 means locked and removes the row's click listener; any other value attaches
     * this activity. Only the sex and graduation views are handled; any other view is left as it
     * is.
     */
    private void setClickEnabled(TextView fieldTextView, int enabledType) {
        if (enabledType == 1) {
            if (fieldTextView.equals(sexTV)) {
                sexLy.setOnClickListener(null);
            } else if (fieldTextView.equals(graduationTV)) {
                graduationLy.setOnClickListener(null);
            }
        } else {
            if (fieldTextView.equals(sexTV)) {
                sexLy.setOnClickListener(this);
            } else if (fieldTextView.equals(graduationTV)) {
                graduationLy.setOnClickListener(this);
            }
        }
    }

    /**
     * enabledType 1 disables both edits; any other value enables them and turns their text red. A
     * null edit is skipped, so single fields pass null as linkedEdit.
     */
    private void setEditEnabled(EditText edit, EditText linkedEdit,
                                int enabledType) {
        if (enabledType == 1) {
            if (edit != null) {
                edit.setEnabled(false);
            }
            if (linkedEdit != null) {
                linkedEdit.setEnabled(false);
            }
        } else {
            if (edit != null) {
                edit.setEnabled(true);
                edit.setTextColor(InfoPersonActivity.this.getResources().getColor(
                        R.color.red));
            }
            if (linkedEdit != null) {
                linkedEdit.setEnabled(true);
                linkedEdit.setTextColor(InfoPersonActivity.this.getResources().getColor(
                        R.color.red));
            }
        }
    }

    /**
     * Covers only the EditText fields; the picker rows are switched on and off through their click
     * listeners instead.
     */
    public final void setFieldsEnabled(boolean isEnabled) {
        nameEdit.setEnabled(isEnabled);
        idNoEdit.setEnabled(isEnabled);
        qqEdit.setEnabled(isEnabled);
        schoolEdit.setEnabled(isEnabled);
        dormAddressEdit.setEnabled(isEnabled);
        xueXinWangEdit.setEnabled(isEnabled);
        passwordEdit.setEnabled(isEnabled);
        otherDetailEdit.setEnabled(isEnabled);
        bankCardEdit.setEnabled(isEnabled);
        bankBranchEdit.setEnabled(isEnabled);

    }

    // Shows the loaded person info and applies the per-field lock flags.
    static void fillPersonInfo(InfoPersonActivity activity) {
        // EditText is a TextView, so edits and plain text views go through the same formatter.
        activity.setTextViewForStringField(activity.userNameTV, activity.userInfo.user_name);
        activity.setTextViewForStringField(activity.nameEdit, activity.userInfo.truename);
        activity.setTextViewForStringField(activity.sexTV, activity.userInfo.sex);
        activity.setTextViewForStringField(activity.idNoEdit, activity.userInfo.sfzhaoma);
        activity.setTextViewForStringField(activity.phoneTV, activity.userInfo.mobile);
        activity.setTextViewForStringField(activity.qqEdit, activity.userInfo.qq);
        activity.setTextViewForStringField(activity.schoolEdit, activity.userInfo.xuexiao);
        activity.setTextViewForStringField(activity.dormAddressEdit, activity.userInfo.sushedizhi);
        activity.setTextViewForStringField(activity.xueXinWangEdit, activity.userInfo.xuexinwang);
        activity.setTextViewForStringField(activity.passwordEdit, activity.userInfo.xuexinwangPwd);
        // The year int becomes text, e.g. 0 gives "0"; that is not blank, so the unset year is
        // caught by the lixiaoshijian_nian check inside the formatter.
        activity.setTextViewForStringField(activity.graduationTV, "" + activity.userInfo.lixiaoshijian_nian);
        activity.setTextViewForStringField(activity.bankNameTV, activity.userInfo.bankname);
        activity.setTextViewForStringField(activity.bankCardEdit, activity.userInfo.kahao);
        activity.setTextViewForStringField(activity.educationTV, activity.userInfo.xueli);
        activity.setTextViewForStringField(activity.schoolYearTV, activity.userInfo.xuezhi);
        activity.setTextViewForStringField(activity.otherDetailEdit, activity.userInfo.zhuanye);
        // Joined with the same two-space separator that submitInfo splits the region text on.
        activity.setTextViewForStringField(activity.regionTV,
                activity.userInfo.province + "  " + activity.userInfo.city);

        // The branch field is filled here rather than in the formatter because its empty hint
        // differs from "未填".
        EditText branchEdit = activity.bankBranchEdit;
        String bankaddr = activity.userInfo.bankaddr;
        if (branchEdit.equals(activity.bankBranchEdit)) {
            if (StringUtils.isBlank(bankaddr)) {
                branchEdit.setText("");
                branchEdit.setHint("请输入银行支行名称！");
            } else {
                branchEdit.setText(bankaddr);
            }
        }

        // A base lock of 1 hides both the edit link and the submit button and leaves the fields as
        // initListener set them; any other value sets the action to "提交" and applies each field's
        // own lock flag.
        if (activity.userInfo.baseislock == 1) {
            activity.editLayout.setVisibility(View.GONE);
            activity.submitButton.setVisibility(View.GONE);
        } else {
            activity.actionTV.setText("提交");
            // The edit tap now asks to confirm at once, so the rows without a lock flag of their
            // own open their pickers from here.
            activity.educationLy.setOnClickListener(activity);
            activity.schoolYearLy.setOnClickListener(activity);
            activity.regionLy.setOnClickListener(activity);
            activity.setEditEnabled(activity.nameEdit, null, activity.userInfo.truename_islock);
            activity.setEditEnabled(activity.idNoEdit, null, activity.userInfo.sfzhaoma_islock);
            activity.setEditEnabled(activity.qqEdit, null, activity.userInfo.qq_isloc);
            activity.setEditEnabled(activity.schoolEdit, null, activity.userInfo.xuexiao_islock);
            activity.setEditEnabled(activity.dormAddressEdit, null, activity.userInfo.sushedizhi_islock);
            activity.setEditEnabled(activity.xueXinWangEdit, activity.passwordEdit,
                    activity.userInfo.xuexinwang_islock);
            activity.setClickEnabled(activity.sexTV, activity.userInfo.sex_islock);
            activity.setClickEnabled(activity.graduationTV, activity.userInfo.lixiaoshijian_islock);

            EditText cardEdit = activity.bankCardEdit;
            EditText bankBranch = activity.bankBranchEdit;
            TextView bankNameView = activity.bankNameTV;
            // A bank lock covers the bank-name row, card number and branch together; unlocking
            // enables the two edits and turns their text red.
            if (activity.userInfo.bankname_islock == 1) {
                if (bankNameView.equals(activity.bankNameTV)) {
                    activity.bankNameLy.setOnClickListener(null);
                }
                cardEdit.setEnabled(false);
                bankBranch.setEnabled(false);
            } else {
                if (bankNameView.equals(activity.bankNameTV)) {
                    activity.bankNameLy.setOnClickListener(activity);
                }
                cardEdit.setEnabled(true);
                bankBranch.setEnabled(true);
                cardEdit.setTextColor(activity.getResources().getColor(R.color.red));
                bankBranch.setTextColor(activity.getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * Starting wheel positions for the region popup; provinceIndex starts at 2.
     */
    int cityIndex = 0;
    int provinceIndex = 2;

    /**
     * Left-pads single digits: 6 gives "06" and 12 gives "12"; months arrive here as 1 to 12.
     */
    private static String fillZero(int number) {
        if (number >= 10) {
            return String.valueOf(number);
        }
        StringBuilder sb = new StringBuilder("0");
        sb.append(String.valueOf(number));
        return sb.toString();
    }

    /**
     * The activity's selected pair takes precedence over the arguments whenever both are non-null.
     * A city named like its province shows the province alone; a null city also shows only the
     * province; otherwise the text is "province  city", the form submitInfo splits.
     */
    public final void updateRegion(Province newProvince, City newCity, TextView textView) {

        if (selectedCity != null && selectedProvince != null) {
            pendingProvince = selectedProvince;
            pendingCity = selectedCity;
        } else {
            pendingProvince = newProvince;
            pendingCity = newCity;
        }

        if (pendingCity != null) {

            if (pendingProvince.ProName.equals(pendingCity.CityName)) {
                provinceName = pendingProvince.ProName;
                textView.setText(pendingProvince.ProName);

            } else {
                cityName = pendingCity.CityName;
                provinceName = pendingProvince.ProName;
                textView.setText(provinceName + "  " + cityName);
            }
        } else {
            provinceName = pendingProvince.ProName;
            textView.setText(provinceName);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int pickedYear, int monthOfYear, int dayOfMonth) {
        year = pickedYear;
        month = monthOfYear;
        day = dayOfMonth;

        // 更新日期
        String monthStr = fillZero(month + 1);
        fillZero(day);

        graduationTV.setText(year + "-" + monthStr);

    }

    /**
     * Depth-first search in child order that returns the first DatePicker found; a null group or a
     * tree without one gives null.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

}
