/*
 * A loan entry form that checks the amount and the stored profile flags before the trade-password
 * check starts a submission. initData fetches the order count. initEvent sends a request for each
 * profile section whose flag in PrefsHelper is not yet set, with a separate callback for each. On
 * submit, the fields are validated in a fixed order, and the first failure shows a toast or a
 * blocking dialog. submitLoan runs only when orderCount is zero or less.
 */
package com.peldebex.client.loan;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.ParseUtils;
import com.peldebex.client.framwork.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry form for one consumption loan. Before submitting it checks the profile flags in PrefsHelper
 * and the order count.
 */
public class LoanTypeActivity extends BaseActivity {
	private LinearLayout backLayout;// 后退
	Button submitButton;// 提交按钮
	private TextView sloganText;// 标语
	RadioButton firstOptionRadio;// 第一个选项
	RadioButton secondOptionRadio;// 第二个选项
	private EditText itemNameEdit;// 消费项目
	private EditText amountEdit;// 消费金额
	private EditText tradePasswordEdit;// 交易密码
	private TextView nextStepText;// 下一步
	private String loanName;// 消费项目名称
	String trueName;
	String leaveTime;
	/**
	 * Must be non-blank before the next-step text opens LoanPwdActivity. It is not assigned in
	 * this class.
	 */
	String userPhone;// 用户手机号
	String loanType = "网购";// 借款类型
	/**
	 * Starts at 1, so submission shows the order-limit dialog until something sets it to zero or
	 * less. For example, 0 submits and 1 blocks.
	 */
	int orderCount = 1;// 订单数
	List proveList;
	List documentTypes;
	PrefsHelper userSession;// 缓存用户信息
	private String userId;// 用户标示
	@Override
	public final void initView() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_loan_type);
	}

	@Override
	public final void initData() {
		// The lists are created before any request goes out.
		proveList = new ArrayList();
		documentTypes = new ArrayList();
		userSession = PrefsHelper.getInstance();// 缓存
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// loanName stays null when the intent has no extras, so the item-name field starts
			// empty.
			loanName = bundle.getString("loan_name");
		}
		// 获取订单数
		if (!NetworkUtils.isNetworkAvailable(this)) {
			// Returning here sends no order-count request, so orderCount keeps its value of 1 and
			// submit stays blocked.
			showToast(R.string.net_faile);
			return;
		}
		showProgress("正在加载请稍后...");
		sendRequest(ApiRequests.judgeOrder(userSession
				.getUserId()), new OrderCountCallback(this));
	}

	@Override
	public final void initListener() {
		submitButton = (Button) findViewById(R.id.submit_btn);
		sloganText = (TextView) findViewById(R.id.slogan);
		sloganText.setText("马上给你花");
		backLayout = (LinearLayout) findViewById(R.id.back_btn);
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);
		firstOptionRadio = (RadioButton) findViewById(R.id.first_option);
		secondOptionRadio = (RadioButton) findViewById(R.id.second_option);
		itemNameEdit = (EditText) findViewById(R.id.edit_item_name);
		amountEdit = (EditText) findViewById(R.id.edittext_amount);
		// The trade password is read from the view whose id is edittext_remark.
		tradePasswordEdit = (EditText) findViewById(R.id.edittext_remark);
		nextStepText = (TextView) findViewById(R.id.text_next_step);
		nextStepText.setOnClickListener(this);
		showKeyboard(amountEdit);
	}

	/**
	 * Uses userSession from initData and the views found in initListener, so both must have run
	 * first.
	 */
	@Override
	public final void initEvent() {
		itemNameEdit.setText(loanName);
		firstOptionRadio.setOnCheckedChangeListener(new ShoppingTypeCheckListener(this));
		secondOptionRadio.setOnCheckedChangeListener(new LivingTypeCheckListener(this));
		// 获取基本信息
		userId = userSession.getUserId();
		// Called with only userId and nulls for every other field. The reply goes to
		// PersonInfoCallback.
		sendRequest(ApiRequests.updatePersonInfo(userId, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null), new PersonInfoCallback(this));
		// Each optional fetch below is sent only while its PrefsHelper flag is false, and userId
		// is read again before each one.
		if (!userSession.hasNativeInfo()) {// 没有填写原籍信息则获取
			userId = userSession.getUserId();
			sendRequest(ApiRequests.updateHomeInfo(userId, null, null, null, null, null, null, null, null, null, null, null), new RelationInfoCallback(this));
		}
		if (!userSession.hasClassmateInfo()) {         //没有填写同学信息
			userId = userSession.getUserId();
			sendRequest(ApiRequests.updateStudentInfo(userId, null, null, null, null, null, null, null, null, null, null, null, null, null), new StudentInfoCallback(this));
		}
		if (!userSession.isCertified()) {
			userId = userSession.getUserId();
			sendRequest(ApiRequests.getJuxinli(userId, null), new CreditReportCallback(this));
		}
		if (!userSession.hasDocuments()) {
			// This network check guards only the documents request. If it fails, the requests
			// above have already been sent.
			if (!NetworkUtils.isNetworkAvailable(this)) {
				showToast(R.string.net_faile);
				return;
			}
			userId = userSession.getUserId();
			sendRequest(ApiRequests.getProve(userId), new HandheldStatementCallback(this));
		}
	}

	/**
	 * Only the trade-password check is sent here. tradePassword is passed to it, and the
	 * loan fields travel on in TradePasswordCallback.
	 */
	private void submitLoan(String loanType, String itemName, String amount,
			String tradePassword) {
		// 提交请稍后
		if (!NetworkUtils.isNetworkAvailable(app)) {
			// Returning before showProgress leaves no progress indicator open when there is no
			// network.
			showToast(R.string.net_faile);
			return;
		}
		showProgress("正在提交请稍候...");
		userId =	userSession.getUserId();
		sendRequest(ApiRequests.checkTradePassword(userId, tradePassword),
				new TradePasswordCallback(this, loanType, itemName, amount));
	}

	// 没有就显示填写
	private void showErrorDialog(String message) {
		// show() comes first so the AlertDialog has built its own layout. Setting the window
		// content afterwards replaces that layout with the custom view.
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		// Back presses and outside taps cannot close it. The only control wired here is
		// camera_directions, which gets InfoCompleteClickListener together with the message.
		dialog.setCancelable(false);
		View view = View.inflate(this, R.layout.layout_dialog_register, null);
		dialog.getWindow().setContentView(view);
		TextView messageText = (TextView) view.findViewById(R.id.card_age_text);
		messageText.setText(message);
		dialog.getWindow().findViewById(R.id.camera_directions).setOnClickListener(new InfoCompleteClickListener(this, dialog, message));
	}

	@Override
	public void onClickEvent(View view) {
		Bundle bundle;
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.text_next_step:
			// Without a phone number the user is sent to the basic-info prompt instead of the
			// password screen.
			if (!StringUtils.isBlank(userPhone)) {
				bundle = new Bundle();
				bundle.putString("user_phone", userPhone);
				openActivity(LoanPwdActivity.class, bundle);
			} else {
				showErrorDialog("请完善基本信息！");
			}
			break;
		case R.id.submit_btn:
			// Checks run in order: item name, amount, amount range, basic, native and classmate
			// info, certification, then order count. The first failure stops the submit.
			String itemName = itemNameEdit.getText().toString().trim();
			String amount = amountEdit.getText().toString().trim();
			String tradePassword = tradePasswordEdit.getText().toString().trim();
			// 消费项目
			if (StringUtils.isBlank(itemName)) {
				showToast("消费项目不能为空");
				return;
			}
			// 消费金额
			if (StringUtils.isBlank(amount)) {
				showToast("消费金额不能为空");
				return;
			}
			// The bounds are inclusive. "500" and "2000" pass, while "499.9" and "2000.5" are
			// rejected.
			if (!(500 <= ParseUtils.parseDouble(amount) && 2000 >= ParseUtils.parseDouble(amount))) {
				showToast("消费金额为500-2000元");
				return;
			}
			// 检查资料是否完善
			if (!userSession.hasBasicInfo()) {
				showErrorDialog("请完善基本信息！");
				return;
			}
			if (!userSession.hasNativeInfo()) {
				showErrorDialog("请完善原籍信息！");
				return;
			}
			if (!userSession.hasClassmateInfo()) {
				showErrorDialog("请完善同学信息！");
				return;
			}
			// Certified users must still have documents. Uncertified users are blocked only when
			// isFastAttestation() is true.
			if (userSession.isCertified()) {
				if (!userSession.hasDocuments()) {
					showErrorDialog("请完善证件资料！");
					return;
				}
			} else if (userSession.isFastAttestation()) {
				showErrorDialog("请完成信息认证,节省审核时间 ！");
				return;
			}
			// 提交前判断订单数
			if (orderCount <= 0) {
				// When orderCount is 0 the submit goes ahead. Any positive count, including the
				// default of 1, shows the limit dialog.
				submitLoan(loanType, itemName, amount, tradePassword);
			} else {
				showErrorDialog("99订单已达上限，等待审核！");
			}
			break;
		default:
			break;
		}
	}
}
