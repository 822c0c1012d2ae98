/*
 * Handles sign-in. It prefills the account from PrefsHelper and watches that field with
 * LoginPhoneWatcher. On login it trims both fields, rejects blanks and offline state, and then
 * sends a login request carrying the stored fingerprint and IP to LoginCallback. The title bar
 * buttons go back, open RegistActivity, or open ForgotPhoneActivity. finish reports a result code
 * chosen from the launching intent's extras.
 */
package com.peldebex.client.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringUtils;

/**
 * 登录页面
 * 
 * */
public class LoginActivity extends BaseActivity {

	/**
	 * Holds the trimmed account from the last login attempt.
	 */
	private String account;

	/**
	 * Holds the trimmed password from the last login attempt.
	 */
	private String password;

	private Button loginButton;

	private LinearLayout backLayout;
	private LinearLayout registerLayout;

	private TextView registerLabel;

	private EditText accountEdit;
	EditText passwordEdit;

	private TextView forgotLink;

	@Override
	public final void initView() {
		setContentView(R.layout.login_layout);
	}

	@Override
	public final void initData() {
	}

	@Override
	public final void initListener() {
		((TextView) findViewById(R.id.title_name)).setText("登录");

		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setVisibility(View.VISIBLE);

		registerLayout = (LinearLayout) findViewById(R.id.righticon);
		registerLayout.setVisibility(View.VISIBLE);
		registerLabel = (TextView) findViewById(R.id.title_btn_txt);
		registerLabel.setText("注册");
		registerLabel.setTextColor(getResources().getColor(R.color.yellow));

		forgotLink = (TextView) findViewById(R.id.forgot_psw_link);

		accountEdit = (EditText) findViewById(R.id.phone_number_edit);
		passwordEdit = (EditText) findViewById(R.id.pass);
		loginButton = (Button) findViewById(R.id.login_button);

		// The saved account is filled in before the watcher is added, so the prefill does not
		// trigger LoginPhoneWatcher.
		accountEdit.setText(PrefsHelper.getAccount());
		accountEdit.addTextChangedListener(new LoginPhoneWatcher(this));

	}

	@Override
	public final void initEvent() {
		backLayout.setOnClickListener(this);
		forgotLink.setOnClickListener(this);
		registerLayout.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.forgot_psw_link:
			openActivity(ForgotPhoneActivity.class);
			break;
		case R.id.righticon:
			intent = new Intent(this, RegistActivity.class);
			startActivity(intent);
			break;
		case R.id.login_button:
			// Trimming means whitespace-only input counts as blank, and no leading or trailing
			// spaces are sent, including in the password.
			account = accountEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();
			if (StringUtils.isBlank(account)) {
				showToast("请输入登录帐号！");
				return;
			} else if (StringUtils.isBlank(password)) {
				showToast("请输入登录密码！");
				return;
			}
			String phone = account;
			String pass = password;
			if (!NetworkUtils.isNetworkAvailable(this)) {
				showToast(R.string.request_fail);
				return;
			}
			// The progress indicator appears only after every check has passed.
			showProgress("正在登录...");
			String fingerprint = PrefsHelper.getBlackbox();
			String ip = PrefsHelper.getIpAddress();
			// The request is labelled "login_android", and LoginCallback receives the account
			// along with the response.
			sendRequest(
					ApiRequests.login(phone, pass, fingerprint, ip, "login_android"),
					new LoginCallback(this, phone));
			break;
		default:
			break;
		}
	}

	@Override
	public void finish() {
		// Sets result 100 when opened with about="about" and 101 with logout="logout". The about
		// check wins if both are set. With neither extra, the result is left unset. It is set
		// here, as the screen closes, because the caller receives the result at finish.
		if ("about".equals(getIntent().getStringExtra("about")))
			setResult(100);
		else if ("logout".equals(getIntent().getStringExtra("logout")))
			setResult(101);
		super.finish();
	}

}
