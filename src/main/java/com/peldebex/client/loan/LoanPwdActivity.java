/*
 * Screen where the signed-in user resets the trade password with an SMS code. initData reads the
 * phone passed in the intent extras and initListener looks up the views and wires the clicks;
 * initEvent needs both to have run before it prefills the phone field. The code button asks the
 * server to text a code to the entered phone. The submit button checks the inputs in order and
 * then sends the code and new password along with the stored user id. Callback objects receive the
 * replies, and the shared handler receives the delayed messages that showResultDialog posts.
 */
package com.peldebex.client.loan;

import android.app.Dialog;
import android.os.Bundle;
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
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringCompareUtils;
import com.peldebex.client.framwork.util.StringUtils;

/**
 * 设置交易密码
 */
public class LoanPwdActivity extends BaseActivity {


    private EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;
    private EditText confirmPasswordInput;

    /**
     * Replaced by a new dialog on each showResultDialog call.
     */
    Dialog loadingDialog;
    TextView getCodeButton;
    private Button submitButton;
    /**
     * Countdown value kept on the activity for the code button, starting at 120 seconds.
     */
    int countdownSeconds=120;
    private LinearLayout backLayout;
    private TextView titleText;

    /**
     * Built around this activity, so any message it still holds acts on this screen.
     */
    Handler handler = new CodeCountdownHandler(this);
    private String userId;

    private PrefsHelper userManager;
    private String userPhone;


    @Override
    public final void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_loanpwd);
    }

    /**
     * Shows a request's outcome with a success or failure icon and the message. Two seconds later
     * it posts message 3 on success or message 2 on failure to the handler, which acts on them.
     */
    public final void  showResultDialog(boolean success,String msg){

        loadingDialog = new Dialog(LoanPwdActivity.this, R.style.loading_dialog);
        loadingDialog.setContentView(R.layout.loading_dialog_view1);
        loadingDialog.show();


        ImageView img = (ImageView) loadingDialog.findViewById(R.id.img);
        TextView text = (TextView) loadingDialog.findViewById(R.id.text);
        text.setText(msg);
        if(success){
            img.setBackgroundResource(R.drawable.icon_set_success);
            handler.sendEmptyMessageDelayed(3,2000);
        }else{
            img.setBackgroundResource(R.drawable.icon_set_fail);
            handler.sendEmptyMessageDelayed(2,2000);
        }
    }

    @Override
    public final void initData() {
        // The user id is read from these preferences at click time, not here, so each request uses
        // the id stored at that moment.
        userManager = PrefsHelper.getInstance();

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // Without extras, userPhone stays null and the phone field starts empty.
            userPhone=bundle.getString("user_phone");
        }
    }


    @Override
    public final void initListener() {
        titleText = (TextView) findViewById(R.id.item_home_goods_title);
        titleText.setText("重置密码");
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        backLayout.setVisibility(View.VISIBLE);

        phoneInput=(EditText) findViewById(R.id.loan_input_phone);
        codeInput=(EditText) findViewById(R.id.loan_input_code);
        getCodeButton=(TextView) findViewById(R.id.loan_getcode_btn);
        passwordInput=(EditText) findViewById(R.id.loan_input_password);
        confirmPasswordInput =(EditText) findViewById(R.id.loan_input_confirm_password);

        submitButton =(Button) findViewById(R.id.loan_submit_btn);

        backLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
    }

    @Override
    public final void initEvent() {
        phoneInput.setText(userPhone);
    }

    @Override
    public void onClickEvent(View v) {

        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;

            case R.id.loan_getcode_btn:
                // The trimmed phone must be non-blank and the network must be up before the
                // progress indicator appears and the SMS request goes out.
                if(StringUtils.isBlank(phoneInput.getText().toString().trim())){
                    showToast("请输入手机号码！");
                }else{
                    String phone = phoneInput.getText().toString().trim();
                    if(!NetworkUtils.isNetworkAvailable(this)){
                        showToast(R.string.network_not_available);
                    }else{
                        showProgress("正在获取验证码...");
                        userId = userManager.getUserId();
                        sendRequest(ApiRequests.getInstance().sendLoanSms(userId, phone), new SendCodeCallback(this));
                    }
                }

                break;

            case R.id.loan_submit_btn:
                String pwd = passwordInput.getText().toString();
                String confirmPwd = confirmPasswordInput.getText().toString();
                String code= codeInput.getText().toString();
                // Checks stop at the first failure, in this order: code, password, repeat, match,
                // then network. The passwords are compared untrimmed, so trailing spaces count.
                if(StringUtils.isBlank(code)){
                    showToast("请输入验证码！");
                }else if(StringUtils.isBlank(pwd)){
                    showToast("交易密码不能为空！");
                }else if(StringUtils.isBlank(confirmPwd)){
                    showToast("再次输入密码不能为空！");
                }else if(!StringCompareUtils.isEqual(pwd, confirmPwd)){
                    showToast("两次输入交易密码不同！");
                }else if(!NetworkUtils.isNetworkAvailable(app)){
                    showToast(R.string.network_not_available);
                }else{
                    showProgress("正在提交请稍候...");
                    userId = userManager.getUserId();
                    // Only the first password is sent; the repeat serves just the match check
                    // above.
                    sendRequest(ApiRequests.getInstance().setTradePassword(userId, code, pwd),
                            new ChangePasswordCallback(this));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending countdown tick or result-dialog delay, which would act on this screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
