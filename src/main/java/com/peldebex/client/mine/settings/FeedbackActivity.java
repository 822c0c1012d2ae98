/*
 * Feedback form that sends a trimmed suggestion and phone number once the network is available and
 * both fields pass their checks. A progress message is shown, then the submission goes to
 * FeedbackCallback. The views are bound in initListener, which needs the layout from initView in
 * place first.
 */
package com.peldebex.client.mine.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.framwork.util.StringCompareUtils;

public class FeedbackActivity extends BaseActivity {

    private LinearLayout backButton;
    private Button submitButton;
    private TextView titleView;
    private EditText suggestionInput;
    private EditText phoneInput;

    @Override
    public final void initView() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
        backButton = (LinearLayout) findViewById(R.id.back);
        submitButton = (Button) findViewById(R.id.submit);
        titleView = (TextView) findViewById(R.id.title);
        suggestionInput = (EditText) findViewById(R.id.feedback_suggestion_input);
        phoneInput = (EditText) findViewById(R.id.feedback_phone_input);

        titleView.setText("在线反馈");
        backButton.setVisibility(View.VISIBLE);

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
            case R.id.submit:
                // Network is checked before any input, so an offline tap shows the no-network
                // toast even when the fields are empty.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToast(R.string.toast_no_network);
                } else {
                    // Both values are trimmed, so input made only of spaces counts as empty.
                    String suggestion = suggestionInput.getText().toString().trim();
                    String phone = phoneInput.getText().toString().trim();
                    if (StringUtils.isEmpty(suggestion)) {
                        showToast("建议不能为空！");
                        // Focus moves to the field that failed, so the user can type into it
                        // straight away.
                        suggestionInput.requestFocus();
                    } else if (StringUtils.isEmpty(phone)) {
                        showToast("电话号码不能为空！");
                        phoneInput.requestFocus();
                    } else if (!StringCompareUtils.isValidPhone(phone)) {
                        showToast("手机号码格式不正确！");
                    } else {
                        showProgress("正在提交信息...");
                        // The request carries only the suggestion and the phone number;
                        // FeedbackCallback holds this activity for the reply.
                        sendRequest(ApiRequests.buildFeedbackRequest(suggestion, phone), new FeedbackCallback(this));
                    }
                }
                break;
            default:
                break;
        }

    }
}
