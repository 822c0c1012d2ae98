/*
 * Shows the signed-in user's saved items in a pull-to-refresh list and lets a long press remove
 * one. Loading and deleting both go through the same collect request. CollectCallback answers a
 * load by replacing items and rebinding the adapter, and DeleteCallback answers a delete by
 * removing the row at a position. Those callbacks, CollectHandler and the dialog listeners reach
 * directly into the package-visible fields items, adapter, listView, swipeRefresh and tipDialog,
 * so these fields are state shared across the package. initEvent needs initData to have created
 * adapter and items first.
 */
package com.peldebex.client.mine.collect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.goods.GoodsDetailActivity;
import com.peldebex.client.mine.collect.adapter.CollectAdapter;
import com.peldebex.client.mine.collect.model.CollectItem;
import com.peldebex.client.weight.LoadMoreListView;
import com.peldebex.client.weight.ScrollSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * CollectCallback replaces this reference on a successful load, so other code should read it
	 * from the field each time instead of keeping a copy.
	 */
	List items;
	CollectAdapter adapter;
	LoadMoreListView listView;
	Dialog tipDialog;
	ScrollSwipeRefreshLayout swipeRefresh;
	private TextView titleView;
	private LinearLayout backButton;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the activity, so its
	 * delayed messages run on that thread.
	 */
	private Handler handler = new CollectHandler(this);

	// loadType: 100 = first load (with progress), 101 = pull to refresh
	private void loadCollects(final int loadType) {
		// With no network nothing is sent, and on a refresh only the delayed message from
		// onRefresh stops the spinner.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			showToast(R.string.pls_check_network);
		} else {
			// Only type 100 opens the progress dialog, and CollectCallback dismisses it only for
			// 100, so the two places must keep the same values.
			if (loadType == 100) {
				showProgress("正在获取收藏信息...");
			}
			PrefsHelper prefs = PrefsHelper.getInstance();
			String uid = prefs.getUserId();
			// The same collect endpoint serves both listing and deleting. The action selects
			// which, and itemId is empty for a listing.
			String action = "get";
			String itemId = "";
			// The callback keeps loadType so it can tell a first load from a refresh when the
			// reply arrives.
			sendRequest(ApiRequests.getInstance().collect(action, itemId, uid), new CollectCallback(this, loadType));
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_collect);
	}

	/**
	 * 删除收藏
	 */
	public void deleteCollect(String action, String itemId, int position) {
		if (!NetworkUtils.isNetworkAvailable(app)) {
			showToast(R.string.pls_check_network);
		} else {
			// DeleteCallback dismisses this progress dialog on every result it receives.
			showProgress(getResources().getString(R.string.title_is_login_ing));
			PrefsHelper prefs = PrefsHelper.getInstance();
			String uid = prefs.getUserId();
			// position is the list index at the time of the long press, and DeleteCallback removes
			// that index after a successful reply, so items should not be reloaded in between.
			sendRequest(ApiRequests.getInstance().collect(action, itemId, uid), new DeleteCallback(this, position));
		}
	}

	@Override
	public void initData() {
		adapter = new CollectAdapter(this);
		items = new ArrayList();
	}

	@Override
	public void initListener() {
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("我的收藏");
		backButton = (LinearLayout) findViewById(R.id.leftlayout);
		backButton.setVisibility(View.VISIBLE);
		listView = (LoadMoreListView) findViewById(R.id.collection_list);
		swipeRefresh = (ScrollSwipeRefreshLayout) findViewById(R.id.collection_content);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setLoadMoreEnabled(false);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
	}

	/**
	 * Each call builds a new dialog and overwrites tipDialog, and message 3 dismisses whichever
	 * dialog tipDialog holds two seconds later.
	 */
	public void showTipDialog(String tip) {
		tipDialog = new Dialog(this, R.style.loading_dialog);
		tipDialog.setContentView(R.layout.loaddialog_tipdialog);
		tipDialog.show();
		ImageView img = (ImageView) tipDialog.findViewById(R.id.tip_img);
		TextView tipTextView = (TextView) tipDialog.findViewById(R.id.tip_msg);
		tipTextView.setText(tip);
		img.setBackgroundResource(R.drawable.income_sucess_icon);
		handler.sendEmptyMessageDelayed(3, 2000);
	}

	@Override
	public void initEvent() {
		adapter.setItems(items);
		listView.setLoadMoreAdapter(adapter);
		// The first load uses type 100, so a progress dialog covers it.
		loadCollects(100);
	}

	/**
	 * The dialog cannot be cancelled, so its button is the only way out, and that button's
	 * EmptyDialogClickListener closes the activity.
	 */
	public void showEmptyDialog() {
		AlertDialog emptyDialog = new AlertDialog.Builder(this).create();
		emptyDialog.setCancelable(false);
		emptyDialog.show();
		View view = View.inflate(this, R.layout.inflate_select_alipay_msgdialog, null);
		emptyDialog.getWindow().setContentView(view);
		TextView titleTextView = (TextView) view.findViewById(R.id.dialog_tips);
		titleTextView.setText("抱歉，没有找到相关收藏！");
		emptyDialog.getWindow().findViewById(R.id.dialog_sure_button).setOnClickListener(new EmptyDialogClickListener(this, emptyDialog));
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.leftlayout:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		// Opens the detail screen for the tapped entry and passes its _id under intent_goods_id.
		if (this.items != null && position - 1 < this.items.size()) {
			Intent intent = new Intent(this, GoodsDetailActivity.class);
			Bundle bundle = new Bundle();
			CollectItem item = (CollectItem) this.items.get(position);
			bundle.putString("intent_goods_id", item._id);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
		// One action is offered, so DeleteItemClickListener treats which == 0 as delete.
		final CharSequence[] actions = { "删除" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("操作");
		builder.setItems(actions, new DeleteItemClickListener(this, position));
		builder.create().show();
		// Returning true marks the long press as handled.
		return true;
	}

	@Override
	public void onRefresh() {
		// A refresh loads with type 101, and message 1 stops the spinner one second later whether
		// or not the reply has arrived.
		loadCollects(101);
		handler.sendEmptyMessageDelayed(1, 1000);
	}
}
