/*
 * Logistics screen that uses the header layout as its whole content and loads the logistics detail
 * page from logisticsInfo.kuaidimingxi into a WebView below the goods info. initEvent first fills
 * texts, image and WebView settings from the current logisticsInfo and the intent extras. Then,
 * when online, it requests the logistics list with LogisticsDetails2Callback. The WebView follows
 * the activity lifecycle: it is paused in onPause, resumed in onResume and destroyed in onDestroy.
 * Tapping the goods block opens GoodsDetailActivity for the chanpin_id extra.
 */
package com.peldebex.client.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.goods.GoodsDetailActivity;
import com.peldebex.client.mine.order.model.Logistics;

/**
 * 物流详情界面 2
 * 
 */
public class LogisticsDetailsActivity2 extends BaseActivity {
    private LinearLayout backLayout;
    private TextView titleView;
    private Bundle extras;
    Logistics logisticsInfo;

    private WebView webView;
    private RelativeLayout goodsLayout;
    private TextView companyView;
    private TextView trackingNumberView;
    private TextView statusView;
    private NetworkImageView goodsImage;
    private TextView goodsNameView;
    private TextView priceView;

    /** WebView缩放比例 */
    private WebSettings.ZoomDensity zoomDensity;

    Handler refreshHandler = new LogisticsDetails2Handler(this);

    private static void setTextOrDefault(TextView view, String text) {
        if (!StringUtils.isNotBlank(text)) {
            view.setText("暂无信息");
            return;
        }
        view.setText(text);
    }

    @Override
    public final void initView() {
        // Uses listview_header_orderdetail, the layout LogisticsDetailsActivity inflates as its
        // list header, as the full content view; it holds the goods_webview made visible in
        // initListener.
        setContentView(R.layout.listview_header_orderdetail);
    }

    @Override
    public final void initData() {
        logisticsInfo = new Logistics();
        // The intent must carry extras, because bindData and onClickEvent read them without a null
        // check.
        extras = getIntent().getExtras();

    }

    @Override
    public final void initListener() {
        titleView = (TextView) findViewById(R.id.header_text);
        titleView.setText("物流详情");
        backLayout = (LinearLayout) findViewById(R.id.header_back);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);

        goodsLayout = (RelativeLayout) findViewById(R.id.goods_layout);
        companyView = (TextView) findViewById(R.id.company);
        trackingNumberView = (TextView) findViewById(R.id.tracking_number);
        statusView = (TextView) findViewById(R.id.status);
        goodsImage = (NetworkImageView) findViewById(R.id.goods_image);
        goodsNameView = (TextView) findViewById(R.id.goods_name);
        priceView = (TextView) findViewById(R.id.price);
        webView = (WebView) findViewById(R.id.goods_webview);
        webView.setVisibility(View.VISIBLE);

        goodsLayout.setOnClickListener(this);
    }

    @Override
    public final void initEvent() {
        // bindData runs with the logisticsInfo created in initData, so the WebView loads
        // kuaidimingxi as it stands at that point.
        bindData();
        String orderId = extras.getString("order_id");
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.networkAvailableMessage);
        } else {
            showProgress("正在获取物流信息...");
            String userId = PrefsHelper.getUserId();
            sendRequest(ApiRequests.getLogisticsList(userId, orderId), new LogisticsDetails2Callback(this)); // 获取物流列表
        }
    }

    /**
     * 加载物流网页
     */
    final void loadPage(String url) {
        try {
            // A blank URL loads the text 暂无数据 as inline data instead of a page, and any exception
            // from loading shows the data-load error toast.
            if (!StringUtils.isNotBlank(url)) {
                webView.loadDataWithBaseURL("", "暂无数据", "", "utf-8", "");
            } else {
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            showToast(R.string.dataLoadErrorMessage);
        }
    }

    final void bindData() {
        setTextOrDefault(companyView, logisticsInfo.kuaidigongsi);
        setTextOrDefault(trackingNumberView, logisticsInfo.kuaididanhao);
        setTextOrDefault(statusView, logisticsInfo.kuaidizhuangtai);
        goodsImage.setDefaultImageResId(R.drawable.home_default_bg);
        goodsImage.setErrorImageResId(R.drawable.home_default_bg);
        goodsImage.setImageUrl(extras.getString("order_tupian0"), CacheManager
                .getInstance().getImageLoader());
        setTextOrDefault(goodsNameView, extras.getString("goods_name"));
        setTextOrDefault(priceView, extras.getString("order_shop_price"));

        // 设置WebView属性
        int densityDPI = getResources().getDisplayMetrics().densityDpi;
        zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        // Picks a default zoom from screen density: 240 dpi (DENSITY_HIGH) gives FAR, 160 gives
        // MEDIUM and 120 gives CLOSE. Any other density, such as 320, keeps the MEDIUM set just
        // before the switch.
        switch (densityDPI) {
        case DisplayMetrics.DENSITY_HIGH:
            zoomDensity = WebSettings.ZoomDensity.FAR;
            break;
        case DisplayMetrics.DENSITY_MEDIUM:
            zoomDensity = WebSettings.ZoomDensity.MEDIUM;
            break;
        case DisplayMetrics.DENSITY_LOW:
            zoomDensity = WebSettings.ZoomDensity.CLOSE;
            break;
        default:
            break;
        }

        // Takes focus so the page can receive key input.
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        // A scale of 0 leaves the initial zoom to the WebView's default.
        webView.setInitialScale(0);
        // The later call wins: the inside overlay style replaces the outside overlay set above.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultZoom(zoomDensity);
        webSettings.setAppCacheEnabled(true); // 设置缓存可用
        // A cached copy is served only while it has not expired, so the tracking status stays
        // current.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Limits the app cache to 8 × 1024 × 1024 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setLightTouchEnabled(true);
        // DOM storage lets pages keep localStorage data.
        webSettings.setDomStorageEnabled(true);

        webSettings.setTextSize(WebSettings.TextSize.SMALLER);
        // Pages that declare no charset are decoded as GBK.
        webSettings.setDefaultTextEncodingName("gbk");
        // Loads after all settings are applied, so the first page uses them.
        loadPage(logisticsInfo.kuaidimingxi);
    }

    // 点击事件
    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
        case R.id.header_back:
            finish(); // 关闭当前页面
            break;
        case R.id.goods_layout:
            // Same navigation as in LogisticsDetailsActivity: the chanpin_id extra becomes
            // intent_goods_id for GoodsDetailActivity.
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("intent_goods_id", extras.getString("chanpin_id"));
            intent.putExtras(bundle);
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroys the WebView and drops the reference.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // webView is null once onDestroy has run, hence the check.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Resumes the WebView that onPause paused.
            webView.onResume();
        }
    }
}
