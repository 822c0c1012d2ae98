/*
 * Submits the goods order that GoodsInfoActivity stored on the app, once the user has picked a
 * payment method. initData reads the title, phone and name from the intent extras and takes the
 * stored OrderInfo. initListener finds the views, and initEvent, which uses the check boxes found
 * there, must run after it. submitOrder checks the choice, the order and the network, writes
 * payment_way onto the shared OrderInfo and sends the request. ChoicePayMethodSubmitCallback then
 * calls onPayFinished or onSubmitFailed.
 */
package com.peldebex.client.goods;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.goods.model.OrderInfo;

/**
 * 选择支付方式页面：提交 GoodsInfoActivity 保存的商品订单，成功后跳转到我的订单
 */
public class ChoicePayMethodActivity extends BaseActivity {
	/** 货到付款 */
	CheckBox codCheckBox;
	/** 微信支付 */
	CheckBox wechatCheckBox;
	/** 提交按钮 */
	private Button submitButton;
	/** 订单标题（商品名称及规格） */
	String orderTitle;
	/** 用户手机 */
	private String userPhone;
	/** 用户姓名 */
	private String userName;
	/** GoodsInfoActivity 保存的订单 */
	private OrderInfo orderInfo;
	/** 提交成功后跳转到我的订单 */
	Handler handler = new ChoicePayHandler(this);

	@Override
	public final void initView() {
		this.setContentView(R.layout.activity_choice_pay);
	}

	@Override
	public final void initData() {
		Bundle bundle = this.getIntent().getExtras();
		// Without extras, orderTitle, userPhone and userName stay null.
		if (bundle != null) {
			this.orderTitle = bundle.getString("Submit_orders");
			this.userPhone = bundle.getString("user_phone");
			this.userName = bundle.getString("user_name");
		}
		// The order was filled in and stored on the app by GoodsInfoActivity.
		this.orderInfo = this.app.getGoodsStore();
	}

	@Override
	public final void initListener() {
		((TextView) this.findViewById(R.id.txt_header_title)).setText("选择支付方式");
		this.findViewById(R.id.btn_header_back).setVisibility(View.VISIBLE);
		this.findViewById(R.id.btn_header_back).setOnClickListener(this);
		this.findViewById(R.id.ll_pay_cash).setOnClickListener(this);
		this.findViewById(R.id.ll_pay_by_weixin).setOnClickListener(this);
		this.codCheckBox = (CheckBox) this.findViewById(R.id.cb_pay_cash);
		this.wechatCheckBox = (CheckBox) this.findViewById(R.id.cb_pay_by_weixin);
		this.submitButton = (Button) this.findViewById(R.id.btn_pay_submit);
		this.submitButton.setOnClickListener(this);
	}

	@Override
	public final void initEvent() {
		((TextView) this.findViewById(R.id.txt_order_title)).setText(this.orderTitle);
		((TextView) this.findViewById(R.id.txt_order_user)).setText(this.userName + "  " + this.userPhone);
		// Ticking one box clears the other, so at most one payment method is chosen.
		this.codCheckBox.setOnCheckedChangeListener(new ChoicePayMethodUncheckWechatListener(this));
		this.wechatCheckBox.setOnCheckedChangeListener(new ChoicePayMethodUncheckCodListener(this));
	}

	/**
	 * 提交订单
	 */
	private void submitOrder() {
		String paymentWay;
		// The listeners keep at most one box checked, so the order of these tests only picks which
		// toast comes first.
		if (this.codCheckBox.isChecked()) {
			paymentWay = "货到付款";
		} else if (this.wechatCheckBox.isChecked()) {
			paymentWay = "微信支付";
		} else {
			this.showToast("请选择支付方式");
			return;
		}
		// A null order, as left by onPayFinished after an earlier submit, asks the user to order
		// again.
		if (this.orderInfo == null) {
			this.showToast("请重新下单");
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(this.app)) {
			this.showToast(R.string.no_network_tip);
			return;
		}
		// The choice is written onto the OrderInfo held by the app, so a retry after a failure
		// sends it again.
		this.orderInfo.payment_way = paymentWay;
		// The button stays off until the reply, so the order is sent once.
		this.submitButton.setEnabled(false);
		this.showProgress("正在提交订单...");
		// The user id, blackbox, IP address and account come from PrefsHelper, not from the order.
		// The fixed tag "order_android" is sent as the last argument.
		this.sendRequest(
				ApiRequests.getInstance().submitGoodsOrder(PrefsHelper.getInstance().getUserId(),
						this.orderInfo._id,
						this.orderInfo.p_id,
						this.orderInfo.month,
						this.orderInfo.fq_rate,
						this.orderInfo.shoufujine,
						this.orderInfo.huankuanri,
						this.orderInfo.payment_way,
						this.orderInfo.truename,
						this.orderInfo.sfzhaoma,
						this.orderInfo.mobile,
						this.orderInfo.xuexiao,
						this.orderInfo.xiaoqu,
						this.orderInfo.sushedizhi,
						PrefsHelper.getBlackbox(),
						PrefsHelper.getIpAddress(),
						PrefsHelper.getAccount(),
						"order_android"),
				new ChoicePayMethodSubmitCallback(this));
	}

	/**
	 * 订单已提交，清除保存的订单
	 */
	final void onPayFinished() {
		// After this, opening the page again and submitting shows "请重新下单", because orderInfo is
		// null.
		this.app.setGoodsStore(null);
	}

	/**
	 * 提交失败，可以重新提交
	 */
	final void onSubmitFailed() {
		// The order and the chosen method are kept, so tapping submit again resends the same
		// order.
		this.submitButton.setEnabled(true);
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
			// 页头返回
			case R.id.btn_header_back:
				this.finish();
				break;
			// 货到付款
			case R.id.ll_pay_cash:
				// Tapping the row toggles the box. If the box becomes checked, its listener
				// unchecks the other one.
				this.codCheckBox.setChecked(!this.codCheckBox.isChecked());
				break;
			// 微信支付
			case R.id.ll_pay_by_weixin:
				this.wechatCheckBox.setChecked(!this.wechatCheckBox.isChecked());
				break;
			// 提交订单
			case R.id.btn_pay_submit:
				this.submitOrder();
				break;
			default:
				break;
		}
	}
}
