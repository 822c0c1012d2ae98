/*
 * Hosts the home screen: a swipe-refreshable goods list whose header holds a banner pager, its
 * indicator bar and four shortcut icons. Data comes from the home API through HomeDataCallback, or
 * from the cached reply through loadCachedHome when offline or when a reply is unusable. Both
 * paths set homeBean, goods and bannerImages and rebuild the banners. The package-private fields
 * are state shared with the helper classes: currentPage, pageViews, indicators and bannerImages
 * with the banner and carousel classes, and titleView and flipState with FlipHandler.
 */
package com.peldebex.client.home;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.category.SearchActivity;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.goods.GoodsDetailActivity;
import com.peldebex.client.goods.model.Goods;
import com.peldebex.client.home.adapter.GoodsAdapter;
import com.peldebex.client.home.bean.HomeBean;
import com.peldebex.client.home.bean.HomeResponse;
import com.peldebex.client.home.parser.HomeResponseParser;
import com.peldebex.client.weight.LoadMoreListView;
import com.peldebex.client.weight.ScrollSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    ViewPager pager = null;
    private View headerView;
    private LoadMoreListView listView;
    private LinearLayout indicatorLayout = null;

    /**
     * Backs the list rows: goods index i is list position i + 1, after the header.
     */
    List goods;
    HomeBean homeBean;
    /**
     * Banner source list; when it is null, the banner code falls back to homeBean.imgs.
     */
    List bannerImages;
    GoodsAdapter goodsAdapter;

    /**
     * Rebuilt together in showBanners with one entry per banner; the pager, carousel and
     * indicators all index them by the same position.
     */
    View[] pageViews;
    ImageView[] indicators;

    TextView titleView;
    /**
     * Visible banner index, advanced by CarouselHandler and set by PageChangeListener when the
     * user swipes.
     */
    int currentPage = 0;
    /**
     * Written only by FlipHandler: -1 after the step to 90 degrees, 0 after the step back.
     */
    AtomicInteger flipState = new AtomicInteger(0);

    Handler flipHandler = new FlipHandler(this);
    Handler carouselHandler = new CarouselHandler(this);

    ScrollSwipeRefreshLayout refreshLayout;

    /**
     * 加载首页数据
     */
    private void loadData(boolean refreshing) {
        // Offline, no request is sent and the cached reply is shown instead.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_failure);
            loadCachedHome();
            return;
        }

        // refreshing is true only from pull to refresh, where the swipe spinner is already
        // showing. The dialog appears on the first load, and HomeDataCallback dismisses it under
        // the same test.
        if (!refreshing) {
            showProgress();
        }
        sendRequest(ApiRequests.getInstance().getHomeInfo(), new HomeDataCallback(this, refreshing));
    }

    @Override
    public final void initView() {
        setContentView(R.layout.activity_home);
    }

    @Override
    public final void initData() {
        // Empty containers give the adapter a list before any reply arrives.
        homeBean = new HomeBean();
        goods = new ArrayList();
        bannerImages = new ArrayList();
        new PublicIpTask(this).execute("");
    }

    @Override
    public final void initListener() {
        titleView = (TextView) findViewById(R.id.tv_home_title);
        titleView.setText("示例商城");
        titleView.setTextSize(22);

        headerView = View.inflate(app, R.layout.header_home, null);
        pager = (ViewPager) headerView.findViewById(R.id.vp_adv);
        indicatorLayout = (LinearLayout) headerView.findViewById(R.id.in_home_adv);

        refreshLayout = (ScrollSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        listView = (LoadMoreListView) findViewById(R.id.lv_home);
        // The header takes list position 0, ahead of every goods row.
        listView.addHeaderView(headerView);

        refreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setLoadMoreEnabled(false);

        findViewById(R.id.iv_title_search).setOnClickListener(this);
        findViewById(R.id.iv_title_search).setVisibility(View.VISIBLE);

        headerView.findViewById(R.id.ll_icon_1).setOnClickListener(this);
        headerView.findViewById(R.id.ll_icon_2).setOnClickListener(this);
        headerView.findViewById(R.id.ll_icon_3).setOnClickListener(this);
        headerView.findViewById(R.id.ll_icon_4).setOnClickListener(this);

        // 设置刷新样式
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @Override
    public final void initEvent() {
        // The adapter starts on the same goods list instance; later data is swapped in with
        // setGoods and notifyDataSetChanged.
        goodsAdapter = new GoodsAdapter(this);
        goodsAdapter.setGoods(goods);
        listView.setLoadMoreAdapter(goodsAdapter);

        // First load, so the progress dialog is shown.
        loadData(false);
    }

    /**
     * 载入缓存的首页数据
     */
    public final void loadCachedHome() {
        // 获取到本地缓存的首页数据
        String homeJson = PrefsHelper.getInstance().getHomeData();
        // The cached text is the raw reply that HomeDataCallback stores whenever errorCode is 0.
        HomeResponse homeResponse = HomeResponseParser.parseHomeResponse(homeJson);
        // With no usable cache the screen keeps whatever it already shows.
        if (homeResponse == null || homeResponse.homeBean == null) {
            return;
        }

        homeBean = homeResponse.homeBean;
        goods = homeBean.home_goods;
        bannerImages = homeBean.imgs;
        goodsAdapter.setGoods(goods);
        goodsAdapter.notifyDataSetChanged();
        showBanners();
    }

    /**
     * 首页顶部广告滚动图
     */
    public final void showBanners() {
        // Without banner images nothing is rebuilt, so the pager keeps its previous pages.
        if (homeBean == null || homeBean.imgs.isEmpty()) {
            return;
        }
        // Clears the old indicators so that repeated calls don't append a second bar.
        indicatorLayout.removeAllViews();

        BannerAdapter bannerAdapter;
        if (bannerImages == null) {
            indicators = new ImageView[homeBean.imgs.size()];
        } else {
            indicators = new ImageView[bannerImages.size()];
        }

        for (int i = 0; i < indicators.length; i++) {
            ImageView indicator = new ImageView(this);
            // Width 0 with weight 1 makes the indicators share the bar equally at 7 pixels high;
            // with 4 banners each gets a quarter of the width, less the 2-pixel gaps.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 7, 1.0f);
            if (i != 0) {
                params.leftMargin = 2;
            }
            indicator.setLayoutParams(params);
            indicators[i] = indicator;
            if (i == 0) {
                indicators[i].setBackgroundColor(Color.parseColor("#ed6d48"));
            } else {
                indicators[i].setBackgroundResource(R.drawable.basget_home_gray);
            }
            indicatorLayout.addView(indicator);
        }

        if (bannerImages == null) {
            pageViews = new View[homeBean.imgs.size()];
        } else {
            pageViews = new View[bannerImages.size()];
        }
        for (int i = 0; i < pageViews.length; i++) {
            View pageView = View.inflate(app, R.layout.item_home_banner, null);
            pageViews[i] = pageView;
        }

        pager.setCurrentItem(0);

        // Every message 1 reposts itself, so queued ones are dropped first to keep one loop;
        // otherwise each refresh would add another loop and speed up the rotation.
        carouselHandler.removeMessages(1);
        carouselHandler.sendEmptyMessageDelayed(1, 6000);

        // A new adapter on each call makes the pager build its pages from the new pageViews.
        bannerAdapter = new BannerAdapter(this);
        pager.setAdapter(bannerAdapter);

        pager.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            // Each of the four header icons opens the same guide screen.
            case R.id.ll_icon_1:
                openActivity(GuideActivity.class);
                break;
            case R.id.ll_icon_2:
                openActivity(GuideActivity.class);
                break;
            case R.id.ll_icon_3:
                openActivity(GuideActivity.class);
                break;
            case R.id.ll_icon_4:
                openActivity(GuideActivity.class);
                break;
            case R.id.iv_title_search:
                openActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position - 1 skips the header row, so list position 1 maps to goods index 0. The header
        // row itself opens nothing.
        if (position < 1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("intent_goods_id", ((Goods) goods.get(position - 1))._id);
        openActivity(GoodsDetailActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        // The carousel and the title flip reschedule themselves, so their queues end with the screen.
        carouselHandler.removeCallbacksAndMessages(null);
        flipHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadData(true);
        // The spinner is hidden after 1 second by CarouselHandler, whenever the reply arrives;
        // that message also reruns the public IP lookup.
        carouselHandler.sendEmptyMessageDelayed(2, 1000);
    }
}
