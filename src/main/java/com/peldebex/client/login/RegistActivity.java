/*
 * Registration entry screen: once the terms are ticked and a phone is entered, it asks the server
 * to send an SMS code and hands the reply to RegistSendCodeCallback, which moves on to
 * PhoneCheckActivity. The back area, agreement label, agreement link and send button register this
 * activity as their listener, and their clicks are handled in onClickEvent. The label toggles the
 * checkbox, and the link opens XieYiActivity with type "regist".
 */
package com.peldebex.client.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringUtils;

/**
 * @ClassName RegistActivity
 * @Description 用户注册
 */
public class RegistActivity extends BaseActivity {

	private LinearLayout backLayout;
	private Button sendCodeButton;

	private EditText phoneEdit;

	private CheckBox agreeCheckBox;

	private RelativeLayout codeLayout;

	private TextView titleTextView;
	
	private TextView agreementLink;
	
	private TextView agreeLabel;

	/** 获取布局文件 */
	@Override
	public void initView() {
		setContentView(R.layout.activity_regist);
	}

	/** 初始化数据 */
	@Override
	public void initData() {

	}

	/** 初始化组件 */
	@Override
	public void initListener() {
		titleTextView = (TextView) findViewById(R.id.title_text);
		titleTextView.setText("注册");
		backLayout = (LinearLayout) findViewById(R.id.back_layout);
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);
		sendCodeButton = (Button) findViewById(R.id.send_code_btn);
		agreementLink = (TextView) findViewById(R.id.agreement_link);
		agreeLabel = (TextView) findViewById(R.id.agree_label);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		agreeCheckBox = (CheckBox) findViewById(R.id.chk_agree);
		codeLayout = (RelativeLayout) findViewById(R.id.rl_code);
		codeLayout.setVisibility(View.VISIBLE);
	}

	/** 注册事件 */
	@Override
	public void initEvent() {
		sendCodeButton.setOnClickListener(this);
		agreementLink.setOnClickListener(this);
		agreeLabel.setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		// 返回键
		case R.id.back_layout:
			this.finish();
			break;
		// Tapping the label flips the checkbox, so the label text works as part of the checkbox.
		case R.id.agree_label:
			if(agreeCheckBox.isChecked()){
				agreeCheckBox.setChecked(false);
			} else {
				agreeCheckBox.setChecked(true);
			}
			
			break;
		case R.id.agreement_link:
			// "regist" is the type value XieYiActivity checks to load the registration agreement.
			Bundle bundle = new Bundle();
			bundle.putString("type", "regist");
			openActivity(XieYiActivity.class, bundle);
			break;
		// 点击发送验证码
		case R.id.send_code_btn:
			// Checks run in order: agreement, then a non-blank phone, then the network. The first
			// failing check shows its toast, and no request is sent.
			if(agreeCheckBox.isChecked()){
				if (StringUtils.isNotBlank(phoneEdit.getText().toString())) {
					// The phone is taken as typed and passed both to the request and to the
					// callback, which forwards it to the next screen.
					String phone = phoneEdit.getText().toString();
					if (!NetworkUtils.isNetworkAvailable(this)) {
						// 网络未连接提示
						showToast(R.string.network_error);
					} else {
						// 获取验证码
						showProgress("正在获取手机验证码...");
						// The progress shown here is closed by RegistSendCodeCallback when the
						// reply arrives.
						sendRequest(ApiRequests.getInstance().sendSms(phone), new RegistSendCodeCallback(this, phone));
					}
				} else {
					showToast("请填写手机号码");
				}
			} else {
				showToast("协议未同意");
			}
			
			break;
		default:
			break;
		}
	}
}
