/*
 * Screen for verification info that leads either to XuexinActivity or, once the required fields
 * are filled, to AuthInfoIndexActivity with them in a Bundle. initEvent fetches person info and
 * home info for the stored user id, handing the replies to InfoResponseListener and
 * ContactResponseListener, each holding this activity. The submit branch reads package-visible
 * fields that this class never assigns, so their values come from whatever else in the package
 * writes them at the moment of the click.
 */
package com.peldebex.client.mine.authInfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringUtils;

import java.util.Calendar;

public class AuthInfoActivity extends BaseActivity {

	private LinearLayout backLayout;
	private TextView titleView;
	RelativeLayout submitLayout;
	private RelativeLayout xuexinLayout;

	private int year;
	private int month;
	private int day;

	String authName;
	String authPhone;
	String authCard;
	String contactTel;
	int lockState;
	String contactName;
	String contactType;

	private String token;

	@Override
	public final void initView() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_authinfo);
	}

	@Override
	public final void initData() {
		final Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		// Calendar months count from 0, so adding 1 gives 1 to 12; March gives 3.
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);

	}

	@Override
	public final void initListener() {
		titleView = (TextView)findViewById(R.id.tv_top_title);
		backLayout = (LinearLayout)findViewById(R.id.layout_top_back);
		xuexinLayout = (RelativeLayout)findViewById(R.id.authemail_layout);
		submitLayout = (RelativeLayout) findViewById(R.id.authinfo_submit);
		titleView.setText("认证信息");
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);
		
		xuexinLayout.setOnClickListener(this);
	}

	@Override
	public final void initEvent() {
		// Without a network only a toast replaces the person-info fetch; the home-info request
		// below is sent in either case.
		if (!NetworkUtils.isNetworkAvailable(app)) {
			showToast(R.string.network_unavailable);
		} else {
			showProgress("正在获取认证资料...");
			token = PrefsHelper.getInstance().getUserId();
			sendRequest(
					ApiRequests.getInstance().updatePersonInfo(token, null,
							null, null, null, null, null, null, null, null,
							null, null, null, null, null, null, null, null,
							null, null, null, null, null, null, null),
					new InfoResponseListener(AuthInfoActivity.this));
		}
		// token is read again here so this request has it even when the network check skipped the
		// first read.
		token = PrefsHelper.getInstance().getUserId();
		sendRequest(
				ApiRequests.getInstance().updateHomeInfo(token, null, null,
						null, null, null, null, null, null, null, null, null),
				new ContactResponseListener(AuthInfoActivity.this));
		
	}

	/**
	 * Builds a non-cancelable dialog from the dialog_app_upgrade layout, reusing its message view
	 * for the fill-in prompt; show runs before the window content is replaced, because AlertDialog
	 * installs its own content when first shown and would otherwise override it.
	 */
	public final void showCompleteInfoDialog() {
		
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setCancelable(false);
		final View dialogView = View.inflate(this, R.layout.dialog_app_upgrade, null);
		dialog.getWindow().setContentView(dialogView);
		final TextView message = (TextView) dialogView.findViewById(R.id.upgrade_message_tv);
		message.setText("请先完善基本信息！");
		// GoToInfoClickListener gets both this activity and the dialog so its click can act on
		// each.
		dialog.getWindow().findViewById(R.id.button_yes).setOnClickListener((new GoToInfoClickListener(this,dialog)));
		
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.authemail_layout:
			startActivity(new Intent(this, XuexinActivity.class));
			break;
		case R.id.layout_top_back:
			finish();
			
			break;
		case R.id.authinfo_submit:
			// Any blank value among name, phone, card and contact tel opens the prompt; contact
			// name and type are passed on even when blank.
			if (StringUtils.isBlank(authName) || StringUtils.isBlank(authPhone)
					|| StringUtils.isBlank(authCard) || StringUtils.isBlank(contactTel)) {
				showCompleteInfoDialog();
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("auth_name", authName);
				bundle.putString("auth_phone", authPhone);
				bundle.putString("auth_card", authCard);
				bundle.putString("auth_contact_tel", contactTel);
				bundle.putString("auth_contact_name", contactName);
				bundle.putString("auth_contact_type", contactType);
				openActivity(AuthInfoIndexActivity.class,bundle);
			}
			break;
		}
	}
	
	

}
