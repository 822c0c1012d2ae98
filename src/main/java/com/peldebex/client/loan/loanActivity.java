/*
 * Builds a spinning-wheel screen with a grid of nine loan purposes, and opens the loan form from
 * its order button. initData fills the item list, and initEvent sizes the wheel from the screen
 * metrics and binds the list to the grid. The order button checks the login flag and either opens
 * LoanTypeActivity or asks the parent activity to start login. onDestroy clears the wheel's
 * running flag.
 */
package com.peldebex.client.loan;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.loan.items.ItemAdapter;
import com.peldebex.client.loan.items.ItemData;
import com.peldebex.client.loan.wheel.SpinWheelView;
import com.peldebex.client.login.LoginActivity;
import com.peldebex.client.weight.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮盘
 */
public class loanActivity extends BaseActivity{
	private LinearLayout chartContainer;// 轮盘容器
	private TextView orderButton;// 下单
	private MyGridView gridView;// grid
	/**
	 * Reused as a scratch object while the list is built. Afterwards it holds the last item, "其他".
	 */
	private ItemData currentItem;// 当前item
	private List itemList;// 用途列表
	private SpinWheelView wheelMenuView;// 轮盘
	
	@Override
	public final void initView() {
		setContentView(R.layout.activity_loan);
	}

	@Override
	public final void initData() {
		// Adds nine items with keys "1" to "9" in display order, each with a bitmap decoded from a
		// drawable.
		itemList = new ArrayList();
		// 初始化用品数据
		currentItem = new ItemData();
		currentItem.bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_invites);
		currentItem.text = "请吃饭";
		currentItem.key = "1";
		itemList.add(currentItem);
		currentItem = new ItemData();
		currentItem.bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_finance);
		currentItem.text = "买衣服";
		currentItem.key = "2";
		itemList.add(currentItem);
		currentItem = new ItemData();
		currentItem.bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_coupons);
		currentItem.text = "玩游戏";
		currentItem.key = "3";
		itemList.add(currentItem);
		currentItem = new ItemData();
		currentItem.bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_travel);
		currentItem.text = "去旅游";
		currentItem.key = "4";
		itemList.add(currentItem);
		currentItem = new ItemData();
		currentItem.bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_electricity);
		currentItem.text = "充饭卡";
		currentItem.key = "5";
		itemList.add(currentItem);
		currentItem = new ItemData();
		currentItem.bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_films);
		currentItem.text = "看电影";
		currentItem.key = "6";
		itemList.add(currentItem);
		currentItem = new ItemData();
		currentItem.bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_loan_christmas);
		currentItem.text = "买礼物";
		currentItem.key = "7";
		itemList.add(currentItem);
		currentItem = new ItemData();
		currentItem.bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_information);
		currentItem.text = "买资料";
		currentItem.key = "8";
		itemList.add(currentItem);
		currentItem = new ItemData();
		currentItem.bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.other);
		currentItem.text = "其他";
		currentItem.key = "9";
		itemList.add(currentItem);
	}

	@Override
	public final void initListener() {
		chartContainer = (LinearLayout) findViewById(R.id.chart_container);
		orderButton = (TextView) findViewById(R.id.order_button);
		gridView = (MyGridView) findViewById(R.id.my_grid);
		orderButton.setOnClickListener(this);
	}

	@Override
	public final void initEvent() {
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 得到屏幕的"宽"像素值
        int width = metrics.widthPixels;
        // 得到屏幕的"高"像素值
        int height = metrics.heightPixels;
        // The arguments come from the screen size. For example, a 1080 by 1920 screen gives 540,
        // 320 and 270.
        wheelMenuView = new SpinWheelView(getApplicationContext(),width/2,height/6,
        		width/4);
        chartContainer.addView(wheelMenuView);
        // LoanTypeSelectListener receives item selections from the grid.
        ItemAdapter adapter = new ItemAdapter(this,new LoanTypeSelectListener(this));
		adapter.setItems(itemList);
		gridView.setAdapter(adapter);		
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.order_button:
			// Logged-in users always get the fixed loan name "买资料", whatever is shown on the
			// wheel.
			if (PrefsHelper.getInstance().isLoginIslogin()) {// 登录
				Bundle bundle = new Bundle();
				bundle.putString("loan_name", "买资料");
				openActivity(LoanTypeActivity.class, bundle);
			}else {
				Intent intent = new Intent(loanActivity.this, LoginActivity.class);
				intent.putExtra("loan", "loan");
				// The login request goes through getParent() with code 102, so this path needs the
				// activity to be hosted inside a parent activity.
				getParent().startActivityForResult(intent, 102);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// wheelMenuView is created in initEvent, so this line relies on initEvent having run
		// before the activity is destroyed.
		wheelMenuView.running = false;
	}
}
