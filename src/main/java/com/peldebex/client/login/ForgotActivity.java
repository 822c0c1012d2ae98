/*
 * Handles the second step of password recovery. It shows the phone number passed in the
 * "phone_text" extra, can request a new recovery SMS, and submits the SMS code with a new password
 * typed twice. initEvent uses the views looked up in initListener, so it must run after it.
 * Responses go to ForgotSendCodeCallback or ForgotPasswordCallback, and timed steps are messages
 * posted to ForgotCountdownHandler. codeButton, dialog, countdown and handler are left
 * package-visible.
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
 * 找回密码窗口
 * 
 * */
public class ForgotActivity extends BaseActivity {
	/**
	 * Stays null when the activity is started without extras, and is then passed as null to the
	 * label and the requests.
	 */
	private String phone;

	private EditText codeEdit;

	private EditText passwordEdit;

	private EditText confirmEdit;

	private ImageView dialogIcon;
	private TextView dialogMessage;

	private Button submitButton;

	private TextView phoneLabel;

	TextView codeButton;

	AlertDialog dialog;

	int countdown = 120;

	/**
	 * Built with this activity; it receives message 1 from initEvent and message 2 or 3 from
	 * showDialog.
	 */
	Handler handler = new ForgotCountdownHandler(this);

	@Override
	public final void initView() {
		setContentView(R.layout.retrieve_layout);
	}

	/**
	 * Each call builds a new dialog and overwrites the field. show() must run before
	 * getWindow().setContentView so the window exists, and the views are then looked up in that
	 * window. Message 2 (success) or 3 (failure) is posted 2 s later.
	 */
	public final void showDialog(int resource, String message) {
		dialog = new AlertDialog.Builder(this).create();
		LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = factory.inflate(R.layout.progress_dialog, null);
		dialog.setView(view);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.progress_dialog);
		dialogIcon = (ImageView) window.findViewById(R.id.dialog_icon);
		dialogMessage = (TextView) window.findViewById(R.id.dialog_message);
		// resource both sets the icon and picks the message below: only img_finish_success posts
		// 2, and any other resource posts 3.
		dialogIcon.setBackgroundResource(resource);
		dialogMessage.setText(message);
		// 失败时只关闭对话框，页面保留
		handler.sendEmptyMessageDelayed(resource == R.drawable.img_finish_success ? 2 : 3, 2000);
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
		// button1 is the submit button and button0 the code button; onClickEvent dispatches on
		// these same ids.
		submitButton = (Button) findViewById(R.id.button1);
		phoneLabel = (TextView) findViewById(R.id.phone_0);
		codeButton = (TextView) findViewById(R.id.button0);
		codeEdit = (EditText) findViewById(R.id.phone_code0);
		confirmEdit = (EditText) findViewById(R.id.pass2);
		passwordEdit = (EditText) findViewById(R.id.pass1);

		((LinearLayout) findViewById(R.id.back)).setVisibility(View.VISIBLE);
		((LinearLayout) findViewById(R.id.back)).setOnClickListener(this);
	}

	@Override
	public final void initEvent() {
		// The code button starts disabled and nothing in this class enables it. Message 1 goes to
		// ForgotCountdownHandler a second later.
		codeButton.setEnabled(false);
		((TextView) findViewById(R.id.title_name)).setText("手机验证");
		((LinearLayout) findViewById(R.id.back)).setVisibility(View.VISIBLE);
		// Relies on initData having already read the phone extra.
		phoneLabel.setText(phone);
		submitButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		handler.sendEmptyMessageDelayed(1, 1000);
	}

	/**
	 * Submit checks the code, then the password, then the confirmation, then that the two
	 * passwords match, stopping at the first failure with its own toast. The network check comes
	 * only after all of these, so no request is sent offline.
	 */
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.button0: {
			String phone = this.phone;
			if (!NetworkUtils.isNetworkAvailable(this)) {
				showToast(R.string.request_fail);
				return;
			}
			showProgress("正在获取验证码...");
			sendRequest(ApiRequests.sendForgotPasswordSms(phone),
					new ForgotSendCodeCallback(this));
			break;
		}
		case R.id.button1: {
			String pw1 = passwordEdit.getText().toString();
			String pw2 = confirmEdit.getText().toString();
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
			String password = passwordEdit.getText().toString();
			if (!NetworkUtils.isNetworkAvailable(this)) {
				showToast(R.string.request_fail);
				return;
			}
			// The recovery request also carries the fingerprint and IP stored by PrefsHelper, an
			// empty string and the label "modify_android".
			String fingerprint = PrefsHelper.getBlackbox();
			String ip = PrefsHelper.getIpAddress();
			sendRequest(ApiRequests.forgotPassword(phone, code, password, fingerprint,
					ip, "", "modify_android"), new ForgotPasswordCallback(this));
			break;
		}
		default:
			break;
		}
	}

}
