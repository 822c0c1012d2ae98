/*
 * Shows one installment bill: a header with the order, goods image and period counts sits above a
 * list of per-period rows, and the user can switch between a "mine" view and a "gift" view. Tab
 * clicks and the popup-menu callbacks set currentMode and call loadBills, which picks the request
 * for that mode and hands the reply to BillResponseListener. That listener writes directly into
 * this activity's package-private fields (views, billData, billDeadlines, currentMode, firstLoad,
 * showLoading), so both classes share that state. On the first reply, an empty "mine" list makes
 * the listener switch to gift mode and reload once by itself.
 */
package com.peldebex.client.mine.bill;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.net.RequestData;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StatusBarUtils;
import com.peldebex.client.mine.bill.adapter.BillAdapter;
import com.peldebex.client.mine.bill.bean.BillDetail;
import com.peldebex.client.weight.MenuPopup;
import com.peldebex.client.weight.MenuPopupCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单
 */
public class BillActivity extends BaseActivity implements MenuPopupCallback {

    // 标题
    TextView titleView;
    // 查看我自己的分期账单还是给别人花的钱
    static final int MODE_MINE = 0;
    static final int MODE_GIFT = 1;
    // 初始状态
    private int initialMode = MODE_GIFT;
    // 当前状态
    int currentMode = MODE_MINE;
    /**
     * Stays true until the first reply is handled. BillResponseListener reads it to decide whether
     * an empty result should trigger the automatic gift-mode reload, and tab clicks clear it so
     * that a tab the user picks never does.
     */
    boolean firstLoad = true;
    /**
     * When false, loadBills opens no new progress dialog. The listener sets it false for the
     * automatic reload so the first load's dialog is reused.
     */
    boolean showLoading = true;
    // 后退按钮
    private LinearLayout backButton;
    // 右上角菜单
    private LinearLayout menuButton;
    // 弹出菜单锚点
    private RelativeLayout anchorLayout;
    // 列表头部信息容器
    private LinearLayout headerLayout;
    // 商品信息容器
    private LinearLayout headerInfoLayout;
    private ImageView goodsImageBorder;

    // 订单号
    TextView orderIdView;
    // 购买时间
    TextView addTimeView;
    // 商品名称
    TextView goodsNameView;
    // 总分期数
    TextView totalPeriodsView;
    // 已归还期数
    TextView paidPeriodsView;
    // 剩余分期数
    TextView remainingPeriodsView;
    // 商品价格
    TextView priceView;
    // 商品图片
    NetworkImageView goodsImage;
    // 分期账单列表
    ListView billListView;
    // 布局加载器
    private LayoutInflater inflater;
    // 适配器
    BillAdapter billAdapter;
    // 账单包装类
    BillDetail billData;
    // 分期还款信息包装类
    List billDeadlines;
    // 两个Tab按钮容器
    LinearLayout mineTab;
    LinearLayout giftTab;
    
    private MenuPopup menuPopup;

    /* (non-Javadoc)
	 * @see com.peldebex.client.framwork.activity.BaseActivity#initView()
	 */
    @Override
	public final void initView() {
        setContentView(R.layout.activity_bill);
    }

    /* (non-Javadoc)
	 * @see com.peldebex.client.framwork.activity.BaseActivity#initData()
	 */
    @Override
	public final void initData() {
        // initEvent hands billData to billAdapter and uses the adapter, so this must have run
        // first. getCount treats a null or empty deadline list as zero rows before any reply
        // arrives.
        billAdapter = new BillAdapter(this);
        billDeadlines = new ArrayList();
        billData = new BillDetail();
        menuPopup = new MenuPopup(this);
        menuPopup.setCallback(this);
    }

    /* (non-Javadoc)
	 * @see com.peldebex.client.framwork.activity.BaseActivity#initListener()
	 */
    @Override
	public final void initListener() {
        this.titleView = ((TextView)this.findViewById(R.id.tv_title));
        this.titleView.setText("我的账单");
        this.backButton = ((LinearLayout)this.findViewById(R.id.top_view_back_view));
        this.backButton.setVisibility(View.VISIBLE);
        this.menuButton = ((LinearLayout)this.findViewById(R.id.zc_driving_list_title_operator));
        this.anchorLayout = ((RelativeLayout)this.findViewById(R.id.rl_title));
        this.mineTab = ((LinearLayout)this.findViewById(R.id.tab_my_bill));
        this.giftTab = ((LinearLayout)this.findViewById(R.id.tab_gift));
        this.inflater = ((LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE));
        // The header is inflated with no parent and becomes a list header, so it scrolls with the
        // rows, and hiding billListView hides the header too.
        View headerView = this.inflater.inflate(R.layout.my_bill_head, null);
        this.headerLayout = ((LinearLayout)headerView.findViewById(R.id.ll_bill_head));
        this.headerInfoLayout = ((LinearLayout)headerView.findViewById(R.id.ll_bill_head_bg));
        this.goodsImageBorder = ((ImageView)headerView.findViewById(R.id.bill_head_bg_image));
        this.orderIdView = ((TextView)headerView.findViewById(R.id.bill_number));
        this.addTimeView = ((TextView)headerView.findViewById(R.id.bill_order_time));
        this.goodsNameView = ((TextView)headerView.findViewById(R.id.bill_product_name));
        this.totalPeriodsView = ((TextView)headerView.findViewById(R.id.bill_deadline));
        this.paidPeriodsView = ((TextView)headerView.findViewById(R.id.bill_deadline_yes));
        this.remainingPeriodsView = ((TextView)headerView.findViewById(R.id.bill_deadline_no));
        this.priceView = ((TextView)headerView.findViewById(R.id.bill_order_price));
        this.goodsImage = ((NetworkImageView)headerView.findViewById(R.id.img_bill));
        this.billListView = ((ListView)this.findViewById(R.id.lv_bill));
        // This runs before initEvent sets the adapter on the list.
        this.billListView.addHeaderView(headerView);
        this.backButton.setOnClickListener(this);
        this.menuButton.setOnClickListener(this);
        this.mineTab.setOnClickListener(this);
        this.giftTab.setOnClickListener(this);
    }

    /* (non-Javadoc)
	 * @see com.peldebex.client.framwork.activity.BaseActivity#initEvent()
	 */
    @Override
	public final void initEvent() {
        this.billAdapter.setBillData(this.billData);
        this.billListView.setAdapter(this.billAdapter);
        // An alpha of 235 out of 255 makes the header background slightly translucent. This
        // changes the drawable returned by getBackground.
        this.headerLayout.getBackground().setAlpha(235);
        // The first load runs with currentMode MODE_MINE and with firstLoad and showLoading both
        // true.
        this.loadBills();
    }

    final void loadBills() {
        // Without a network only a toast is shown: no request is sent and no progress dialog is
        // opened.
        if(!NetworkUtils.isNetworkAvailable(this))
            this.showToast(R.string.network_is_not_available);
        else {
            if(this.showLoading)
                this.showProgress("正在获取账单信息...");
            RequestData requestData = null;
            String userId = PrefsHelper.getInstance().getUserId();
            // MODE_MINE uses getBillList, and every other mode value uses getInstallmentBillList.
            if(this.currentMode == MODE_MINE)
                requestData = ApiRequests.getInstance().getBillList(userId);
            else
                requestData = ApiRequests.getInstance().getInstallmentBillList(userId);
            
            // The listener holds this activity and updates its fields when the reply arrives.
            this.sendRequest(requestData, new BillResponseListener(this));
        }
    }

    public final void showEmptyDialog() {
        // The window's content view is replaced after show(), so the custom layout is what
        // appears. The dialog is not cancelable, so only the positive button closes it.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        View layout = View.inflate(this, R.layout.common_dialog_layout, null);
        dialog.getWindow().setContentView(layout);
        TextView messageText = (TextView)layout.findViewById(R.id.dialog_message);
        messageText.setText("抱歉，没有找到相关账单！");
        dialog.getWindow().findViewById(R.id.btn_positive).setOnClickListener(new DialogDismissListener(this, dialog));
    }

	@Override
	public final void onGiftTabSelected() {
		// Unlike the tab clicks in onClickEvent, these menu callbacks change neither the tab
		// backgrounds nor firstLoad.
		currentMode = MODE_GIFT;
		showLoading = true;
		titleView.setText("给你花的账单");
		loadBills();
		
	}

	@Override
	public final void onMineTabSelected() {
		currentMode = MODE_MINE;
		showLoading = true;
		titleView.setText("我的账单");
		loadBills();
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.top_view_back_view:
			finish();
			break;
		case R.id.tab_my_bill:
			// Selecting a tab swaps the two backgrounds and sets the mode. It also clears
			// firstLoad, so an empty result shows the empty dialog instead of switching tabs.
			mineTab.setBackgroundResource(R.drawable.help_item_select);
			giftTab.setBackgroundResource(R.drawable.help_item_normal);
			currentMode = MODE_MINE;
			showLoading = true;
			firstLoad = false;
			titleView.setText("我的账单");
			loadBills();
			break;
		case R.id.tab_gift:
			mineTab.setBackgroundResource(R.drawable.help_item_normal);
			giftTab.setBackgroundResource(R.drawable.help_item_select);
			currentMode = MODE_GIFT;
			showLoading = true;
			firstLoad = false;
			titleView.setText("给你花的账单");
			loadBills();
			break;
		case R.id.zc_driving_list_title_operator:
			// Places the popup just below the title bar at the top right: for example, a 48px
			// anchor and a 24px status bar give y = 48 + 24 - 5 = 67.
			int y = anchorLayout.getHeight() + StatusBarUtils.getStatusBarHeight(this) - 5;
			menuPopup.showAtLocation(anchorLayout, Gravity.TOP | Gravity.RIGHT, 0, y);
			break;
		default:
			break;
		}
		
	}
}
