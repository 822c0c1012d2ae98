/*
 * Shows one goods item and lets the user price an installment plan for it. initEvent loads the
 * province list and sends the rate, detail and personal-info requests. initDetailPage then builds
 * the image banner, the spec option grids and the detail web view from goodsInfo. refreshSku
 * matches the chosen spec strings to a SKU and sets price, stock, skuId and the minimum
 * down-payment ratio. showBuyPopup and updatePriceInfo then use those values with selectedRatio
 * and selectedMonths to show the down payment and monthly amount. initEvent uses views looked up
 * in initListener, so it must run after it.
 */
package com.peldebex.client.goods;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.SoftApplication;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.ParseUtils;
import com.peldebex.client.framwork.util.StatusBarUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.goods.adapter.GoodsImagePagerAdapter;
import com.peldebex.client.goods.adapter.ListChoiceAdapter;
import com.peldebex.client.goods.adapter.StringChoiceAdapter;
import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.CityResponse;
import com.peldebex.client.goods.model.GoodsDetail;
import com.peldebex.client.goods.model.GoodsDetailResponse;
import com.peldebex.client.goods.model.InstallmentRate;
import com.peldebex.client.goods.model.Province;
import com.peldebex.client.goods.parser.CityLoader;
import com.peldebex.client.login.LoginActivity;
import com.peldebex.client.weight.MoreMenuPopup;
import com.peldebex.client.weight.ClickEventListener;
import com.peldebex.client.weight.MyGridView;
import com.peldebex.client.weight.VerticalScrollView;
import com.peldebex.client.weight.jazzyViewPager.JazzyViewPager;
import com.peldebex.client.weight.jazzyViewPager.TransitionEffect;
import com.peldebex.client.weight.wheel.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the radio listener for the six down-payment ratios and as the click handler for the
 * title bar, buy button, detail toggle, share and address views.
 */
public class GoodsDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ClickEventListener {
    private Button buyButton;
    private TextView downPaymentAmount;
    private TextView installmentAmount;
    private RadioButton ratioRadio0;
    private RadioButton ratioRadio1;
    private RadioButton ratioRadio2;
    private RadioButton ratioRadio3;
    private RadioButton ratioRadio4;
    private RadioButton ratioRadio5;
    /**
     * Holds one bar per banner image. initDetailPage fills it and updateIndicator recolours it.
     */
    ImageView[] indicatorViews = null;
    private View[] pageViews = null;
    private LinearLayout specLayout0;
    private LinearLayout specLayout1;
    private LinearLayout specLayout2;
    private TextView soldCountView;
    private TextView titleView;
    private TextView downPaymentBadge;
    private TextView downPaymentView;
    private TextView priceView;
    TextView cityView;
    private TextView marketPriceView;
    private TextView detailToggle;
    private TextView stockView;
    TextView popupTitle;
    private TextView popupPrice;
    private WebView detailWebView;
    private LinearLayout popupContainer;
    private LinearLayout popupAnchor;
    private RelativeLayout rootLayout;
    VerticalScrollView scrollView;
    private WebSettings.ZoomDensity zoomDensity;
    private ClipboardManager clipboard;
    Dialog loadingDialog;
    /**
     * Holds the rates that pair by index with feilvMonths. Both are split on commas from
     * goodsInfo.
     */
    private String[] feilvValues;
    private String[] specValues2;
    private String[] specValues1;
    private String[] specValues0;
    private String[] feilvMonths;
    /**
     * Set when the first two spec lists each have exactly two values. It lets a two-value grid use
     * two columns.
     */
    private boolean twoColumns = false;
    /**
     * selectedRatio and selectedMonths are parsed as floats when prices are worked out, so they
     * must hold plain numbers by then.
     */
    String stagedMonths[], stagedRates[], selectedRatio = "0", selectedMonths = "12", skuId;
    /**
     * Holds the minimum down-payment ratio of the matched SKU, set by refreshSku. showBuyPopup
     * compares it against exact float literals.
     */
    private float downPaymentRatio;
    /**
     * Filled by updatePriceInfo. totalAmount is the principal plus the monthly interest shown in
     * the popup.
     */
    float monthlyPrincipal, totalAmount;
    private float interestAmount;
    InstallmentRate feilvInfo;
    /**
     * Holds the "N个月" labels offered in the buy popup. It is rebuilt each time the popup opens.
     */
    private List installmentList;
    /**
     * A spec stays "" when its list is blank. Every Java string contains "", so an empty spec
     * matches every SKU name in refreshSku. A null leaveSchoolDate makes onRestart request it
     * again.
     */
    String selectedSpec0 = "", selectedSpec1 = "", selectedSpec2 = "", repayDate, leaveSchoolDate;
    private SimpleDateFormat dateFormat;
    private String today;
    /**
     * Holds the matched SKU's installment price. It stays 0 until refreshSku finds a match.
     */
    long price = 0L;
    String goodsId;
    /**
     * Stays 0 until a SKU matches, so refreshSku disables the buy button until then.
     */
    private long stock = 0L;
    private String cityName = "", provinceName = "";
    private CityResponse cityData;
    private City selectedCity;
    private Province selectedProvince;
    /**
     * Seeded when the region popup opens. setRegion uses this pair instead of its arguments when
     * both are non-null.
     */
    Province pendingProvince;
    City pendingCity;
    GoodsDetailResponse goodsDetail;
    JazzyViewPager pager = null;
    private LinearLayout indicatorLayout = null;
    private MoreMenuPopup addressPopup = null;
    /**
     * Always prints two decimals, so 215 becomes "215.00" and 1234.5 becomes "1234.50".
     */
    DecimalFormat priceFormat = new DecimalFormat("#0.00");
    /**
     * Index into cityData.provinces and into that province's cities. They give the wheels their
     * starting items.
     */
    int cityIndex = 0, provinceIndex = 0;
    /**
     * Holds the scroll target for scrollTask. It is taken from the detail toggle's Y position.
     */
    int scrollY = 0;
    private Runnable scrollTask = new ScrollToOffsetRunnable(this);
    GoodsDetail goodsInfo;
    /**
     * Receives MSG_UPDATE_IMAGE and MSG_DISMISS_TIP. onDestroy clears everything queued on it.
     */
    Handler handler = new BannerHandler(this);
    int imageCount = 0, currentPage = 0;
    static final int MSG_UPDATE_IMAGE = 1;
    static final int MSG_DISMISS_TIP = 2;
    /**
     * Static, so every instance shares it. It is null when writing the share image fails.
     */
    public static String picPath;

    @Override
    public final void initView() {
        // Inflates the layout whose views initListener looks up.
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    public final void initData() {
        // addMonths parses today back with this same formatter, so the pattern must stay in step
        // with it.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        today = dateFormat.format(now);
        // Starts with empty holders, so reads made before the responses arrive see default fields
        // instead of null holders.
        goodsDetail = new GoodsDetailResponse();
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        goodsId = getIntent().getStringExtra("intent_goods_id");
        addressPopup = new MoreMenuPopup(this);
        addressPopup.setListener(this);
        goodsInfo = new GoodsDetail();
        feilvInfo = new InstallmentRate();
        // Started last, after the fields above are set.
        new BackgroundLoadThread(this).start();
    }

    @Override
    public final void initListener() {
        ((TextView) findViewById(R.id.title_bar_title)).setText("商品详情");
        findViewById(R.id.title_bar_back_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.title_bar_back_btn).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.img_address).setVisibility(View.VISIBLE);
        findViewById(R.id.img_address).setOnClickListener(this);
        // The buy button starts clickable. refreshSku turns clicks off when the matched stock is
        // zero or below.
        buyButton = (Button) findViewById(R.id.btn_buy);
        buyButton.setOnClickListener(this);
        rootLayout = (RelativeLayout) findViewById(R.id.lay_root);
        cityView = (TextView) findViewById(R.id.tv_city);
        stockView = (TextView) findViewById(R.id.tv_stock);
        detailToggle = (TextView) findViewById(R.id.tv_detail_toggle);
        soldCountView = (TextView) findViewById(R.id.tv_sold_count);
        titleView = (TextView) findViewById(R.id.tv_title);
        downPaymentBadge = (TextView) findViewById(R.id.tv_payment);
        downPaymentView = (TextView) findViewById(R.id.tv_tips);
        detailToggle.setOnClickListener(this);
        pager = (JazzyViewPager) findViewById(R.id.vp_images);
        indicatorLayout = (LinearLayout) findViewById(R.id.lay_indicator);
        priceView = (TextView) findViewById(R.id.tv_price);
        marketPriceView = (TextView) findViewById(R.id.tv_market_price);
        marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        detailWebView = (WebView) findViewById(R.id.wv_details);
        specLayout0 = (LinearLayout) findViewById(R.id.lay_spec0);
        specLayout1 = (LinearLayout) findViewById(R.id.lay_spec1);
        specLayout2 = (LinearLayout) findViewById(R.id.lay_spec2);
        popupAnchor = (LinearLayout) findViewById(R.id.lay_goods_detail_bottom);
        scrollView = (VerticalScrollView) findViewById(R.id.svScroll);
    }

    @Override
    public final void initEvent() {
        // The province list loads synchronously. The city label shows the first province's name
        // until a region is confirmed.
        cityData = CityLoader.load(app);
        cityView.setText("" + cityData.provinces.get(0).ProName);
        if (!NetworkUtils.isNetworkAvailable(app)) {
            showErrorDialog();
        } else {
            // The rate request goes out before the detail request. Only the detail request shows
            // the loading progress.
            sendRequest(ApiRequests.getGoodsRate(), new GoodsDetailFeeCallback(this));
        }
        if (!NetworkUtils.isNetworkAvailable(app)) {
            showErrorDialog();
        } else {
            showProgress(getResources().getString(R.string.loading));
            sendRequest(ApiRequests.getGoodsDetail(goodsId), new GoodsDetailCallback(this));
        }
        // Sends only the user id, with every other field null. onRestart sends the same request
        // again if leaveSchoolDate is still null.
        String userId = PrefsHelper.getInstance().getUserId();
        sendRequest(ApiRequests.updatePersonInfo(userId, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null), new GoodsDetailEndDateCallback(this));
    }

    /**
     * Shows a blocking one-button dialog. The content view is set after show() because AlertDialog
     * installs its own layout when first shown and would replace an earlier one.
     */
    public final void showMessageDialog(String msg) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        View dialogLayout = View.inflate(this, R.layout.dialog_confirm, null);
        dialog.getWindow().setContentView(dialogLayout);
        TextView message = (TextView) dialogLayout.findViewById(R.id.dialog_message);
        message.setText(msg);
        dialog.getWindow().findViewById(R.id.dialog_ok_btn).setOnClickListener(new DialogDismissListener(this, dialog));
    }

    /**
     * Builds the page from goodsInfo. When tupian is null, imageCount stays 0 and both arrays are
     * empty.
     */
    public final void initDetailPage() {
        if (goodsInfo.tupian != null) {
            imageCount = goodsInfo.tupian.size();
        }
        indicatorViews = new ImageView[imageCount];
        if (imageCount <= 1) {
            indicatorLayout.setVisibility(View.GONE);
        }

        for (int i = 0; i < indicatorViews.length; ++i) {
            ImageView bullet = new ImageView(this);

            // Width 0 with weight 1 makes the bars share the row equally, each 7 px high. With 4
            // images each bar gets about a quarter of the row, minus the 2 px left margin on bars
            // after the first.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 7, 1.0f);
            if (i != 0) {
                params.leftMargin = 2;
            }
            bullet.setLayoutParams(params);
            indicatorViews[i] = bullet;
            if (i == 0) {
                indicatorViews[i].setBackgroundColor(Color.parseColor("#ed6d48"));
            } else {
                indicatorViews[i].setBackgroundResource(R.drawable.white_point_unselected);
            }

            indicatorLayout.addView(bullet);
        }
        pageViews = new View[imageCount];
        for (int i = 0; i < pageViews.length; ++i) {
            View view = View.inflate(app, R.layout.pager_banner_item, null);
            pageViews[i] = view;
        }
        pager.setTransitionEffect(TransitionEffect.CubeOut);
        pager.setCurrentItem(0);
        // Posts the first banner auto-advance 3000 ms from now.
        handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, 3000);
        GoodsImagePagerAdapter pagerAdapter = new GoodsImagePagerAdapter(pager);
        pagerAdapter.setPages(pageViews);
        pagerAdapter.setImages(goodsInfo.tupian);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new GoodsDetailPageChangeListener(this));
        pager.setOnTouchListener(new TouchLockListener(this));
        soldCountView.setText("已经有" + goodsDetail.sold_num + "人关注");
        // Values are split on "、" and the first one is preselected. For example, "红、蓝" gives
        // ["红","蓝"] and selectedSpec0 "红".
        if (StringUtils.isNotBlank(goodsInfo.canshu0_list)) {
            specValues0 = goodsInfo.canshu0_list.split("、");
            selectedSpec0 = specValues0[0];
        }
        if (StringUtils.isNotBlank(goodsInfo.canshu1_list)) {
            specValues1 = goodsInfo.canshu1_list.split("、");
            selectedSpec1 = specValues1[0];
        }
        if (StringUtils.isNotBlank(goodsInfo.canshu2_list)) {
            specValues2 = goodsInfo.canshu2_list.split("、");
            selectedSpec2 = specValues2[0];
        }
        // Months and rates are split on commas. They are read by the same index later.
        if (StringUtils.isNotBlank(goodsInfo.feilv_month)) {
            feilvMonths = goodsInfo.feilv_month.split(",");
        }
        if (StringUtils.isNotBlank(goodsInfo.feilv_value)) {
            feilvValues = goodsInfo.feilv_value.split(",");
        }
        // Must be worked out before the addSpecRow calls below, which read twoColumns.
        if (specValues0 != null && specValues1 != null && specValues0.length == 2 && specValues1.length == 2) {
            twoColumns = true;
        }
        if (StringUtils.isNotBlank(goodsInfo.canshu0_list)) {
            addSpecRow(goodsInfo.canshu0, specValues0, specLayout0);
        }
        if (StringUtils.isNotBlank(goodsInfo.canshu1_list)) {
            addSpecRow(goodsInfo.canshu1, specValues1, specLayout1);
        }
        if (StringUtils.isNotBlank(goodsInfo.canshu2_list)) {
            addSpecRow(goodsInfo.canshu2, specValues2, specLayout2);
        }
        titleView.setText(goodsInfo.goods_name + " " + selectedSpec0 + " " + selectedSpec1  + " " + selectedSpec2);
        // 根据不同的density，使用不同的缩放比例
        int density = getResources().getDisplayMetrics().densityDpi;
        // MEDIUM stays the zoom for any density not listed below, such as xhdpi.
        zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (density) {
            case DisplayMetrics.DENSITY_LOW: // ldpi
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM: // mdpi
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH: // hdpi
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        detailWebView.requestFocus();
        detailWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        detailWebView.setHorizontalScrollBarEnabled(false);
        detailWebView.setInitialScale(100);
        WebSettings webSettings = detailWebView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultZoom(zoomDensity);
        webSettings.setAppCacheEnabled(true);
        // With LOAD_CACHE_ELSE_NETWORK a cached copy is used whenever one exists, however old.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLightTouchEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // gbk applies only to pages that do not declare their own encoding.
        webSettings.setDefaultTextEncodingName("gbk");
    }

    // 高亮当前图片对应的指示条
    void updateIndicator(int position) {
        // A position outside the array leaves every bar unselected.
        for (int i = 0; i < indicatorViews.length; i++) {
            if (i == position) {
                indicatorViews[i].setBackgroundColor(Color.parseColor("#ed6d48"));
            } else {
                indicatorViews[i].setBackgroundResource(R.drawable.white_point_unselected);
            }
        }
    }

    // 将应用图标保存到缓存目录，供分享使用
    void initImagePath() {
        // Writes the launcher icon as a JPEG at quality 100, but only when the file does not exist
        // yet. Later calls reuse the file. Any failure sets picPath to null.
        try {
            String cachePath = cn.sharesdk.framework.utils.R.getCachePath(this, null);
            picPath = cachePath + "pic_lovely_cats.jpg";
            File file = new File(picPath);
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            picPath = null;
        }
        Log.i("TEST_IMAGE path ==>>>", String.valueOf(picPath));
    }

    /**
     * Sets the grid width: one value gives 1 column and three or more give 3. Two values give 2
     * columns only when twoColumns is set; otherwise the grid keeps its layout default.
     */
    private void addSpecRow(String title, String[] values, LinearLayout layout) {
        View box = View.inflate(this, R.layout.view_specification, null);
        MyGridView grid = (MyGridView) box.findViewById(R.id.gv_list);
        TextView label = (TextView) box.findViewById(R.id.tv_spec_title);
        // The callback gets the full title. The shortening below only changes the label text.
        StringChoiceAdapter adapter = new StringChoiceAdapter(this, new ParamValueCallback(this, title));
        if (values.length == 1){
            grid.setNumColumns(values.length);
        } else if (values.length >= 3) {
            grid.setNumColumns(3);
        } else if (twoColumns) {
            grid.setNumColumns(2);
        }
        adapter.setItems(values);
        adapter.setSelectedIndex(0);
        grid.setAdapter(adapter);
        // Shortens titles that contain a keyword, so "机身颜色" becomes "颜色".
        if (title.contains("颜色")) {
            title = "颜色";
        } else if (title.contains("内存")) {
            title = "内存";
        } else if (title.contains("版本")){
            title = "版本";
        }
        label.setText(title);
        layout.addView(box);
    }

    @Override
    public void onPause() {
        // Checks for null because onDestroy sets detailWebView to null.
        if (detailWebView != null) {
            detailWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The leave-school date is fetched when the page opens. A user who logs in from the buy
        // popup comes back here without it, so it is fetched again.
        if (leaveSchoolDate == null) {
            String userId = PrefsHelper.getInstance().getUserId();
            sendRequest(ApiRequests.updatePersonInfo(userId, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null), new GoodsDetailEndDateCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending banner and tip messages and any posted scrollTask before the web view is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        detailWebView.destroy();
        detailWebView = null;
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    private void showBuyPopup(final String imgUrl) {
        // The popup opens only once feilvInfo.feilv_value is non-null.
        if (feilvInfo.feilv_value == null) {
            showToast("获取费率失败！");
        } else {
            View popupView = View.inflate(this, R.layout.dialog_choice, null);
            // Full-screen popup placed at the bottom of the screen. The focusable setting lets its
            // views take input.
            final PopupWindow window = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // 点击空白区域关闭
            window.setOutsideTouchable(true);
            window.update();
            window.setTouchable(true);
            window.setFocusable(true);
            window.showAtLocation(popupAnchor, Gravity.BOTTOM, 0, 0);
            NetworkImageView goodsThumbnail = (NetworkImageView) popupView.findViewById(R.id.iv_thumbnail);
            goodsThumbnail.setDefaultImageResId(R.drawable.default_image);
            goodsThumbnail.setErrorImageResId(R.drawable.default_image);
            // imgUrl is "" when the goods has no image list, and the default image is then shown.
            goodsThumbnail.setImageUrl(imgUrl, CacheManager.getInstance().getImageLoader());
            popupContainer = (LinearLayout) popupView.findViewById(R.id.lay_specification);
            popupPrice = (TextView) popupView.findViewById(R.id.tv_popup_price);
            popupTitle = (TextView) popupView.findViewById(R.id.tv_popup_title);
            installmentAmount = (TextView) popupView.findViewById(R.id.tv_amount);
            downPaymentAmount = (TextView) popupView.findViewById(R.id.tv_down_payment_ratio);
            ratioRadio0 = (RadioButton) popupView.findViewById(R.id.rdo_down_payment_ratio_0);
            ratioRadio1 = (RadioButton) popupView.findViewById(R.id.rdo_down_payment_ratio_1);
            ratioRadio2 = (RadioButton) popupView.findViewById(R.id.rdo_down_payment_ratio_2);
            ratioRadio3 = (RadioButton) popupView.findViewById(R.id.rdo_down_payment_ratio_3);
            ratioRadio4 = (RadioButton) popupView.findViewById(R.id.rdo_down_payment_ratio_4);
            ratioRadio5 = (RadioButton) popupView.findViewById(R.id.rdo_down_payment_ratio_5);
            // The ratio comes from the selected SKU in refreshSku and is compared against exact
            // float literals. A ratio that is not one of 0, 0.1f through 0.5f matches no branch:
            // no radio is checked, selectedRatio keeps its earlier value and the figures are not
            // refreshed. Radios for ratios below the SKU's minimum are hidden, so the user can
            // only raise the down payment.
            if (downPaymentRatio == 0) {
                selectedRatio = "0";
                ratioRadio0.setVisibility(View.VISIBLE);
                ratioRadio0.setChecked(true);
                ratioRadio0.setBackgroundResource(R.drawable.bg_dot_check);
                ratioRadio1.setBackgroundResource(R.drawable.bg_dot_uncheck);
                updatePriceInfo();
            } else if (downPaymentRatio == 0.1f) {
                ratioRadio0.setVisibility(View.GONE);
                ratioRadio1.setChecked(true);
                ratioRadio1.setBackgroundResource(R.drawable.bg_dot_check);
                selectedRatio = "0.1";
                updatePriceInfo();
            } else if (downPaymentRatio == 0.2f) {
                ratioRadio0.setVisibility(View.GONE);
                ratioRadio1.setVisibility(View.GONE);
                ratioRadio2.setChecked(true);
                ratioRadio2.setBackgroundResource(R.drawable.bg_dot_check);
                selectedRatio = "0.2";
                updatePriceInfo();
            } else if (downPaymentRatio == 0.3f) {
                ratioRadio0.setVisibility(View.GONE);
                ratioRadio1.setVisibility(View.GONE);
                ratioRadio2.setVisibility(View.GONE);
                ratioRadio3.setChecked(true);
                ratioRadio3.setBackgroundResource(R.drawable.bg_dot_check);
                selectedRatio = "0.3";
                updatePriceInfo();
            } else if (downPaymentRatio == 0.4f) {
                ratioRadio0.setVisibility(View.GONE);
                ratioRadio1.setVisibility(View.GONE);
                ratioRadio2.setVisibility(View.GONE);
                ratioRadio3.setVisibility(View.GONE);
                ratioRadio4.setChecked(true);
                ratioRadio4.setBackgroundResource(R.drawable.bg_dot_check);
                selectedRatio = "0.4";
                updatePriceInfo();
            } else if (downPaymentRatio == 0.5f) {
                ratioRadio0.setVisibility(View.GONE);
                ratioRadio1.setVisibility(View.GONE);
                ratioRadio2.setVisibility(View.GONE);
                ratioRadio3.setVisibility(View.GONE);
                ratioRadio4.setVisibility(View.GONE);
                ratioRadio5.setChecked(true);
                ratioRadio5.setBackgroundResource(R.drawable.bg_dot_check);
                selectedRatio = "0.5";
                updatePriceInfo();
            }
            // The listeners are attached after the initial setChecked above, so that check does
            // not reach onCheckedChanged. updatePriceInfo is called directly instead.
            ratioRadio0.setOnCheckedChangeListener(this);
            ratioRadio1.setOnCheckedChangeListener(this);
            ratioRadio2.setOnCheckedChangeListener(this);
            ratioRadio3.setOnCheckedChangeListener(this);
            ratioRadio4.setOnCheckedChangeListener(this);
            ratioRadio5.setOnCheckedChangeListener(this);
            // Shows the price as a whole number, without priceFormat.
            popupPrice.setText("售价：￥ " + price);
            if (goodsDetail.product != null) {
                popupTitle.setText(goodsDetail.product.goods_name + " " + selectedSpec0 + " " + selectedSpec1 + " " + selectedSpec2);
            }
            installmentList = new ArrayList();
            // Uses the same test as updatePriceInfo, so the offered terms and the rates looked up
            // for them come from the same source.
            if (StringUtils.isNotBlank(goodsInfo.feilv_month) && StringUtils.isNotBlank(goodsInfo.feilv_value)) {
                if (feilvMonths.length > 0) {
                    for (int i = 0; feilvMonths.length > i; i++) {
                        installmentList.add(feilvMonths[i] + "个月");
                    }
                }
            } else {
                if (stagedMonths.length > 0) {
                    for (int i = 0; stagedMonths.length > i; i++) {
                        installmentList.add(stagedMonths[i] + "个月");
                    }
                }
            }
            addInstallmentRow(installmentList, popupContainer);
            popupView.findViewById(R.id.iv_dismiss).setOnClickListener(new GoodsDetailPopupDismissListener(this, window));
            popupView.findViewById(R.id.btn_buy).setOnClickListener(new GoodsDetailSubmitListener(this, window, imgUrl));
        }
    }

    /**
     * Adds the term grid to the popup's own container, so reopening the popup does not stack rows.
     * For example, 6 terms highlight index 3 and 2 terms highlight index 1.
     */
    private void addInstallmentRow(List installmentList, LinearLayout layout) {
        View box = View.inflate(this, R.layout.view_stage_choice, null);
        MyGridView grid = (MyGridView) box.findViewById(R.id.gv_list);
        ListChoiceAdapter adapter = new ListChoiceAdapter(this, new ItemSelectListener(this, installmentList));
        adapter.setItems(installmentList);
        // Highlights the fourth entry, or the last one of a shorter list; binding the highlighted
        // row sets selectedMonths through ItemSelectListener.
        adapter.setSelectedIndex(Math.min(3, installmentList.size() - 1));
        grid.setAdapter(adapter);
        layout.addView(box);
    }

    /**
     * Uses the same dialog layout as showMessageDialog, but with the fixed network-unavailable
     * text and its own close listener.
     */
    private void showErrorDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        View dialogLayout = View.inflate(this, R.layout.dialog_confirm, null);
        dialog.getWindow().setContentView(dialogLayout);
        TextView message = (TextView) dialogLayout.findViewById(R.id.dialog_message);
        message.setText(R.string.network_unavaliable);
        dialog.getWindow().findViewById(R.id.dialog_ok_btn).setOnClickListener(new GoodsDetailDialogCloseListener(this, dialog));
    }

    @Override
    public final void addToFavorites() {
        // A user who is not logged in goes to LoginActivity instead. A logged-in user sends a
        // collect request with action "add" behind a progress indicator.
        if (PrefsHelper.isLoginIslogin()) {
            String userId = PrefsHelper.getUserId();
            if (!NetworkUtils.isNetworkAvailable(app)) {
                showToast(R.string.network_unavaliable);
            } else {
                showProgress();
                sendRequest(ApiRequests.collect("add", goodsId, userId), new FavoriteCallback(this));
            }
        } else {
            openActivity(LoginActivity.class);
        }
    }

    @Override
    public final void shareGoods() {
        // Runs only once the title is filled in. That happens in initDetailPage, which reads the
        // feilv strings the rate lookup below needs.
        if (!StringUtils.isBlank(titleView.getText().toString())) {
            float lastRate = 0;
            if (StringUtils.isNotBlank(goodsInfo.feilv_month) && StringUtils.isNotBlank(goodsInfo.feilv_value)) {
                lastRate = Float.parseFloat(feilvValues[feilvValues.length - 1]);
            } else {
                lastRate = Float.parseFloat(stagedRates[stagedRates.length - 1]);
            }
            // The share text always assumes 18 months and the last rate entry, whatever the user
            // picked. The fee is added per month, as in updatePriceInfo. Example: price 1800,
            // selectedRatio "0.1", last rate 1.5 gives a principal of (1800 - 180) / 18 = 90 and a
            // monthly fee of 1.5 * 1800 / 100 = 27, so the text shows round(117) = 117.
            float principal = (price - price * Float.parseFloat(selectedRatio)) / Float.parseFloat("18");
            int money = Math.round(lastRate * price / 100 + principal);
            String titleBottom = goodsInfo.goods_name + "  大学生分期付款月供仅需：￥" + money + "元";
            // Shares the first banner image, so tupian must hold at least one entry here.
            String imagePath = goodsInfo.tupian.get(0).image;
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            oks.setSilent(false);
            oks.setDialogMode();
            // 通知栏的图标和标题
            oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
            oks.setImageUrl(imagePath);
            // title标题
            oks.setTitle("示例商城校园分期付领导品牌");
            oks.setTitleUrl("http://www.shop.example/");
            // text是分享文本
            oks.setText(titleBottom);
            oks.setUrl("http://www.shop.example/");
            oks.setComment(titleBottom);
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl("http://www.shop.example/");

            // 启动分享GUI
            oks.show(this);
        }
    }

    @Override
    public final void copyLink() {
        // Removes each occurrence of the character given to replace, then trims whitespace before
        // copying. A blank url shows the failure tip.
        if (goodsDetail != null) {
            if (StringUtils.isNotBlank(goodsDetail.url)) {
                clipboard.setText(goodsDetail.url.replace("\u2863", "").trim());
                showTipDialog("复制链接成功！");
            } else {
                showTipDialog("复制链接失败！");
            }
        }
    }

    public final void showTipDialog(String tip) {
        // Each call builds a new dialog and overwrites loadingDialog. MSG_DISMISS_TIP reaches the
        // handler 1000 ms later.
        loadingDialog = new Dialog(this, R.style.loadingDialog);
        loadingDialog.setContentView(R.layout.loadingdialog);
        loadingDialog.show();
        ImageView loadingImage = (ImageView) loadingDialog.findViewById(R.id.img_loading);
        TextView tipTextView = (TextView) loadingDialog.findViewById(R.id.tipTextView);
        tipTextView.setText(tip);
        loadingImage.setBackgroundResource(R.drawable.loadingdialog_okmark);
        handler.sendEmptyMessageDelayed(MSG_DISMISS_TIP, 1000);
    }

    /**
     * Works out the figures shown in the installment popup. The rate is a percentage of the full
     * price, added once per month, and the down payment comes off the principal before it is
     * split. Example: price 3000, selectedRatio "0.2", selectedMonths "12", rate 0.5 gives a
     * monthly principal of (3000 - 600) / 12 = 200 and interest of 3000 * 0.5 / 100 = 15. That
     * shows "¥ 600.00" down and "¥ 215.00" per month.
     */
    public final void updatePriceInfo() {
        // rate stays 0 and selectedMonths stays unchanged when no entry matches. The plan then
        // carries no interest.
        float rate = 0f;
        // This is the same test as in showBuyPopup and shareGoods: goods-level feilv arrays
        // when both strings are set, otherwise stagedMonths and stagedRates, which must then be
        // non-null. Months and rates are read by the same index, so the rate array must be at
        // least as long as the month array.
        if (StringUtils.isNotBlank(goodsInfo.feilv_month) && StringUtils.isNotBlank(goodsInfo.feilv_value)) {
            // The "个月" suffix of the installment list entries is dropped and the rest must equal
            // an entry, so "12个月" matches "12" but not "1". On a match, selectedMonths is
            // overwritten with the bare entry, which the parseInt and parseFloat calls below need.
            for (int i = 0; i < feilvMonths.length; i++) {
                if(selectedMonths.replace("个月", "").equals(feilvMonths[i])) {
                    selectedMonths = feilvMonths[i] ;
                    rate = Float.parseFloat(feilvValues[i]);
                }
            }
        } else {
            for (int i = 0; stagedMonths.length > i; i++) {
                if(selectedMonths.replace("个月", "").equals(stagedMonths[i])) {
                    selectedMonths = stagedMonths[i] ;
                    rate = Float.parseFloat(stagedRates[i]);
                }
            }
        }
        // repayDate is today plus the chosen number of months. It is null when addMonths cannot
        // parse today.
        repayDate = addMonths(today, ParseUtils.parseInt(selectedMonths));
        monthlyPrincipal = (price - price * Float.parseFloat(selectedRatio)) / Float.parseFloat(selectedMonths);
        interestAmount = (price * rate) / 100;
        totalAmount = monthlyPrincipal + interestAmount;
        downPaymentAmount.setText("¥ " + priceFormat.format(price * Float.parseFloat(selectedRatio)));
        installmentAmount.setText("¥ " + priceFormat.format(totalAmount));
    }

    /**
     * Returns null on any parse failure. Calendar.add clamps the day to the end of a shorter
     * month, so one month after the 31st of a month followed by a 30-day month lands on the 30th.
     */
    private String addMonths(String src, int value) {
        String dst = null;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateFormat.parse(src));
            cal.add(Calendar.MONTH, value);
            dst = dateFormat.format(cal.getTime());
        } catch (Exception e) {

        }
        return dst;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unchecking the previous radio also calls this with checked false. That call is ignored,
        // so each change recalculates once.
        switch (button.getId()) {
            case R.id.rdo_down_payment_ratio_0:
                if (checked) {
                    selectedRatio = "0";
                    updatePriceInfo();
                }
                break;
            case R.id.rdo_down_payment_ratio_1:
                if (checked) {
                    selectedRatio = "0.1";
                    updatePriceInfo();
                }
                break;
            case R.id.rdo_down_payment_ratio_2:
                if (checked) {
                    selectedRatio = "0.2";
                    updatePriceInfo();
                }
                break;
            case R.id.rdo_down_payment_ratio_3:
                if (checked) {
                    selectedRatio = "0.3";
                    updatePriceInfo();
                }
                break;
            case R.id.rdo_down_payment_ratio_4:
                if (checked) {
                    selectedRatio = "0.4";
                    updatePriceInfo();
                }
                break;
            case R.id.rdo_down_payment_ratio_5:
                if (checked) {
                    selectedRatio = "0.5";
                    updatePriceInfo();
                }
                break;
        }
    }

    /**
     * Picks the SKU whose name contains all three selected spec strings. The loop keeps going, so
     * the last match wins: with specs "红" and "64G", names "红 64G" and "红 64G 套装" both match and
     * the second sets the price. When nothing matches, price, ratio, skuId and stock keep their
     * earlier values.
     */
    public final void refreshSku() {
        if (goodsDetail.bn_list != null) {
            for (int i = 0; i < goodsDetail.bn_list.size(); i++) {
                if (goodsDetail.bn_list.get(i).name.contains(selectedSpec0) && goodsDetail.bn_list.get(i).name.contains(selectedSpec1) && goodsDetail.bn_list.get(i).name.contains(selectedSpec2)) {
                    titleView.setText(goodsInfo.goods_name + " " + selectedSpec0 + " " + selectedSpec1  + " " + selectedSpec2);
                    priceView.setText("￥" + goodsDetail.bn_list.get(i).fenqijiage);
                    marketPriceView.setText("￥" + goodsDetail.bn_list.get(i).shichangjiage);
                    // A zero down payment shows the no-down-payment badge and hides the amount.
                    // Otherwise the amount is rounded, so 299.6 shows as "￥300".
                    if (0 == goodsDetail.bn_list.get(i).shoufu) {
                        downPaymentBadge.setText("");
                        downPaymentBadge.setBackgroundResource(R.drawable.goods_goods_no_first_payment);
                        downPaymentView.setVisibility(View.GONE);
                    } else {
                        downPaymentBadge.setBackgroundResource(R.drawable.myorder_fist_payment);
                        downPaymentBadge.setText(" 首付 ");
                        downPaymentBadge.setTextColor(Color.WHITE);
                        downPaymentView.setVisibility(View.VISIBLE);
                        downPaymentView.setText(" ￥" + Math.round(goodsDetail.bn_list.get(i).shoufu));
                    }
                    downPaymentRatio = goodsDetail.bn_list.get(i).shoufubili;
                    price = goodsDetail.bn_list.get(i).fenqijiage;
                    skuId = goodsDetail.bn_list.get(i).p_id;
                    stock = goodsDetail.bn_list.get(i).kucun;
                }
            }
        }
        // Runs even when bn_list is null, so stock is 0 and the page shows out of stock.
        if (stock <= 0) {
            stockView.setText("无货");
            buyButton.setBackgroundResource(R.drawable.ic_no_goods);
            buyButton.setClickable(false);
        } else {
            stockView.setText("有货（库存 " + stock + "）");
            buyButton.setBackgroundResource(R.drawable.ic_want_to_buy);
            buyButton.setClickable(true);
        }
    }

    /**
     * Prefers the pending pair from the region popup when both are set. selectedProvince must be
     * non-null here.
     */
    public final void setRegion(Province initProvince, City initCity, TextView label) {
        if (pendingCity != null && pendingProvince != null) {
            selectedProvince = pendingProvince;
            selectedCity = pendingCity;
        } else {
            selectedProvince = initProvince;
            selectedCity = initCity;
        }
        if (selectedCity != null) {
            // A city that has the same name as its province shows the province name alone.
            // cityName keeps its earlier value in that case.
            if (selectedProvince.ProName.equals(selectedCity.CityName)) {
                provinceName = selectedProvince.ProName;
                label.setText(selectedProvince.ProName);
            } else {
                cityName = selectedCity.CityName;
                provinceName = selectedProvince.ProName;
                // Joins province and city with two spaces.
                label.setText(provinceName + "  " + cityName);
            }
        } else {
            provinceName = selectedProvince.ProName;
            label.setText(provinceName);
        }
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back_btn:
                finish();
                break;
            case R.id.btn_buy:
                // Uses the first image as the popup thumbnail. An empty string falls back to the
                // default image.
                if (goodsInfo.tupian != null) {
                    showBuyPopup(goodsInfo.tupian.get(0).image);
                } else {
                    showBuyPopup("");
                }
                break;
            case R.id.tv_share: {
                // 省市选择弹窗
                List provinces = cityData.provinces;
                Province province = (Province) provinces.get(provinceIndex);
                City city = (City) province.cities.get(cityIndex);
                View regionView = View.inflate(this, R.layout.popup_region, null);
                PopupWindow regionWindow = new PopupWindow(regionView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                regionWindow.setOutsideTouchable(true);
                regionWindow.update();
                regionWindow.setTouchable(true);
                regionWindow.setFocusable(true);
                regionWindow.showAtLocation(popupAnchor, Gravity.BOTTOM, 0, 0);
                TextView regionLabel = (TextView) regionView.findViewById(R.id.tv_region);
                // The city adapter starts with the third province's cities, so at least three
                // provinces are needed. setCities below switches it to the current province's
                // list.
                GoodsDetailCityWheelAdapter cityAdapter = new GoodsDetailCityWheelAdapter(this, this, ((Province) provinces.get(2)).cities);
                WheelView cityWheel = (WheelView) regionView.findViewById(R.id.wv_city);
                cityWheel.reset();
                cityWheel.setViewAdapter(cityAdapter);
                cityWheel.setCurrentItem(cityIndex);
                cityAdapter.setSelectedIndex(cityIndex);
                cityAdapter.setCities(province.cities);
                // Seeds the pending pair with the wheels' starting items before any wheel moves.
                pendingCity = (City) province.cities.get(cityIndex);
                cityWheel.addChangingListener(new CityChangedListener(this, cityAdapter, province, city, regionLabel));
                WheelView provinceWheel = (WheelView) regionView.findViewById(R.id.wv_province);
                provinceWheel.reset();
                GoodsDetailProvinceWheelAdapter provinceAdapter = new GoodsDetailProvinceWheelAdapter(this, this, provinces);
                provinceWheel.setViewAdapter(provinceAdapter);
                provinceWheel.setCurrentItem(provinceIndex);
                provinceAdapter.setSelectedIndex(provinceIndex);
                pendingProvince = province;
                provinceWheel.addChangingListener(new ProvinceChangedListener(this, provinceAdapter, cityAdapter, provinces, cityWheel, province, city, regionLabel));
                regionView.findViewById(R.id.btn_region_confirm).setOnClickListener(new RegionConfirmListener(this, province, city, regionWindow));
                regionView.findViewById(R.id.btn_region_cancel).setOnClickListener(new GoodsDetailPopupDismissListener(this, regionWindow));
                break;
            }
            case R.id.tv_detail_toggle:
                // goods_brief is loaded as a URL. A load exception shows a toast, but the web view
                // is shown either way.
                String url = goodsDetail.goods_brief;
                try {
                    detailWebView.loadUrl(url);
                } catch (Exception e) {
                    showToast(R.string.invalid_goods_detail_url);
                }
                detailWebView.setVisibility(View.VISIBLE);
                if (SoftApplication.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB) {
                    // getY needs API 11 or later. scrollTask is posted rather than run at once, so
                    // it runs on a later pass of the main loop after the web view becomes visible.
                    scrollY = (int) detailToggle.getY();
                    handler.post(scrollTask);
                }
                detailToggle.setText("滑动查看商品详情");
                // Removes the listener, so the detail page loads only on the first tap.
                detailToggle.setOnClickListener(null);
                break;
            case R.id.img_address:
                int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
                // Places the address menu below the root layout, adjusted by the status bar
                // height. A root height of 1800 and a status bar of 75 give an offset of 1870.
                int offsetY = rootLayout.getHeight() + statusBarHeight - 5;
                addressPopup.showAtLocation(rootLayout, Gravity.TOP | Gravity.RIGHT, 0, offsetY);
                break;
        }
    }
}
