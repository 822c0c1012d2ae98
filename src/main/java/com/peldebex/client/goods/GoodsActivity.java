/*
 * Shows a paged, sortable goods list filtered by the type and brand passed in the launching
 * intent. Every load goes through loadGoods, which sends one list request and tags its
 * GoodsListCallback with an action code: 100 for a first load or tab switch, 101 for
 * pull-to-refresh and 1012 for load-more. pageNo, sortField and sortOrder persist between calls,
 * so a refresh or load-more keeps the active sort and filter. The default, price and sales tabs
 * reset the page to 1 and reload, and the price tab flips direction on each tap.
 */
package com.peldebex.client.goods;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.home.adapter.GoodsAdapter;
import com.peldebex.client.weight.LoadMoreListView;
import com.peldebex.client.weight.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表页面
 */
public class GoodsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
	/** 默认排版 */
	private LinearLayout tabDefault;
	/** 价格排版 */
	private LinearLayout tabPrice;
	/** 价格箭头 */
	private TextView priceIcon;
	/** 销量排版 */
	private LinearLayout tabSales;
	/** 排序切换状态 */
	private boolean priceAscending, salesAscending;
	/** 分页码 */
	private int pageNo = 1;
	/** 商品类型 */
	private String goodsType;
	/** 商品品牌 */
	private String goodsBrand;
	/** 排序字段 */
	private String sortField;
	/** 排序方式 */
	private String sortOrder;
	/** 商品列表视图 */
	LoadMoreListView goodsListView;
	/** 刷新控件 */
	SwipeRefreshLayout refreshLayout;
	/** 商品列表 */
	List goodsList;
	/** 商品列表适配器 */
	GoodsAdapter goodsAdapter;
	/** 刷新事件处理器 */
	private Handler refreshHandler = new RefreshHandler(this);

	/**
	 * 商品列表
	 * 
	 * @param type
	 *            类型
	 * @param brand
	 *            品牌
	 * @param page
	 *            页数
	 * @param field
	 *            排序字段
	 * @param order
	 *            排序方式
	 * @param action
	 *            动作（100 加载，101 刷新，1012 加载更多）
	 */
	private void loadGoods(String type, String brand, String page, String field, String order, int action) {
		// With no network only a toast appears. Nothing is sent, so the callback never runs for
		// this call.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			this.showToast(R.string.network_is_not_available);
		} else {
			// Only action 100 shows the progress indicator; 101 and 1012 send without it.
			if (action == 100) {
				this.showProgress();
			}
			// The page number travels as a string, and a null sort field or order is passed
			// through as null.
			this.sendRequest(
					ApiRequests.goodsList(type, brand, page, field, order), new GoodsListCallback(this, action));
		}
	}

	/**
	 * 切换标签页
	 * 
	 * @param type
	 *            标签类型
	 */
	private void switchTab(int type) {
		// 重置页码
		this.pageNo = 1;
		// 重置列表适配器
		this.goodsAdapter.setGoods(this.goodsList);
		// The adapter is re-attached to the same shared list before the reload below.
		this.goodsListView.setLoadMoreAdapter(this.goodsAdapter);

		// 排序方式
		if (type == 2) {
			// 价格切换
			if (this.priceAscending) {
				// This branch runs when priceAscending is true: it sends 1 with the up arrow and
				// flips the flag to false. The flag starts false, so the first tap takes the else
				// branch with -1 and the down arrow, and the second tap sends 1.
				this.sortField = "shop_price";
				this.sortOrder = "1";
				this.priceIcon.setBackgroundResource(R.drawable.icon_filter_jiage_up);
				this.tabDefault.setBackgroundColor(this.getResources().getColor(R.color.white));
				this.tabPrice.setBackgroundColor(this.getResources().getColor(R.color.chose_click_color));
				this.tabSales.setBackgroundColor(this.getResources().getColor(R.color.white));
				this.priceAscending = false;
				this.loadGoods(this.goodsType, this.goodsBrand, "" + this.pageNo, this.sortField, this.sortOrder,
						100);
			} else {
				this.sortField = "shop_price";
				this.sortOrder = "-1";
				this.priceIcon.setBackgroundResource(R.drawable.icon_filter_jiage_down);
				this.tabDefault.setBackgroundColor(this.getResources().getColor(R.color.white));
				this.tabPrice.setBackgroundColor(this.getResources().getColor(R.color.chose_click_color));
				this.tabSales.setBackgroundColor(this.getResources().getColor(R.color.white));
				this.priceAscending = true;
				this.loadGoods(this.goodsType, this.goodsBrand, "" + this.pageNo, this.sortField, this.sortOrder,
						100);
			}
		} else if (type == 3) {
			// 销量切换
			this.sortField = "sold_num";
			// Both branches below send sold_num with a null order. Only the value left in
			// salesAscending differs afterwards.
			this.tabDefault.setBackgroundColor(this.getResources().getColor(R.color.white));
			this.tabPrice.setBackgroundColor(this.getResources().getColor(R.color.white));
			this.tabSales.setBackgroundColor(this.getResources().getColor(R.color.chose_click_color));
			if (this.salesAscending) {
				this.sortOrder = null;
				this.salesAscending = false;
				this.loadGoods(this.goodsType, this.goodsBrand, "" + this.pageNo, this.sortField, this.sortOrder,
						100);
			} else {
				this.sortOrder = null;
				this.salesAscending = true;
				this.loadGoods(this.goodsType, this.goodsBrand, "" + this.pageNo, this.sortField, this.sortOrder,
						100);
			}
		} else {
			// 默认排序
			this.sortField = null;
			// Clearing both sort values here means later refreshes and load-more calls also send
			// none.
			this.sortOrder = null;
			this.tabDefault.setBackgroundColor(this.getResources().getColor(R.color.chose_click_color));
			this.tabPrice.setBackgroundColor(this.getResources().getColor(R.color.white));
			this.tabSales.setBackgroundColor(this.getResources().getColor(R.color.white));
			this.loadGoods(this.goodsType, this.goodsBrand, "" + this.pageNo, this.sortField, this.sortOrder,
					100);
		}

	}

	@Override
	public final void initView() {
		this.setContentView(R.layout.activity_goods);
	}

	@Override
	public final void initData() {
		// Extras are optional. Without them, type and brand stay null and are sent as null.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			this.goodsType = bundle.getString("goods_type");
			this.goodsBrand = bundle.getString("goods_brand");
		}
		// initEvent hands this same list to the adapter, so it must exist before initEvent runs.
		this.goodsList = new ArrayList();
		this.loadGoods(this.goodsType, this.goodsBrand, "" + this.pageNo, this.sortField, this.sortOrder,
				100);
	}

	@Override
	public final void initListener() {
		((TextView) this.findViewById(R.id.txt_header_title)).setText("商品列表");
		this.findViewById(R.id.btn_header_back).setVisibility(View.VISIBLE);
		this.findViewById(R.id.btn_header_back).setOnClickListener(this);
		this.tabDefault = (LinearLayout) this.findViewById(R.id.layout_tab_default);
		this.tabPrice = (LinearLayout) this.findViewById(R.id.layout_tab_price);
		this.priceIcon = (TextView) this.findViewById(R.id.txt_price_icon);
		this.tabSales = (LinearLayout) this.findViewById(R.id.layout_tab_sales);
		this.goodsListView = (LoadMoreListView) this.findViewById(R.id.list_goods);
		this.refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.refresh_layout);
		// These four colours are the refresh spinner's progress colours.
		this.refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		this.refreshLayout.setOnRefreshListener(this);
	}

	@Override
	public final void initEvent() {
		// 默认排版
		this.tabDefault.setBackgroundColor(this.getResources().getColor(R.color.chose_click_color));
		// 商品列表
		this.goodsAdapter = new GoodsAdapter(this);
		this.goodsAdapter.setGoods(this.goodsList);
		this.goodsListView.setLoadMoreAdapter(this.goodsAdapter);
		this.goodsListView.setOnLoadMoreListener(this);
		this.goodsListView.setOnItemClickListener(new GoodsItemClickListener(this));
		// 设置事件
		this.tabDefault.setOnClickListener(this);
		this.tabPrice.setOnClickListener(this);
		this.tabSales.setOnClickListener(this);
	}

	@Override
	public final void onLoadMore() {
		// The page is advanced before the request, so the first load-more after a reset asks for
		// page 2.
		this.pageNo++;
		// 加载商品列表
		this.loadGoods(this.goodsType, this.goodsBrand, "" + this.pageNo, this.sortField, this.sortOrder,
				1012);
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
			// 页头返回
			case R.id.btn_header_back:
				this.finish();
				break;
			// 默认排序
			case R.id.layout_tab_default:
				this.switchTab(1);
				break;
			// 价格排版
			case R.id.layout_tab_price:
				this.switchTab(2);
				break;
			// 销量排版
			case R.id.layout_tab_sales:
				this.switchTab(3);
				break;
			default:
				break;
		}

	}

	@Override
	public void onRefresh() {
		// A refresh restarts at page 1 with the current sort and filter.
		this.pageNo = 1;
		//请求数据
		this.loadGoods(this.goodsType, this.goodsBrand, "" + this.pageNo, this.sortField, this.sortOrder,
				101);
		// Message 1 is posted to refreshHandler one second after the request is sent, whatever the
		// request's outcome.
		this.refreshHandler.sendEmptyMessageDelayed(1, 1000);
	}

}
