/*
 * Collects a phone number, service password and, when asked for, an SMS code, and sends them with
 * JuxinliApi.sendCollectRequest using the token and website that AuthInfoIndexHandler passes in.
 * initData reads the bundle, initListener finds the views and titles the screen with phoneName,
 * and initEvent pre-fills the number, so they must run in that order. The first submit reports to
 * PhoneAuthSessionCallback, and a submit after requireCaptcha reports to PhoneAuthAccountCallback
 * with the action "SUBMIT_CAPTCHA". canSubmit keeps one request outstanding until a callback calls
 * allowSubmit.
 */
package com.peldebex.client.mine.authInfo;

import android.app.AlertDialog;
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
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.authInfo.api.JuxinliApi;
import com.peldebex.client.mine.authInfo.model.AttestationResponse;
import com.peldebex.client.mine.authInfo.model.CaptchaResponse;

/**
 * 电话认证页面
 */
public class PhoneAuthActivity extends BaseActivity{
	private EditText accountEdit;
	private EditText passwordEdit;
	private EditText captchaEdit;
	private LinearLayout backButton;
	private Button submitButton;
	private TextView titleView;
	Dialog resultDialog;
	LinearLayout captchaLayout;
    PrefsHelper dataManager;
	
	
	/**
	 * Token and website both come from the bundle; if either is blank, a submit sends handler
	 * message 3 instead of a request.
	 */
	String token;
	String website;
	String account;
	String password;//账号密码
	String captcha;
	String phoneName;
	String name = "";
	String phone = "";
	String card = "";
	String goodsInfo;
	String attestationReply = "";
	String collectReply = "";
	AttestationResponse attestationResponse;
	CaptchaResponse captchaResponse;
	/**
	 * Receives the messages 3 and 4 that this class sends; onDestroy drops any pending message 6.
	 */
	Handler handler = new PhoneAuthHandler(this);
	boolean active = true;
	/**
	 * This prevents overlapping collect requests. allowSubmit sets it back to true.
	 */
	boolean canSubmit = true;
	/**
	 * When true, no captcha is needed and the action is empty. When false, a captcha is required
	 * and the action is "SUBMIT_CAPTCHA". requireCaptcha clears it when an SMS code is asked for.
	 */
	boolean withoutCaptcha = true;
	
	@Override
	public final void initData() {
		dataManager = PrefsHelper.getInstance();
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			card = bundle.getString("auth_card");
			phone = bundle.getString("auth_phone");
			name = bundle.getString("auth_name");
			token = bundle.getString("auth_token");
			website = bundle.getString("auth_website");
			// phoneName is read here and used by initListener for the title; if the key is absent,
			// string concatenation makes the title "null认证".
			phoneName = bundle.getString("auth_phone_name");
			goodsInfo = bundle.getString("GoodsInfo");
		}
		
	
	}

	@Override
	public final void initEvent() {
		// Pre-fills the number with the phone passed in the bundle; the user may still change it
		// before submitting.
		accountEdit.setText(phone);
	}

	@Override
	public final void initView() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_phone_auth);
	}

	@Override
	public final void initListener() {
		titleView = (TextView)findViewById(R.id.widget_head_title);
		backButton = (LinearLayout)findViewById(R.id.back_layout);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView.setText(phoneName+"认证");

		accountEdit = (EditText)findViewById(R.id.auth_et_account);
		passwordEdit = (EditText)findViewById(R.id.auth_password_view);
		captchaEdit = (EditText)findViewById(R.id.auth_captcha_view);
		captchaLayout = (LinearLayout)findViewById(R.id.auth_captcha_layout);
		submitButton = (Button) findViewById(R.id.auth_submit_btn);
		submitButton.setOnClickListener(this);
	}

	/**
	 * The dialog cannot be cancelled, so only its button, handled by PhoneAuthDialogListener,
	 * closes it; the layout goes onto the window after show().
	 */
	public final void showAlertDialog(String message) {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setCancelable(false);
		View view = View.inflate(this, R.layout.fq_dialog_default_style, null);
		dialog.getWindow().setContentView(view);
		TextView msgTV = (TextView)view.findViewById(R.id.content_view);
		msgTV.setText(message);
		dialog.getWindow().findViewById(R.id.button).setOnClickListener(new PhoneAuthDialogListener(this, dialog));
	}

	/**
	 * The icon is tap_true for every message. A message containing "认证成功" also sends getJuxinli
	 * for the saved user id with "1" to PhoneAuthSuccessCallback, and message 4 follows 2000 ms
	 * later in all cases.
	 */
	public final void showResultDialog(String message){
		resultDialog = new Dialog(this,R.style.ImgCodeDialogTheme);
		resultDialog.setContentView(R.layout.book_dialog);
		resultDialog.show();
		ImageView imageView = (ImageView) resultDialog.findViewById(R.id.tap_icon);
		TextView msgTV = (TextView) resultDialog.findViewById(R.id.tap_message);
		msgTV.setText(message);
		imageView.setBackgroundResource(R.drawable.tap_true);
		
		if(message.contains("认证成功")){
	        sendRequest(ApiRequests.getInstance().getJuxinli(dataManager.getUserId(), "1"), new PhoneAuthSuccessCallback(this));
		}
		
        handler.sendEmptyMessageDelayed(4, 2000);

	}

	@Override
	public void onClickEvent(View v){
		switch(v.getId()){
		case R.id.back_layout:
			finish();
			break;
		case R.id.auth_submit_btn:// 认证
			active = true;
			account = accountEdit.getText().toString();
			password = passwordEdit.getText().toString();
			captcha = captchaEdit.getText().toString();
			
			// Validation order is number, password, the code on the captcha branch, then token and
			// website; the first failure stops the tap.
			if (StringUtils.isBlank(account)) {
				showToast("请输入认证手机号！");
				return;
			}
			if (StringUtils.isBlank(password)) {
				showToast("请输入服务密码！");
				return;
			}
			if(withoutCaptcha){
				if(StringUtils.isBlank(token)|| StringUtils.isBlank(website)){
					handler.sendEmptyMessage(3);
					return;
				}else{
					// The first tap clears canSubmit and sends. Taps while it is false only reshow
					// progress, so a repeated tap cannot start a second request.
					if (canSubmit) {
						canSubmit = false;
						showProgress("正在认证请稍后...");
						if (withoutCaptcha) {
							JuxinliApi.getInstance().sendCollectRequest(token, account, password, captcha,"", website);
						} else {
							JuxinliApi.getInstance().sendCollectRequest(token, account, password, captcha,"SUBMIT_CAPTCHA",website);
						}
						// The session callback is attached just after sending and handles the
						// reply to the first, code-less submit.
						JuxinliApi.getInstance().setListener(
								new PhoneAuthSessionCallback(this));
					} else {
						showProgress("正在认证请稍后...");
					}
				}
			}else {
				// The captcha is checked only when withoutCaptcha is false.
				if (StringUtils.isBlank(captcha)) {
					showToast("请输入验证码！");
					return;
				}
				if(StringUtils.isBlank(token)|| StringUtils.isBlank(website)){
					handler.sendEmptyMessage(3);
					return;
				}else {
					if (canSubmit) {
						canSubmit = false;
						showProgress("正在认证请稍后...");
						if (withoutCaptcha) {
							JuxinliApi.getInstance().sendCollectRequest(token, account, password, captcha,"", website);
						} else {
							JuxinliApi.getInstance().sendCollectRequest(token, account, password, captcha,"SUBMIT_CAPTCHA",website);
						}
						// On the captcha stage, replies go to PhoneAuthAccountCallback.
						JuxinliApi.getInstance().setListener(
								new PhoneAuthAccountCallback(this));
					} else {
						showProgress("正在认证请稍后...");
					}
				}
				
			}
			
			
			
			break;
		}

	}

	/**
	 * Lets the next submit tap send a request again, after an error dialog, a new site or the
	 * request for an SMS code.
	 */
	static void allowSubmit(PhoneAuthActivity activity) {
		activity.canSubmit = true;
	}

	/**
	 * Empties both the field and the cached code. A submit re-reads the field, so the captcha
	 * branch then asks for a new code before sending.
	 */
	static void clearCaptchaInput(PhoneAuthActivity activity) {
		activity.captchaEdit.setText(null);
		activity.captcha = "";
	}

	/**
	 * The next submit carries the SMS code (type "SUBMIT_CAPTCHA"), which must then be filled in.
	 */
	static void requireCaptcha(PhoneAuthActivity activity) {
		activity.withoutCaptcha = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any queued message 6 and marks the screen inactive.
		handler.removeMessages(6);
		active = false;
	}

	
}
