/*
 * Collects an e-commerce account, password and, when asked for, an SMS code, and sends them with
 * JuxinliApi.sendCollectRequest along with the token and website that AuthInfoIndexHandler passes
 * in. The first submit goes out with an empty action and reports to CommerceSessionCallback. Once
 * requireCaptcha has run, a submit needs a code, uses the action "SUBMIT_CAPTCHA" and reports to
 * CommerceAccountCallback. canSubmit blocks overlapping requests until a callback calls
 * allowSubmit. The callbacks change this state through the static helpers, and showResultDialog
 * also posts handler message 4 two seconds later.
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
 * 电商认证页面
 */
public class CommerceActivity extends BaseActivity {
	EditText accountEdit;
	EditText passwordEdit;
	EditText captchaEdit;
	private LinearLayout backButton;
	TextView titleView;
	Dialog resultDialog;
	private Button submitButton;

	LinearLayout captchaLayout;
	PrefsHelper dataManager;
	/**
	 * Token and website both come from the bundle; if either is blank, a submit sends handler
	 * message 3 instead of a request.
	 */
	String token ;
	String website;
	private String name = "";
	String account;
	String password;// 账号密码
	String captcha;
	private String phone = "";
	private String card = "";
	String juName ;
	String goodsInfo;
	String attestationReply = "";
	String collectReply = "";
	AttestationResponse attestationResponse;
	CaptchaResponse captchaResponse;
	/**
	 * Receives the messages 3 and 4 that this class sends; onDestroy drops any pending message 6.
	 */
	Handler handler = new CommerceHandler(this);
	/**
	 * Set true on every submit tap and false in onDestroy.
	 */
	boolean active = true;
	/**
	 * This stops a second collect request while one is outstanding. allowSubmit sets it back to
	 * true.
	 */
	boolean canSubmit = true;
	/**
	 * When true, no captcha is needed and the request action is empty. When false, a non-blank
	 * captcha is required and the action is "SUBMIT_CAPTCHA". requireCaptcha clears it when
	 * an SMS code is asked for.
	 */
	boolean withoutCaptcha = true;

	@Override
	public final void initData() {

	}

	@Override
	public final void initEvent() {
		// This writes titleView and both edit fields, so initListener must have found those views
		// before initEvent runs.
		dataManager = PrefsHelper.getInstance();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			card= bundle.getString("auth_card");
			phone= bundle.getString("auth_phone");
			name = bundle.getString("auth_name");
			token = bundle.getString("auth_token");
			website = bundle.getString("auth_website");
			juName = bundle.getString("auth_Ju_name");
			goodsInfo = bundle.getString("GoodsInfo");
			
			// juName replaces the "电商认证" title that initListener set. A juName of "京东" picks the
			// jingdong-specific hints and any other name picks the generic ones, and both branches
			// first clear any typed text.
			titleView.setText(juName+"认证");
			if(juName.equals("京东")){
				accountEdit.setText(null);
				passwordEdit.setText(null);
				accountEdit.setHint(R.string.account_hint_jingdong);
				passwordEdit.setHint(R.string.password_hint_jingdong);
			}else{
				accountEdit.setText(null);
				passwordEdit.setText(null);
				accountEdit.setHint(R.string.account_hint);
				passwordEdit.setHint(R.string.password_hint);
			}
		}

	}

	@Override
	public final void initView() {
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_commerce);

	}

	@Override
	public final void initListener() {
		titleView = (TextView) findViewById(R.id.widget_head_title);
		backButton = (LinearLayout) findViewById(R.id.back_layout);
		titleView.setText("电商认证");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		accountEdit = (EditText) findViewById(R.id.comerce_et_account);
		passwordEdit = (EditText) findViewById(R.id.comerce_password_view);
		captchaEdit = (EditText) findViewById(R.id.comerce_captcha_view);
		captchaLayout = (LinearLayout) findViewById(R.id.comerce_captcha_layout);
		submitButton = (Button) findViewById(R.id.comerce_submit_btn);
		submitButton.setOnClickListener(this);

	}

	/**
	 * The dialog cannot be cancelled, so only its button, handled by CommerceDialogListener,
	 * closes it. The custom layout is set on the window after show(), once the dialog has built
	 * that window.
	 */
	public final void showAlertDialog(String message) {
		final AlertDialog dialog = new AlertDialog.Builder(this)
				.create();
		dialog.show();
		dialog.setCancelable(false);
		View view = View.inflate(this, R.layout.fq_dialog_default_style, null);
		dialog.getWindow().setContentView(view);
		TextView msgTV = (TextView) view.findViewById(R.id.content_view);
		msgTV.setText(message);
		dialog.getWindow().findViewById(R.id.button).setOnClickListener(
				new CommerceDialogListener(this, dialog));
	}

	/**
	 * Always shows the tap_true icon, whatever the message. Only a message containing "认证成功" also
	 * sends getJuxinli for the saved user id with "1", handled by CommerceSuccessCallback; either
	 * way, message 4 is posted 2000 ms later.
	 */
	public final void showResultDialog(String message) {
		resultDialog = new Dialog(this, R.style.ImgCodeDialogTheme);
		resultDialog.setContentView(R.layout.book_dialog);
		resultDialog.show();
		ImageView imageView = (ImageView) resultDialog
				.findViewById(R.id.tap_icon);
		TextView msgTV = (TextView) resultDialog
				.findViewById(R.id.tap_message);
		msgTV.setText(message);
		imageView.setBackgroundResource(R.drawable.tap_true);
		
		if(message.contains("认证成功")){
	        sendRequest(ApiRequests.getInstance().getJuxinli(dataManager.getUserId(), "1"), new CommerceSuccessCallback(this));
		}
		
        handler.sendEmptyMessageDelayed(4, 2000);

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		case R.id.comerce_submit_btn:// 认证
			active = true;
			account = accountEdit.getText().toString();
			password = passwordEdit.getText().toString();
			captcha = captchaEdit.getText().toString();
			// Checks run in this order: account, then password, then the code on the captcha
			// branch, then token and website. The first failure shows a toast or sends message 3
			// and stops.
			if (StringUtils.isBlank(account)) {
				showToast("请输入认证帐号！");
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
					// The first tap clears canSubmit and sends the request. Later taps while it is
					// false only show the progress dialog again, so a single request is
					// outstanding until a callback calls allowSubmit.
					if (canSubmit) {
						canSubmit = false;
						showProgress("正在认证请稍后...");
						if (withoutCaptcha) {
							JuxinliApi.getInstance().sendCollectRequest(token, account, password, captcha,"", website);
						} else {
							JuxinliApi.getInstance().sendCollectRequest(token, account, password, captcha,"SUBMIT_CAPTCHA",website);
						}
						// The listener is attached right after the request is sent; the session
						// callback handles replies to the first, code-less submit.
						JuxinliApi.getInstance().setListener(
								new CommerceSessionCallback(this));
					} else {
						showProgress("正在认证请稍后...");
					}
				}
			}else {
				// The captcha is required only on this branch, where withoutCaptcha is false.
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
						// After requireCaptcha, replies are handled by CommerceAccountCallback
						// instead of the session callback.
						JuxinliApi.getInstance().setListener(
								new CommerceAccountCallback(this));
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
	static void allowSubmit(CommerceActivity activity) {
		activity.canSubmit = true;
	}

	/**
	 * Clears both the field and the cached value. The next submit re-reads the field, so on the
	 * captcha branch it stops at the code prompt until a new code is typed.
	 */
	static void clearCaptchaInput(CommerceActivity activity) {
		activity.captchaEdit.setText(null);
		activity.captcha = "";
	}

	/**
	 * The next submit carries the SMS code (type "SUBMIT_CAPTCHA"), which must then be filled in.
	 */
	static void requireCaptcha(CommerceActivity activity) {
		activity.withoutCaptcha = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Marks the screen inactive and drops any queued message 6, so it is not delivered after
		// destruction.
		handler.removeMessages(6);
		active = false;
	}
}
