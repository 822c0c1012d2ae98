/*
 * Lists the user's orders in one ListView under two tabs: installment orders (orderType 0,
 * pactAdapter over pacts) and received orders (orderType 1, orderAdapter over orders). Each way of
 * switching tabs sets the tab backgrounds and title, clears the list, swaps the adapter and calls
 * loadMyOrders or loadReceivedOrders, whose callbacks fill the lists and may flip tabs on the
 * first empty pact result. Row actions start OrderPactActivity for a result or mail a contract,
 * and onActivityResult reloads the tab the result code names. initEvent relies on the adapters
 * from initData and the views found in initListener.
 */
package com.peldebex.client.mine.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StatusBarUtils;
import com.peldebex.client.mine.order.adapter.OrderListAdapter;
import com.peldebex.client.mine.order.adapter.PactListAdapter;
import com.peldebex.client.weight.BillPageCallback;
import com.peldebex.client.weight.MenuPopup;
import com.peldebex.client.weight.ScrollSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, BillPageCallback {

	// control view
	private LinearLayout backLayout;
	/**
	 * Package-private, like the tabs, list and adapters below, so OrderListCallback can switch
	 * tabs directly.
	 */
	TextView titleView;
	private LinearLayout menuLayout;
	private View headerView;
	private LayoutInflater inflater;
	LinearLayout myOrderTab;
	LinearLayout receivedOrderTab;
	ListView listView;
	ScrollSwipeRefreshLayout swipeRefreshLayout;
	private MenuPopup menuPopup;

	// adapter
	PactListAdapter pactAdapter;
	/**
	 * Raw List; after a non-empty load the callbacks replace it with the response's own list, so
	 * it is no longer the ArrayList made in initData.
	 */
	List pacts;
	OrderListAdapter orderAdapter;
	List orders;
	private RelativeLayout titleBarLayout;
	/**
	 * Set by showToastDialog and closed by OrderActivityHandler on message 3.
	 */
	Dialog loadingDialog;

	private PrefsHelper prefsHelper;

	private Handler handler = new OrderActivityHandler(this);

	// data field
	private String userId;
	private int pageNo = 1;
	/**
	 * Also read from the order_type extra in initData and set to 1 by OrderListCallback on the
	 * first empty pact result.
	 */
	int orderType = 0; // 0是 分期付款订单 1是给你花的订单
	/**
	 * Cleared by OrderListCallback the first time the pact list comes back empty, and when the user
	 * picks the pact tab. After that, empty results show the empty dialog instead of switching tabs.
	 */
	boolean firstLoad = true;


	@Override
	public final void initView() {
		this.setContentView(R.layout.activity_order);
	}

	@Override
	public final void initData() {
		prefsHelper = PrefsHelper.getInstance();
		pactAdapter = new PactListAdapter(this);
		pacts = new ArrayList();
		orderAdapter = new OrderListAdapter(this);
		orders = new ArrayList();
		menuPopup = new MenuPopup(this);
		menuPopup.setCallback(this);
		// Without extras, or without the order_type key (Bundle.getInt then returns 0), the
		// installment tab is used.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			orderType = extras.getInt("order_type");
		}
	}

	@Override
	public final void initListener() {
		titleView = (TextView) findViewById(R.id.common_top_title);
		titleView.setText("我的订单");
		backLayout = (LinearLayout) findViewById(R.id.common_top_back_layout);
		backLayout.setVisibility(View.VISIBLE);
		menuLayout = (LinearLayout) findViewById(R.id.common_top_menu_layout);
		titleBarLayout = (RelativeLayout) findViewById(R.id.index_rl_menu);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headerView = inflater.inflate(R.layout.view_pact_tab, null);
		myOrderTab = (LinearLayout) headerView
				.findViewById(R.id.view_pact_tab_btn_my);
		receivedOrderTab = (LinearLayout) headerView
				.findViewById(R.id.view_pact_tab_btn_received);
		listView = (ListView) findViewById(R.id.activity_order_lv);
		// The tab strip is a list header, added before initEvent sets any adapter, which older
		// ListView versions require; it stays when the adapter is swapped.
		listView.addHeaderView(headerView);
		swipeRefreshLayout = (ScrollSwipeRefreshLayout) findViewById(R.id.activity_order_srl);
		backLayout.setOnClickListener(this);
		menuLayout.setOnClickListener(this);
		myOrderTab.setOnClickListener(this);
		receivedOrderTab.setOnClickListener(this);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
	}

	/**
	 * Each call makes a new success-styled dialog showing msg and posts message 3, so it closes
	 * itself after 2000 ms.
	 */
	public final void showToastDialog(String msg) {
		loadingDialog = new Dialog(this, R.style.MyLoadingDialog);
		loadingDialog.setContentView(R.layout.view_loading);
		loadingDialog.show();
		ImageView loadingImage = (ImageView) loadingDialog
				.findViewById(R.id.view_loading_iv);
		TextView loadingText = (TextView) loadingDialog
				.findViewById(R.id.view_loading_tv);
		loadingText.setText(msg);
		loadingImage.setBackgroundResource(R.drawable.loading_success);
		handler.sendEmptyMessageDelayed(3, 2000);
	}

	@Override
	public final void initEvent() {
		// The pact adapter is the default; orderType 1 swaps in the order adapter before its load
		// starts.
		pactAdapter.setPacts(pacts);
		listView.setAdapter(pactAdapter);
		if (orderType == 1) {
			myOrderTab.setBackgroundResource(R.drawable.tabs_inactive);
			receivedOrderTab.setBackgroundResource(R.drawable.tabs_active);
			orders.clear();
			titleView.setText("给你花的订单");
			orderAdapter.setOrders(orders);
			listView.setAdapter(orderAdapter);
			loadReceivedOrders(100);
		} else {
			loadMyOrders(100);
		}
		// Pact rows open OrderPactActivity with request code 120 and received-order rows with 121;
		// both listeners call back into this activity.
		pactAdapter.setListener(new PeldebexOrderActionListener(this));
		orderAdapter.setActionListener(new GeiniOrderActionListener(this));
	}

	public final void showEmptyOrderDialog() {
		// Shown before its window content is replaced with view_norecords_button;
		// setCancelable(false) blocks back and outside-touch cancel, leaving the button's
		// DismissDialogListener as the way out.
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setCancelable(false);
		View contentView = View.inflate(this, R.layout.view_norecords_button,
				null);
		dialog.getWindow().setContentView(contentView);
		TextView contentText = (TextView) contentView
				.findViewById(R.id.loanamount_no_records_tv);
		contentText.setText("抱歉，没有找到相关订单！");
		dialog.getWindow().findViewById(R.id.loanamount_no_records_btn)
				.setOnClickListener(
						new DismissDialogListener(this, dialog));
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
			case R.id.common_top_back_layout:
				this.finish();
				break;
			case R.id.common_top_menu_layout:

				// Vertical offset is the status bar height plus titleBarLayout height minus 5 px.
				// For example, 50 + 120 - 5 = 165, anchored top-right.
				int height = this.titleBarLayout.getHeight();
				int topHeight = StatusBarUtils.getStatusBarHeight(this);
				int yPos = topHeight + height - 5;
				menuPopup.showAtLocation(titleBarLayout, Gravity.RIGHT | Gravity.TOP, 0,
						yPos);
				break;// 右上角菜单栏点击后弹出的功能菜单
			case R.id.view_pact_tab_btn_my:
				// Every tab switch in this class repeats these steps: backgrounds, orderType,
				// cleared list, title, adapter swap and a load with a progress dialog.
				myOrderTab.setBackgroundResource(R.drawable.tabs_active);
				receivedOrderTab.setBackgroundResource(R.drawable.tabs_inactive);
				orderType = 0;
				// A chosen tab shows its own empty result instead of switching back.
				firstLoad = false;
				pacts.clear();
				titleView.setText("我的订单");
				pactAdapter.setPacts(pacts);
				listView.setAdapter(pactAdapter);
				loadMyOrders(100);
				break;
			case R.id.view_pact_tab_btn_received:
				// Unlike the other tab, this leaves firstLoad alone; only OrderListCallback reads
				// it.
				myOrderTab.setBackgroundResource(R.drawable.tabs_inactive);
				receivedOrderTab.setBackgroundResource(R.drawable.tabs_active);
				orderType = 1;
				orders.clear();
				titleView.setText("给你花的订单");
				orderAdapter.setOrders(orders);
				listView.setAdapter(orderAdapter);
				loadReceivedOrders(100);
				break;
		}
	}

	/**
	 * 加载分期付款订单，loadType 为 100 时显示进度框
	 */
	private void loadMyOrders(int loadType) {
		// Offline, only a toast is shown, so the list keeps its previous content.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			showToast(R.string.error_net_not_work);
		} else {
			if (loadType == 100) {
				showProgress("正在获取订单信息...");
			}
			userId = prefsHelper.getUserId();
			// loadType goes to the callback, which dismisses the progress dialog only for 100.
			sendRequest(ApiRequests.getInstance().getOrderList(userId),
					new OrderListCallback(this, loadType));
		}
	}

	/**
	 * Package-private so OrderListCallback can load this list when the first pact result is empty.
	 */
	void loadReceivedOrders(int loadType) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			showToast(R.string.error_net_not_work);
		} else {
			if (loadType == 100) {
				showProgress("正在获取订单信息...");
			}
			userId = prefsHelper.getUserId();
			sendRequest(ApiRequests.getInstance().getInstallmentOrderList(userId),
					new ReceivedOrderListCallback(this, loadType));
		}
	}

	/**
	 * Entered from MenuPopup. Like the tab clicks, this also changes the tab backgrounds.
	 */
	@Override
	public final void showReceivedOrderTab() {
		myOrderTab.setBackgroundResource(R.drawable.tabs_inactive);
		receivedOrderTab.setBackgroundResource(R.drawable.tabs_active);
		orderType = 1;
		orders.clear();
		titleView.setText("给你花的订单");
		orderAdapter.setOrders(orders);
		listView.setAdapter(orderAdapter);
		loadReceivedOrders(100);
	}

	@Override
	public final void showMyOrderTab() {
		myOrderTab.setBackgroundResource(R.drawable.tabs_active);
		receivedOrderTab.setBackgroundResource(R.drawable.tabs_inactive);
		orderType = 0;
		// As with the tab click, a later empty pact list shows the empty dialog instead of
		// switching tabs.
		firstLoad = false;
		pacts.clear();
		titleView.setText("我的订单");
		pactAdapter.setPacts(pacts);
		listView.setAdapter(pactAdapter);
		loadMyOrders(100);
	}

	/**
	 * productType is the string "peldebex" or "geinihua". ContractSendCallback receives the result
	 * of the request.
	 */
	public final void sendContractInfo(String productType,String orderSn) {
		if (!NetworkUtils.isNetworkAvailable(app)) {
			showToast(R.string.error_net_not_work);
		} else {
			showProgress("正在发送合同信息...");
			userId = prefsHelper.getUserId();
			// email is passed as null here, unlike OrderPactActivity.sendContractMail, which sends
			// its email field.
			sendRequest(ApiRequests.getInstance().sendMail(userId, productType, orderSn, null),
					new ContractSendCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code picks the tab: 120 (peldebex) reloads my orders, 121 (geinihua) received
		// orders, and anything else, such as RESULT_CANCELED, reloads nothing. This branch leaves
		// firstLoad as is, so while it is still true an empty pact list flips to the received tab.
		if(resultCode == 120) {
			myOrderTab.setBackgroundResource(R.drawable.tabs_active);
			receivedOrderTab.setBackgroundResource(R.drawable.tabs_inactive);
			orderType = 0;
			pacts.clear();
			titleView.setText("我的订单");
			pactAdapter.setPacts(pacts);
			listView.setAdapter(pactAdapter);
			loadMyOrders(100);
		} else if (resultCode == 121) {
			myOrderTab.setBackgroundResource(R.drawable.tabs_inactive);
			receivedOrderTab.setBackgroundResource(R.drawable.tabs_active);
			orderType = 1;
			orders.clear();
			titleView.setText("给你花的订单");
			orderAdapter.setOrders(orders);
			listView.setAdapter(orderAdapter);
			loadReceivedOrders(100);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRefresh() {
		// 101 skips the progress dialog because the swipe spinner is showing; message 1 stops the
		// spinner after 1000 ms whether or not the response has arrived. pageNo is reset to 1 on
		// each refresh.
		if (orderType == 0) {
			pageNo = 1;
			loadMyOrders(101);
			handler.sendEmptyMessageDelayed(1, 1000);
		} else if (orderType == 1) {
			pageNo = 1;
			loadReceivedOrders(101);
			handler.sendEmptyMessageDelayed(1, 1000);
		}
	}
}
