/*
 * Help screen with two tabs of question-and-answer entries. On start it requests help info, and
 * HelpDataCallback stores the two tab lists and shows the first. Tapping a tab copies that tab's
 * list into displayed and calls loadTab, whose thread posts a message back to HelpHandler, which
 * rebuilds the list adapter. Tapping an entry opens HelpDetailActivity.
 */
package com.peldebex.client.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.help.adapter.AnswerAdapter;
import com.peldebex.client.help.bean.AnswerBean;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {
	private LinearLayout buyTab;
	private LinearLayout repayTab;
	/**
	 * This is the list the adapters show. Tab switches refill it in place, and every adapter is
	 * built over this same object.
	 */
	List<AnswerBean> displayed;
	List<AnswerBean> buyItems;
	List<AnswerBean> repayItems;
	AnswerAdapter adapter;
	ListView listView;
	
	/**
	 * The handler is created along with the activity on the main thread, so its messages,
	 * including those from TabLoadThread, are handled on the UI thread.
	 */
	Handler handler = new HelpHandler(this);

	@Override
	public final void initView() {
		setContentView(R.layout.activity_helpcenter);
	}

	@Override
	public final void initData() {
		displayed = new ArrayList<AnswerBean>();
		buyItems = new ArrayList<AnswerBean>();
		repayItems = new ArrayList<AnswerBean>();
	}

	/**
	 * Index 0 posts message 1 and index 1 posts message 2; any other index posts nothing.
	 */
	public final void loadTab(int index){
		new TabLoadThread(this, index).start();
	}

	@Override
	public final void initListener() {
		((TextView) findViewById(R.id.nav_title)).setText("帮助");
		findViewById(R.id.nav_right_iv).setOnClickListener(this);
		listView = (ListView)findViewById(R.id.listView);
		buyTab = (LinearLayout) findViewById(R.id.ll_buy);
		repayTab = (LinearLayout) findViewById(R.id.ll_repay);
	}

	@Override
	public final void initEvent() {
		buyTab.setOnClickListener(this);
		repayTab.setOnClickListener(this);
		// With no network, only a toast is shown and no data is requested, so both tabs stay
		// empty.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			showToast(R.string.network_not_available);
		} else {
		showProgress();
		sendRequest(ApiRequests.getInstance().getHelpInfo(), new HelpDataCallback(this));
		}
		// This relies on displayed from initData and listView from initListener, so those must run
		// first.
		adapter = new AnswerAdapter(this, displayed);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.nav_right_iv:
			Intent intent = new Intent();
			// ACTION_CALL places the call directly instead of opening the dialer.
			intent.setAction(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:4000000000"));
			startActivity(intent);
			break;
		case R.id.ll_buy:
			// 切换更新
			buyTab.setBackgroundResource(R.drawable.no_left_corner_bg);
			repayTab.setBackgroundResource(R.drawable.no_right_corner_bg);
			displayed.clear();
			displayed.addAll(buyItems);
			adapter.notifyDataSetChanged();
			loadTab(0);
			break;
		case R.id.ll_repay:
			// 切换更新
			buyTab.setBackgroundResource(R.drawable.no_right_corner_bg);
			repayTab.setBackgroundResource(R.drawable.no_left_corner_bg);
			displayed.clear();
			displayed.addAll(repayItems);
			adapter.notifyDataSetChanged();
			loadTab(1);
			break;
		}
	}
}
