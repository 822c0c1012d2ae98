/*
 * Lets the user pick a repayment plan for a requested loan, shows its principal, interest and
 * total, and sends it as an order. initData reads the loan details from intent extras, fills the
 * free-repayment dates and sends the judgeOrder request. initEvent relies on today from initData
 * and on views found in initListener, so it must run after both. Clicks switch between installment
 * repayment (calculateByPeriod) and free repayment (calculateFlexible). Both write the shared
 * fields principal, interest, totalMoney and endDate, which the submit branch checks and passes to
 * submitLoanOrder, while canSubmit blocks repeated submissions.
 */
package com.peldebex.client.loan;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.DateUtils;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.ParseUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.goods.adapter.ListChoiceAdapter;
import com.peldebex.client.goods.model.InstallmentRate;
import com.peldebex.client.login.XieYiActivity;
import com.peldebex.client.weight.MyGridView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 贷款申请界面
 * 
 */
public class LoanRefundActivity extends BaseActivity {
	private LinearLayout backLayout;
	private TextView titleText;
	/**
	 * Free-repayment due dates as yyyy-MM-dd text, 45 entries from 7 to 51 days after today; the
	 * free-repay branches preselect index 2, nine days out.
	 */
	List dateOptions;
	// 可选还款期限
	private List monthOptions;
	private TextView monthPurposeText;// 购买的消费项目
	private TextView monthAmountText;// 消费金额
	private TextView datePurposeText;// 购买的消费项目
	private TextView dateAmountText;// 消费金额
	/**
	 * Submission goes ahead only when this is zero or less, so from its initial 1 it blocks orders
	 * until it is changed.
	 */
	int orderCount = 1;

	String endDate;
	String leaveTime;// 毕业时间
	/**
	 * Matched exactly against periodOptions in calculateByPeriod.
	 */
	String selectedPeriod = "4";// 选择期数
	String selectedDate = "3";
	/**
	 * Multiplier in calculateFlexible: interest is the daily rate percent times the amount times
	 * this count.
	 */
	int interestDays = 10;// 计息天数
	private String amount;// 金额
	private String purpose;// 用途
	private String loanType;// 借款类型
	String userTrueName;// 用户真实姓名
	String dailyRate;// 日息
	/**
	 * rateOptions and periodOptions are read as parallel arrays; both are null until set, and
	 * every use checks periodOptions for null first.
	 */
	String[] rateOptions;
	String[] periodOptions;

	/**
	 * Chooses the submit branch; only the exact texts 分期还 and 随意还 lead to a submission, anything
	 * else shows 请重新下单.
	 */
	String payType = "分期还";
	RelativeLayout monthOptionBox;
	RelativeLayout monthOptionIcon;
	RelativeLayout monthDetailBox;// 按月还款
	RelativeLayout dateDetailBox;// 随意还
	CheckBox monthCheckBox;
	CheckBox dateCheckBox;
	TextView switchToMonthText;
	TextView switchToDateText;
	private TextView monthOptionText;
	private TextView dateOptionText;
	private TextView dateDisplayText;
	TextView monthSelectText;
	TextView dateSelectText;
	private String today;
	private LinearLayout monthContainer;// 按月
	private LinearLayout dateContainer;// 按日
	// 合同
	private CheckBox agreementCheckBox;
	// 合同协议
	private TextView agreementLinkText;
	private TextView agreementText;
	// 提交订单
	Button submitButton;
	private TextView principalText;
	// 利息
	private TextView interestText;
	/**
	 * principal, interest and totalMoney hold the figures of whichever calculation ran last, and
	 * the submit branch sends them as text.
	 */
	private float principal;
	private TextView popupInterestText;// 按月还款利息
	private TextView dateInterestText;// 随意缓利息
	private float interest;
	private float totalMoney;
	private TextView popupTotalText;// 按月还款总金额
	private TextView dateTotalText;// 随意贷总金额

	private TextView feeText;
	private TextView totalText;
	/**
	 * Two fixed decimals, so 5 shows as 5.00 and 333.3333 as 333.33.
	 */
	private DecimalFormat amountFormat = new DecimalFormat("#0.00");

	private SimpleDateFormat dateFormat;

	InstallmentRate installmentRate;
	PrefsHelper userPrefs;
	/**
	 * Cleared just before an order is sent, so later taps only show progress; set back by
	 * resetSubmit, or by submitLoanOrder when there is no network.
	 */
	boolean canSubmit = true;

	@Override
	public final void initView() {
		setContentView(R.layout.activity_loan_refund);

	}

	@Override
	public final void initData() {
		// addDays and addMonths use this formatter; called before it exists they hit an exception
		// inside their try and return null.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		today = dateFormat.format(new Date());

		dateOptions = new ArrayList();
		// 初始化随意贷可选日期
		for (int i = 0; i < 45; i++) {
			// today plus i + 7 gives dates 7 through 51 days ahead.
			String date=addDays(today, i + 7);
			dateOptions.add(date);
			
		   
		}

		// 获取传递过来的参数
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			loanType = extras.getString("type");
			purpose = extras.getString("yongtu");
			amount = extras.getString("jine");
			userTrueName = extras.getString("user_true");
			leaveTime = extras.getString("leave_time");
			
		}
		// 判断订单次数
		userPrefs = PrefsHelper.getInstance();
		if (!NetworkUtils.isNetworkAvailable(this)) {
			showToast(R.string.no_network_tip);
		} else {
			// The order-count check only runs when a network is present; otherwise orderCount
			// stays at its initial value.
			showProgress("正在加载请稍后...");
			sendRequest(
					ApiRequests.getInstance().judgeOrder(userPrefs.getUserId()),
					new LoanInfoCallback(this));
		}
	}

	@Override
	public final void initListener() {
		// 标题控件

		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("给你花");

		// 返回
		backLayout = (LinearLayout) findViewById(R.id.back_btn);
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);

		// 贷款利息
		principalText = (TextView) findViewById(R.id.credit_amount_tv);
		interestText = (TextView) findViewById(R.id.credit_loan_term_tv);
		feeText = (TextView) findViewById(R.id.loan_term_fee);
		totalText = (TextView) findViewById(R.id.credit_repay_total_tv);

		monthOptionBox = (RelativeLayout) findViewById(R.id.other_loan);

		monthOptionIcon = (RelativeLayout) findViewById(R.id.loan_icon);

		monthDetailBox = (RelativeLayout) findViewById(R.id.flexible_loan_box);
		dateDetailBox = (RelativeLayout) findViewById(R.id.order_repay_box);

		switchToMonthText = (TextView) findViewById(R.id.flexible_loan_title_Text);
		switchToDateText = (TextView) findViewById(R.id.order_loan_title_Text);

		monthCheckBox = (CheckBox) findViewById(R.id.order_loan_box);
		dateCheckBox = (CheckBox) findViewById(R.id.order_loan_checkbox);

		monthOptionText = (TextView) findViewById(R.id.flexible_loan_text);
		dateOptionText = (TextView) findViewById(R.id.order_loan_text);
		dateDisplayText = (TextView) findViewById(R.id.order_repay_text);
		monthSelectText = (TextView) findViewById(R.id.flexible_detail);
		dateSelectText = (TextView) findViewById(R.id.order_repay_detail);

		// 服务协议
		agreementCheckBox = (CheckBox) findViewById(R.id.protocol_checkbox);
		agreementLinkText = (TextView) findViewById(R.id.protocol_checkbox_link);
		agreementText = (TextView) findViewById(R.id.item_book);

		// 提交订单
		submitButton = (Button) findViewById(R.id.sub_book_one_btn);

		monthOptionText.setOnClickListener(this);
		dateOptionText.setOnClickListener(this);
		monthSelectText.setOnClickListener(this);
		dateSelectText.setOnClickListener(this);
		switchToMonthText.setOnClickListener(this);
		switchToDateText.setOnClickListener(this);
		agreementLinkText.setOnClickListener(this);
		agreementText.setOnClickListener(this);

	}

	@Override
	public final void initEvent() {
		monthCheckBox.setOnCheckedChangeListener(new InstallmentCheckListener(this));
		dateCheckBox.setOnCheckedChangeListener(new RepayModeCheckListener(this));

		// daysInMonth is the length of the current month; the two set calls keep the year and
		// month as they already are.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));

		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
		int daysInMonth = calendar.getActualMaximum(Calendar.DATE);

		// 还款日不超过28号
		for (int i = 0; i < daysInMonth; i++) {
			String loanDate = addDays(today, i);
			if (loanDate.endsWith("29")) {
				int length = loanDate.lastIndexOf("29");
				loanDate = loanDate.substring(0, length) + "28";
			}
			if (loanDate.endsWith("30")) {
				int length = loanDate.lastIndexOf("30");
				loanDate = loanDate.substring(0, length) + "28";
			}
			if (loanDate.endsWith("31")) {
				int length = loanDate.lastIndexOf("31");
				loanDate = loanDate.substring(0, length) + "28";
			}
			dateDisplayText.setText("" + loanDate);

		}

		if (!NetworkUtils.isNetworkAvailable(app)) {
			showToast(R.string.no_network_tip);
		} else {
			showProgress(getResources().getString(R.string.load_data_tips));
			sendRequest(ApiRequests.getInstance().getInstallmentRate(),
					new LoanRatesCallback(this));
		}

	}

	// 根据分期期限计算费率
	public final void calculateByPeriod() {
		// periodOptions and rateOptions are parallel arrays: rateOptions[i] is the fee percent for
		// periodOptions[i]. Until the rates have come, periodOptions is null and the fee stays 0.
		float fee = 0f;
		// 去掉"个月"后缀
		selectedPeriod = selectedPeriod.replace("个月", "");
		// Example: selectedPeriod "3个月" becomes "3"; with periodOptions {"3","6"} and rateOptions
		// {"2","4"} the fee is 2. If nothing matches, the fee stays 0 and selectedPeriod keeps its
		// stripped text.
		for (int i = 0; periodOptions != null && periodOptions.length > i; i++) {
			// The period that equals the chosen one sets both the period and its fee.
			if (selectedPeriod.equals(periodOptions[i])) {
				selectedPeriod = periodOptions[i];
				fee = Float.parseFloat(rateOptions[i]);
			}
		}

		// endDate is today moved forward by the period in months; the submit branch compares it
		// with leaveTime.
		endDate = addMonths(today, ParseUtils.parseInt(selectedPeriod));
		// principal is one period's share: amount 1200 over 3 periods gives 400. With fee 2,
		// interest is the fee percent on the whole amount, 1200 × 2 / 100 = 24, so totalMoney is
		// 424.
		principal = Float.parseFloat(amount)
				/ Float.parseFloat(selectedPeriod);

		interest = ParseUtils.parseFloat(amount) * fee / 100;
		totalMoney = principal + interest;

		principalText.setText("¥ " + amountFormat.format(principal));
		interestText.setText("¥ " + amountFormat.format(interest));
		totalText.setText("¥ " + amountFormat.format(totalMoney));
		// popupInterestText is set only after the installment popup has been opened once; after
		// that, each recalculation also updates the fields of the latest popup.
		if (popupInterestText != null) {
			popupInterestText.setText("¥ " + amountFormat.format(interest));
			popupTotalText.setText("¥ " + amountFormat.format(totalMoney));
		}

	}

	public final void calculateFlexible() {
		float daily = Float.parseFloat(dailyRate);

		// Dividing by one leaves the whole amount as principal, unlike the per-period split in
		// calculateByPeriod.
		principal = Float.parseFloat(amount) / Float.parseFloat("1");

		// Example: daily 0.05, amount 1000, interestDays 10 gives interest 0.05 * 1000 / 100 * 10 = 5
		// and total 1005.
		interest = daily * ParseUtils.parseFloat(amount) / 100.0F * interestDays;
		totalMoney = principal + interest;

		principalText.setText("¥ " + amountFormat.format(principal));
		interestText.setText("¥ " + amountFormat.format(interest));
		totalText.setText("¥ " + amountFormat.format(totalMoney));
		// Like the installment popup, the date popup fields exist only after order_repay_detail
		// has been tapped.
		if (dateInterestText != null) {
			dateInterestText.setText("¥ " + amountFormat.format(interest));
			dateTotalText.setText("¥ " + amountFormat.format(totalMoney));
		}
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		// The option text and its title switch to installment the same way: check the box, swap
		// the highlighted frame, show the installment details and recalculate.
		case R.id.flexible_loan_text:
			monthCheckBox.setChecked(true);
			monthOptionBox.setBackgroundResource(R.drawable.box_selected);
			monthOptionIcon.setBackgroundResource(R.drawable.box);
			switchToDateText.setVisibility(View.VISIBLE);
			switchToMonthText.setVisibility(View.GONE);
			monthDetailBox.setVisibility(View.VISIBLE);
			dateDetailBox.setVisibility(View.GONE);

			payType = "分期还";

			calculateByPeriod();

			break;
		case R.id.flexible_loan_title_Text:
			monthCheckBox.setChecked(true);
			monthOptionBox.setBackgroundResource(R.drawable.box_selected);
			monthOptionIcon.setBackgroundResource(R.drawable.box);
			switchToDateText.setVisibility(View.VISIBLE);
			switchToMonthText.setVisibility(View.GONE);
			monthDetailBox.setVisibility(View.VISIBLE);
			dateDetailBox.setVisibility(View.GONE);

			payType = "分期还";

			calculateByPeriod();

			break;

		// 查看分期详情
		case R.id.flexible_detail:
			// 分期还

			View monthPopupView = View.inflate(LoanRefundActivity.this,
					R.layout.loan_period_popup, null);
			// Each tap inflates and shows a new full-screen popup; its text fields replace the
			// earlier references, so later calculations write into this one.
			final PopupWindow monthPopup = new PopupWindow(monthPopupView,
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			monthPopup.setOutsideTouchable(true);
			monthPopup.update();
			monthPopup.setTouchable(true);
			monthPopup.setFocusable(true);
			monthPopup.showAtLocation(submitButton, Gravity.BOTTOM, 0, 0);
			monthContainer = (LinearLayout) monthPopupView
					.findViewById(R.id.month_period_detail);
			monthPurposeText = (TextView) monthPopupView
					.findViewById(R.id.detail_loan_term_name);
			monthAmountText = (TextView) monthPopupView
					.findViewById(R.id.detail_loan_term_price);
			popupInterestText = (TextView) monthPopupView
					.findViewById(R.id.detail_month_interest);
			popupTotalText = (TextView) monthPopupView
					.findViewById(R.id.detail_month_repay);

			monthPurposeText.setText("消费项目：" + purpose);
			monthAmountText.setText("消费金额:￥" + amount);

			// 计算选择的期数
			monthOptions = new ArrayList();
			// When rates are present, the offered periods start at the first entry containing
			// ceil(amount / 500) and run to the end. For example, 1200 gives 3. If several entries
			// match, only the first appends its tail; if none match, the list is empty.
			if (periodOptions != null && periodOptions.length>0) {

			
			for (int i = 0; periodOptions.length > i; i++) {
				if (periodOptions[i].contains("" + (int) Math.round(Math.ceil(Float
						.parseFloat(amount) / 500.0F)))) {
					for(int j = i;periodOptions.length > j; j++)
					{
						monthOptions.add(periodOptions[j]+"个月");
					}
					break;
				}
			}
			}else{
				// With no period options, a fixed list from 1 to 6 months is offered.
				monthOptions.add("1个月");
				monthOptions.add("2个月");
				monthOptions.add("3个月");
				monthOptions.add("4个月");
				monthOptions.add("5个月");
				monthOptions.add("6个月");
			}
			// 生成期数选择表格
			View monthTermView = View.inflate(this, R.layout.item_term_grid,
					null);
			((TextView) monthTermView.findViewById(R.id.term_title))
					.setVisibility(View.GONE);
			MyGridView monthTermGrid = (MyGridView) monthTermView
					.findViewById(R.id.term_grid_view);
			// The grid preselects the first option, and the select listener gets the same
			// monthOptions list that fills the grid.
			ListChoiceAdapter monthTermAdapter = new ListChoiceAdapter(this,
					new RefundTermSelectListener(this, monthOptions));
			monthTermAdapter.setItems(monthOptions);
			monthTermAdapter.setSelectedIndex(0);
			monthTermGrid.setAdapter(monthTermAdapter);
			monthContainer.addView(monthTermView);

			monthPopupView.findViewById(R.id.close).setOnClickListener(
					new PopupDismissListener(LoanRefundActivity.this,
							monthPopup));
			monthPopupView.findViewById(R.id.sub_btn).setOnClickListener(
					new RefundTermClickListener(LoanRefundActivity.this,
							monthPopup));

			break;
			
		

		// 随意贷
		case R.id.order_loan_text:
			// Free repayment preselects the third date, nine days after today, and recalculates
			// with the daily rate.
			dateCheckBox.setChecked(true);
			monthOptionBox.setBackgroundResource(R.drawable.box);
			monthOptionIcon.setBackgroundResource(R.drawable.box_selected);
			switchToDateText.setVisibility(View.GONE);
			switchToMonthText.setVisibility(View.VISIBLE);
			monthDetailBox.setVisibility(View.GONE);
			dateDetailBox.setVisibility(View.VISIBLE);

			dateSelectText.setText((CharSequence) dateOptions.get(2));
			payType = "随意还";
			calculateFlexible();
			break;
		case R.id.order_loan_title_Text:
			dateCheckBox.setChecked(true);
			monthOptionBox.setBackgroundResource(R.drawable.box);
			monthOptionIcon.setBackgroundResource(R.drawable.box_selected);
			switchToDateText.setVisibility(View.GONE);
			switchToMonthText.setVisibility(View.VISIBLE);
			monthDetailBox.setVisibility(View.GONE);
			dateDetailBox.setVisibility(View.VISIBLE);
			dateSelectText.setText((CharSequence) dateOptions.get(2));

			payType = "随意还";
			calculateFlexible();
			break;

		case R.id.order_repay_detail:
			// 随意还

			View datePopupView = View.inflate(LoanRefundActivity.this,
					R.layout.loan_date_popup, null);
			// As with the installment popup, each tap builds a new window whose interest and total
			// fields become the ones calculateFlexible updates.
			final PopupWindow datePopup = new PopupWindow(datePopupView,
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			datePopup.setOutsideTouchable(true);
			datePopup.update();
			datePopup.setTouchable(true);
			datePopup.setFocusable(true);
			datePopup.showAtLocation(submitButton, Gravity.BOTTOM, 0, 0);
			dateContainer = (LinearLayout) datePopupView
					.findViewById(R.id.date_period_detail);
			datePurposeText = (TextView) datePopupView
					.findViewById(R.id.detail_date_name);
			dateAmountText = (TextView) datePopupView
					.findViewById(R.id.detail_date_price);
			dateInterestText = (TextView) datePopupView
					.findViewById(R.id.date_interest);
			dateTotalText = (TextView) datePopupView
					.findViewById(R.id.date_total);

			datePurposeText.setText("消费项目" + purpose);
			dateAmountText.setText("消费金额:￥" + amount);

			// 生成还款日期选择表格
			View dateTermView = View.inflate(this, R.layout.item_term_grid,
					null);
			((TextView) dateTermView.findViewById(R.id.term_title))
					.setVisibility(View.GONE);
			MyGridView dateTermGrid = (MyGridView) dateTermView
					.findViewById(R.id.term_grid_view);
			ListChoiceAdapter dateTermAdapter = new ListChoiceAdapter(this,
					new DateTermSelectListener(this, dateOptions));
			dateTermAdapter.setItems(dateOptions);
			dateTermAdapter.setSelectedIndex(0);
			dateTermGrid.setAdapter(dateTermAdapter);
			dateContainer.addView(dateTermView);

			datePopupView.findViewById(R.id.close).setOnClickListener(
					new DatePopupCloseListener(LoanRefundActivity.this,
							datePopup));
			datePopupView.findViewById(R.id.sub_btn).setOnClickListener(
					new PopupConfirmListener(LoanRefundActivity.this,
							datePopup));

			break;

		case R.id.protocol_checkbox_link:
			// The link only toggles the agreement checkbox; item_book opens the agreement screen
			// with type geinihua.
			if (agreementCheckBox.isChecked()) {
				agreementCheckBox.setChecked(false);
			} else {
				agreementCheckBox.setChecked(true);
			}

			break;
		case R.id.item_book:
			Bundle bundle = new Bundle();
			bundle.putString("type", "geinihua");
			openActivity(XieYiActivity.class, bundle);

			break;
		// 提交订单
		case R.id.sub_book_one_btn:
			// Checks run in order: agreement checked, orderCount at most zero, canSubmit, then
			// DateUtils.isDateAfter(leaveTime, endDate). The first one that fails shows its own
			// message and nothing is sent.
			if (payType.equals("分期还")) {
				if (StringUtils.isNotBlank(String.valueOf(principal))
						&& StringUtils.isNotBlank(String.valueOf(interest))
						&& StringUtils.isNotBlank(String.valueOf(totalMoney))) {
					if (agreementCheckBox.isChecked()) {
						if (orderCount <= 0) {
							if (canSubmit) {
								if (DateUtils.isDateAfter(leaveTime,
										endDate)) {
									// canSubmit is cleared before the request, so repeated taps
									// cannot send a second order.
									canSubmit = false;
									// Installment orders send selectedPeriod as the period count
									// and an empty repayment date.
									submitLoanOrder(loanType, purpose, amount,
											payType,
											String.valueOf(principal),
											String.valueOf(interest),
											String.valueOf(totalMoney),
											selectedPeriod, "");
								} else {
									showMessageDialog("分期时间不能超过毕业时间！");
								}
							} else {
								showProgress("正在提交订单...");
							}
						} else {
							showMessageDialog("99订单已达上限，等待审核！");
						}
					} else {
						showToast("协议未同意");
					}

				} else {
					showToast("请重新下单");
				}
			} else if (payType.equals("随意还")) {
				// This local endDate hides the field; it is copied into this.endDate so the
				// graduation check uses the chosen date. Free repayment sends a period count of
				// "1" and the chosen date.
				String endDate = dateSelectText.getText().toString()
						.trim();
				if (StringUtils.isNotBlank(String.valueOf(principal))
						&& StringUtils.isNotBlank(String.valueOf(interest))
						&& StringUtils.isNotBlank(String.valueOf(totalMoney))) {
					if (agreementCheckBox.isChecked()) {
						if (orderCount <= 0) {
							if (canSubmit) {
								this.endDate = endDate;
								if (DateUtils.isDateAfter(leaveTime, this.endDate)) {
									canSubmit = false;
									submitLoanOrder(loanType, purpose, amount,
											payType,
											String.valueOf(principal),
											String.valueOf(interest),
											String.valueOf(totalMoney), "1",
											endDate);
								} else {
									showMessageDialog("分期时间不能超过毕业时间！");
								}
							} else {
								showProgress("正在提交订单...");
							}
						} else {
							showMessageDialog("99订单已达上限，等待审核！");
						}
					} else {
						showToast("协议未同意");
					}

				} else {
					showToast("请重新下单");
				}

			} else {
				showToast("请重新下单");
			}
			break;

		default:
			break;
		}

	}

	// 日期加上指定天数
	private String addDays(String date, int days) {
		// Returns null when date does not parse as yyyy-MM-dd; the exception is swallowed.
		String dateString = null;

		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(dateFormat.parse(date));

			calendar.add(Calendar.DAY_OF_MONTH, days);
			Date result = calendar.getTime();
			dateString = dateFormat.format(result);

		} catch (Exception e) {

		}
		return dateString;

	}

	private void submitLoanOrder(String type, String yongtu, String jine,
			String repayMode, String periodPrincipal, String lixi, String hkze,
			String periods, String repayDate) {
		// Without a network canSubmit is set back so the user can retry. Otherwise the request
		// carries the stored user id, blackbox, IP address and account plus the fixed source
		// loan_android, and SubmitOrderCallback also gets the amount.
		if (!NetworkUtils.isNetworkAvailable(app)) {
			showToast(R.string.no_network_tip);
			canSubmit = true;
		} else {

			showProgress("正在提交订单...");
			sendRequest(
					ApiRequests.getInstance().addInstallmentOrder(
							userPrefs.getUserId(), type, yongtu, jine,
							repayMode, periodPrincipal, lixi, hkze, periods,
							repayDate, userPrefs.getBlackbox(),
							userPrefs.getIpAddress(), userPrefs.getAccount(),
							"loan_android"), new SubmitOrderCallback(this,
							jine));
		}
	}

	// 根据期数生成日期
	private String addMonths(String date, int months) {
		// Returns null if the date does not parse. Calendar.add on MONTH clamps the day, so a 31st
		// plus one month in a 30-day month gives the 30th.
		String dateString = null;

		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(dateFormat.parse(date));

			calendar.add(Calendar.MONTH, months);
			Date result = calendar.getTime();
			dateString = dateFormat.format(result);

		} catch (Exception e) {

		}
		return dateString;

	}

	private void showMessageDialog(String message) {
		// The dialog is shown first and its window content is then replaced with dialog_message.
		// It cannot be cancelled, so only the yes_btn listener closes it.
		AlertDialog msgDialog = new AlertDialog.Builder(LoanRefundActivity.this)
				.create();// 创建对话框
		msgDialog.show();// 显示对话框
		msgDialog.setCancelable(false);
		View dialogView = View.inflate(this, R.layout.dialog_message, null);
		msgDialog.getWindow().setContentView(dialogView);// 自定义对话框

		TextView dialogMessage = ((TextView) dialogView.findViewById(
				R.id.message));// 获取页面内控件
		dialogMessage.setText(message);
		msgDialog.getWindow().findViewById(R.id.yes_btn)
				.setOnClickListener(new DialogDismissListener(
						LoanRefundActivity.this, msgDialog));

	}

	// 允许再次提交订单
	static void resetSubmit(LoanRefundActivity activity) {
		// Package-level helper that sets canSubmit back to true for the given activity.
		activity.canSubmit = true;
	}

}
