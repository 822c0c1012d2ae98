/*
 * Handles the first step of password recovery. It reads a phone number, checks that it is not
 * blank, that the network is up and that the number is well formed, and then requests a recovery
 * SMS, handing the response and the number to PhoneVerifyCallback. The back bar closes the screen.
 * initEvent wires nextButton, which initListener looks up, so initListener must run first.
 */
package com.peldebex.client.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.framwork.util.StringCompareUtils;

/**
 * 找回密码页面
 * 
 * */
public class ForgotPhoneActivity extends BaseActivity {
	private Button nextButton;
	private EditText phoneEdit;
	private RelativeLayout resultLayout;

	@Override
	public final void initView() {
		setContentView(R.layout.forgot_layout);
	}

	@Override
	public final void initData() {

	}

	@Override
	public final void initListener() {

		((TextView) findViewById(R.id.title_name)).setText("忘记密码");
		((LinearLayout) findViewById(R.id.back)).setVisibility(View.VISIBLE);
		((LinearLayout) findViewById(R.id.back)).setOnClickListener(this);

		nextButton = (Button) findViewById(R.id.next_button);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		resultLayout = (RelativeLayout) findViewById(R.id.result_layout);
		// Hidden at start; nothing here makes it visible again.
		resultLayout.setVisibility(View.GONE);
	}

	@Override
	public final void initEvent() {
		nextButton.setOnClickListener(this);

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.next_button:
			// Blank input shows a prompt. The network is checked before the format, so an offline
			// user sees the network message even when the number is malformed.
			if (StringUtils.isNotBlank(phoneEdit.getText().toString())) {
				String phone = phoneEdit.getText().toString();
				if (!NetworkUtils.isNetworkAvailable(this)) {
					showToast(R.string.request_fail);
					return;
				} else if (!StringCompareUtils.isValidPhone(phone)) {
					showToast("手机号码格式不正确");
					return;
				}
				showProgress("正在获取验证码...");
				// The callback receives the number together with the response.
				sendRequest(ApiRequests.sendForgotPasswordSms(phone),
						new PhoneVerifyCallback(this, phone));
			} else {
				showToast("请填写手机号码");
			}
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

}
