/*
 * Second verification screen: it collects name, phone and card input plus optional jingdong and
 * taobao checkboxes, and submits an application through JuxinliApi with AuthInfoTokenCallback set
 * as its listener. initEvent fetches person and home info with AuthInfoBasicCallback and
 * AuthInfoContactCallback, then wires the two radio buttons to listeners that hold this activity.
 * The submit button acts by step: at 0 it validates and submits, at any other value it opens
 * UploadImageActivity and closes this screen. The goods section is hidden when the GoodsInfo extra
 * is blank.
 */
package com.peldebex.client.mine.authInfo;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.authInfo.api.JuxinliApi;
import com.peldebex.client.mine.authInfo.model.UserTokenResponse;
import com.peldebex.client.mine.upprove.UploadImageActivity;

public class AuthInfoIndexActivity extends BaseActivity {

	private LinearLayout backLayout;
	private TextView titleView;
	private LinearLayout goodsLayout;
	private CheckBox jdCheckBox;
	private CheckBox taobaoCheckBox;
	private boolean jdSelected = false;
	private boolean taobaoSelected = false;

	EditText nameInput;
	EditText phoneInput;
	EditText cardInput;
	Button submitButton;

	/**
	 * The values sent with the application; this class never assigns them, so they hold whatever
	 * other package code stores.
	 */
	String authName;
	String authToken;
	String authPhone;
	String authCard;
	String tokenReply;
	String contactName;
	String contactTel;
	String contactType;
	RadioButton reviewRadio;
	RadioButton nextStepRadio;
	int lockState;
	PrefsHelper dataManager;
	UserTokenResponse tokenResponse;
	/**
	 * step starts at 0 and is not changed in this class, so moving past the submit stage depends
	 * on package code writing it.
	 */
	int step = 0;
	String goodsInfo;
	String website;
	String category;
	private String token;

	@Override
	public final void initView() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_authinfo_index);
	}

	@Override
	public final void initData() {
		// initListener tests goodsInfo to hide the goods section, so this must have run first.
		goodsInfo = getIntent().getStringExtra("GoodsInfo");
		dataManager = PrefsHelper.getInstance();
	}

	@Override
	public final void initListener() {
		titleView = (TextView)findViewById(R.id.tv_top_title);
		backLayout = (LinearLayout)findViewById(R.id.layout_top_back);
		nameInput = (EditText) findViewById(R.id.authindex_realname_edit);
		phoneInput = (EditText) findViewById(R.id.authindex_phone_edit);
		cardInput = (EditText) findViewById(R.id.authindex_cardnumber_edit);
		jdCheckBox = (CheckBox) findViewById(R.id.authindex_check_jingdong);
		taobaoCheckBox = (CheckBox) findViewById(R.id.authindex_check_taobao);
		submitButton = (Button) findViewById(R.id.authindex_submit);
		reviewRadio = (RadioButton) findViewById(R.id.authinfo_check_on);
		nextStepRadio = (RadioButton) findViewById(R.id.authinfo_check_nextstep);
		goodsLayout = (LinearLayout) findViewById(R.id.authinfo_goods_layout);
		titleView.setText("认证信息");
		if (StringUtils.isBlank(goodsInfo)) {
			goodsLayout.setVisibility(View.GONE);
		}
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);
	}
	
	/**
	 * Shows a non-cancelable dialog with the given text in the dialog_app_upgrade layout, content
	 * set after show as in the other screen; its yes button's AuthInfoDialogListener also receives
	 * the text.
	 */
	public final void showMessageDialog(String message) {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setCancelable(false);
		final View dialogView = View.inflate(this, R.layout.dialog_app_upgrade, null);
		dialog.getWindow().setContentView(dialogView);
		final TextView messageTv = (TextView) dialogView.findViewById(R.id.upgrade_message_tv);
		messageTv.setText(message);
		dialog.getWindow().findViewById(R.id.button_yes).setOnClickListener((new AuthInfoDialogListener(this,dialog,message)));
	}
	
	Handler handler = new AuthInfoIndexHandler(this);
	
	@Override
	public final void initEvent() {
		// Without a network only a toast replaces the person-info fetch; the home-info request and
		// the radio wiring below still run.
		if (!NetworkUtils.isNetworkAvailable(app)) {
			showToast(R.string.network_unavailable);
		} else {
			showProgress("正在获取认证资料...");
			token = PrefsHelper.getInstance().getUserId();
			sendRequest(ApiRequests.getInstance().updatePersonInfo(token, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null), new AuthInfoBasicCallback(this));
		}
		token = PrefsHelper.getInstance().getUserId();
		sendRequest(ApiRequests.getInstance().updateHomeInfo(token, null, null, null, null, null,
				null, null, null, null, null, null), new AuthInfoContactCallback(this));

		// reviewRadio and nextStepRadio stay null until initListener has run.
		reviewRadio.setOnCheckedChangeListener(new ReviewCheckedListener(this));
		nextStepRadio.setOnCheckedChangeListener(new NextStepCheckedListener(this));
	}
	
	/**
	 * The first three arguments are firstWebsite, secondWebsite and websiteCategory. An unchecked box passes
	 * an empty string in its slot.
	 */
	private void submitAuthInfo(String firstWebsite , String secondWebsite, String websiteCategory, String authName, String authCard, String authPhone, boolean jdSelected, boolean taobaoSelected, String contactTel, String contactName, String contactType ) {
		// The three website strings always agree with the two flags, since onClickEvent derives
		// both from the same checkbox states.
		JuxinliApi.getInstance().submitApplication( firstWebsite, secondWebsite, websiteCategory, authName, authCard, authPhone,
				 jdSelected,  taobaoSelected,  contactTel,  contactName , contactType );
		JuxinliApi.getInstance().setListener(new AuthInfoTokenCallback(this));
	}
	
	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.layout_top_back:
			finish();
			break;
		case R.id.authindex_submit:
			if (step == 0) {
				// Only the name input is required here; the phone and card inputs are not checked.
				if (StringUtils.isBlank(nameInput.getText().toString())) {
					showMessageDialog("资料不完善");
				} else {
					if (!NetworkUtils.isNetworkAvailable(app)) {
						showToast(R.string.network_unavailable);
					} else {
						showProgress("正在提交认证资料...");
						// Four cases: each checked box fills its slot with jingdong or taobao. Any
						// check sets websiteCategory to e_business; no check leaves all three empty.
						if (jdCheckBox.isChecked()) {
							if (taobaoCheckBox.isChecked()) {
								// Both flags are kept on the activity as well as passed, so they
								// hold the last submitted choice.
								jdSelected = true;
								taobaoSelected = true;
								submitAuthInfo("jingdong","taobao","e_business", authName, authCard, authPhone, jdSelected,  taobaoSelected, contactTel, contactName , contactType );
							} else {
								jdSelected = true;
								taobaoSelected = false; 
								submitAuthInfo("jingdong","","e_business", authName, authCard, authPhone, jdSelected,  taobaoSelected, contactTel, contactName , contactType );
							}
						} else {
							if (taobaoCheckBox.isChecked()) {
								jdSelected = false;
								taobaoSelected = true;
								submitAuthInfo("","taobao","e_business", authName, authCard, authPhone, jdSelected,  taobaoSelected, contactTel, contactName , contactType );
							} else {
								jdSelected = false;
								taobaoSelected = false;
								submitAuthInfo("","","", authName, authCard, authPhone, jdSelected,  taobaoSelected, contactTel, contactName , contactType );
							}
						}
					}
				}
			} else {
				// Any nonzero step skips validation; finish after opening the next screen keeps
				// back navigation from returning here.
				openActivity(UploadImageActivity.class);
				finish();
			}
			break;
		}
	}

}
