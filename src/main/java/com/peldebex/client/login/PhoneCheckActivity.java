/*
 * Handles the last registration step. It shows the phone number from the "phone_text" extra, can
 * resend the registration SMS, and submits the code, the referralEdit value and a password typed
 * twice as a register request to PhoneCheckRegisterCallback. It follows the same flow as
 * ForgotActivity, but uses sendSms and register and has a showDialog that takes an explicit
 * success flag. Timed steps are messages 1 to 3 posted to PhoneCheckCountdownHandler.
 */
package com.peldebex.client.login;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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

/**
 * 设置密码
 * 
 */
public class PhoneCheckActivity extends BaseActivity {
	/* 电话号码 */
	private String phone;

	/* 验证码输入框 */
	private EditText codeEdit;

	/**
	 * Found by R.id.phone_code, filled with the phone number in initEvent, and sent as the third
	 * argument of the register request.
	 */
	private EditText referralEdit;

	/* 密码输入框 */
	private EditText passwordEdit;

	/* 密码确认框验证 */
	private EditText confirmEdit;

	/* 对话框图标 */
	private ImageView dialogIcon;
	/* 对话框消息标签 */
	private TextView dialogMessage;

	/* 提交按钮 */
	private Button submitButton;

	/* 电话填写标签 */
	private TextView phoneLabel;

	/* 发送验证码按钮 */
	TextView codeButton;

	/* 对话框 */
	AlertDialog dialog;

	/* 输入时间 */
	int countdown = 120;

	/**
	 * Built with this activity; it receives message 1 from initEvent and message 2 or 3 from
	 * showDialog.
	 */
	Handler handler = new PhoneCheckCountdownHandler(this);

	@Override
	public final void initView() {
		setContentView(R.layout.set_pwd_layout);
	}

	/* 显示对话框 */
	public final void showDialog(int resource, String message, boolean success) {
		// Success comes from the flag rather than the icon: true posts message 2 and false posts
		// 3, both after 2 s. A new dialog replaces the field on each call.
		dialog = new AlertDialog.Builder(this).create();
		LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = factory.inflate(R.layout.progress_dialog, null);
		dialog.setView(view);
		dialog.show();
		Window window = dialog.getWindow();
		// The window exists only once show() has run, so this must come after it.
		window.setContentView(R.layout.progress_dialog);
		dialogIcon = (ImageView) window.findViewById(R.id.dialog_icon);
		dialogMessage = (TextView) window.findViewById(R.id.dialog_message);
		dialogIcon.setBackgroundResource(resource);
		dialogMessage.setText(message);
		if (success) {
			handler.sendEmptyMessageDelayed(2, 2000);
		} else {
			handler.sendEmptyMessageDelayed(3, 2000);
		}
	}

	@Override
	public final void initData() {
		// getExtras returns null when the intent carries no extras, so phone is only read when a
		// bundle exists.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
			phone = bundle.getString("phone_text");
	}

	@Override
	public final void initListener() {
		// These ids must match the case values in onClickEvent, since the submit and code
		// buttons are dispatched by them.
		submitButton = (Button) findViewById(R.id.pc_btn_ok);
		phoneLabel = (TextView) findViewById(R.id.pc_tv_phone);
		codeButton = (TextView) findViewById(R.id.pc_tv_agafs);
		codeEdit = (EditText) findViewById(R.id.pc_et_yzm);
		referralEdit = (EditText) findViewById(R.id.phone_code);
		confirmEdit = (EditText) findViewById(R.id.pc_et_apwd);
		passwordEdit = (EditText) findViewById(R.id.pc_et_pwd);
		((LinearLayout) findViewById(R.id.back)).setVisibility(View.VISIBLE);
		((LinearLayout) findViewById(R.id.back)).setOnClickListener(this);
	}

	@Override
	public final void initEvent() {
		// The code button starts disabled and nothing in this class enables it. Message 1 goes to
		// PhoneCheckCountdownHandler a second later.
		codeButton.setEnabled(false);
		((TextView) findViewById(R.id.title_name)).setText("手机验证");
		((LinearLayout) findViewById(R.id.back)).setVisibility(View.VISIBLE);
		phoneLabel.setText(phone);
		// The field starts out holding the phone number; the user can edit it, and it is sent as
		// typed, without any check.
		referralEdit.setText(phone);
		submitButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		handler.sendEmptyMessageDelayed(1, 1000);
	}

	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// Resends the registration SMS code.
		case R.id.pc_tv_agafs: {
			String phone = this.phone;
			if (!NetworkUtils.isNetworkAvailable(this)) {
				showToast(R.string.request_fail);
				return;
			}
			showProgress("正在获取验证码...");
			sendRequest(ApiRequests.sendSms(phone),
					new PhoneCheckSendCodeCallback(this));
			break;
		}
		case R.id.pc_btn_ok: {
			String pw1 = passwordEdit.getText().toString();
			String pw2 = confirmEdit.getText().toString();
			// Checks run in order: the code, the password, the confirmation, and then whether the
			// two passwords match, stopping at the first failure. referralEdit is not checked and
			// may be empty.
			if (StringUtils.isBlank(codeEdit.getText().toString())) {
				showToast("手机验证码不能为空！");
				return;
			} else if (StringUtils.isBlank(pw1)) {
				showToast("密码不能为空！");
				return;
			} else if (StringUtils.isBlank(pw2)) {
				showToast("再次输入密码不能为空！");
				return;
			} else if (!StringCompareUtils.isEqual(pw1, pw2)) {
				showToast("两次输入密码不同！");
				return;
			}
			String phone = this.phone;
			String code = codeEdit.getText().toString();
			String referral = referralEdit.getText().toString();
			String password = passwordEdit.getText().toString();

			if (!NetworkUtils.isNetworkAvailable(this)) {
				showToast(R.string.request_fail);
				return;
			}
			// The register request also carries the fingerprint and IP stored by PrefsHelper, an
			// empty string and the label "register_android".
			String fingerprint = PrefsHelper.getBlackbox();
			String ip = PrefsHelper.getIpAddress();
			sendRequest(
					ApiRequests.register(phone, code, referral, password, fingerprint,
							ip, "", "register_android"),
					new PhoneCheckRegisterCallback(this));
			break;
		}
		default:
			break;
		}
	}

}
