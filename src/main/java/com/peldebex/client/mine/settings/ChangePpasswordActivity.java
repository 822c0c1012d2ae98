/*
 * Password change screen. The user types the old password and the new one twice, and submit
 * validates these locally before it sends a change request with the stored user id, device data
 * and a client tag. The reply goes to ChangePasswordCallback. showResultDialog shows a success or
 * failure dialog, then posts a delayed message to ChangePasswordHandler, which holds this
 * activity. The input views are bound in initListener, so it must run after initView sets the
 * layout.
 */
package com.peldebex.client.mine.settings;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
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
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.framwork.util.StringCompareUtils;

public class ChangePpasswordActivity extends BaseActivity {

    private TextView titleView;
    private LinearLayout backButton;
    private PrefsHelper accountManager;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private Button submitButton;

    /**
     * Package-private and replaced on each showResultDialog call, so only the most recent dialog
     * is kept here.
     */
    Dialog resultDialog;

    /**
     * Receives the delayed messages posted by showResultDialog: what 2 after a success and what 1
     * after a failure.
     */
    private Handler handler = new ChangePasswordHandler(this);

    @Override
    public final void initView() {
        setContentView(R.layout.activity_change_password);
    }

    /**
     * Creates a fresh dialog on every call, shows it, then fills in its message and picks the icon
     * and the delayed message code from success.
     */
    public final void showResultDialog(boolean success, String message) {
        resultDialog = new Dialog(this, R.style.trade_dialog);
        resultDialog.setContentView(R.layout.dialog_result);
        resultDialog.show();

        ImageView resultImageView = (ImageView) resultDialog.findViewById(R.id.result_image_view);
        TextView resultTextView = (TextView) resultDialog.findViewById(R.id.result_text_view);
        resultTextView.setText(message);
        if (success) {
            resultImageView.setBackgroundResource(R.drawable.icon_popup_right_mark);
            // Each branch queues its message 2000 ms later, so the dialog has been visible for two
            // seconds by the time the handler runs.
            handler.sendEmptyMessageDelayed(2, 2000);
        } else {
            resultImageView.setBackgroundResource(R.drawable.icon_popup_wrong_mark);
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    @Override
    public final void initData() {
        // Kept in a field, though the submit path reads the same stored values through
        // PrefsHelper's static getters.
        accountManager = PrefsHelper.getInstance();
    }

    @Override
    public final void initListener() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("修改密码");

        backButton = (LinearLayout) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);

        oldPasswordInput = (EditText) findViewById(R.id.change_password_old_input);
        newPasswordInput = (EditText) findViewById(R.id.change_password_new_input);
        confirmPasswordInput = (EditText) findViewById(R.id.change_password_confirm_input);
        submitButton = (Button) findViewById(R.id.change_password_submit);

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.change_password_submit:
                // The raw text is used without trimming, so spaces count as part of a password.
                String oldPassword = oldPasswordInput.getText().toString();
                String newPassword = newPasswordInput.getText().toString();
                String confirmPassword = confirmPasswordInput.getText().toString();
                // The checks run in order and stop at the first failure: empty old, empty new,
                // empty confirmation, mismatch, then network. For example, with both the old and
                // new fields empty, only the old-password toast appears.
                if (StringUtils.isEmpty(oldPassword)) {
                    showToast("旧密码不能为空！");
                } else if (StringUtils.isEmpty(newPassword)) {
                    showToast("密码不能为空！");
                } else if (StringUtils.isEmpty(confirmPassword)) {
                    showToast("再次输入密码不能为空！");
                } else if (!StringCompareUtils.isEqual(newPassword, confirmPassword)) {
                    showToast("两次输入密码不同！");
                } else if (NetworkUtils.isNetworkAvailable(app)) {
                    // Shown before the request goes out, so the user sees progress while it is
                    // pending.
                    showProgress("正在提交请稍候...");
                    String userId = PrefsHelper.getUserId();
                    String blackbox = PrefsHelper.getBlackbox();
                    String ip = PrefsHelper.getIpAddress();

                    // The request carries the user id, both passwords, the blackbox and IP from
                    // preferences, the device id and the fixed modify_android tag; the callback
                    // holds this activity.
                    sendRequest(
                            ApiRequests.buildChangePasswordRequest(userId, oldPassword, newPassword, blackbox, ip,
                                    PrefsHelper.getDeviceId(), "modify_android"),
                            new ChangePasswordCallback(this));
                } else {
                    // No request is made while offline, and the entered fields keep their text.
                    showToast(R.string.toast_no_network);
                }
                break;
            default:
                break;
        }
    }
}
