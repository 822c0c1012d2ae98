/*
 * Shows one order's logistics above an expandable list. A header view holds the company, tracking
 * number and status from logisticsInfo, plus the goods picture, name and price from the intent
 * extras. The list's only group is the first logistics entry, and its children are the rest.
 * initEvent binds header and list from the current logisticsInfo and then, when online, requests
 * the logistics list with LogisticsDataCallback. Pull-to-refresh posts a delayed message to
 * refreshHandler, and tapping the goods header opens GoodsDetailActivity.
 */
package com.peldebex.client.mine.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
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
import com.peldebex.client.mine.order.adapter.OrderExpandableAdapter;
import com.peldebex.client.mine.order.model.Logistics;
import com.peldebex.client.mine.order.entity.LogisticsDetail;
import com.peldebex.client.mine.order.entity.LogisticsEntity;
import com.peldebex.client.mine.order.entity.SelectableOption;
import com.peldebex.client.weight.ScrollSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情界面
 * 
 */
public class LogisticsDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private LinearLayout backLayout;
    private TextView titleView;

    private int pageNo = 1;

    private LayoutInflater inflater;

    // 物流定制列表
    private ExpandableListView expandableList;
    // 对应该listview的adapter
    private OrderExpandableAdapter adapter;

    private RelativeLayout goodsLayout;
    private TextView companyView;
    private TextView trackingNumberView;
    private TextView statusView;
    private NetworkImageView goodsImage;
    private TextView goodsNameView;
    private TextView priceView;

    private List groups;// 表示组的集合
    /**
     * Source of the header texts and the list entries; it is created in initData and read by
     * bindHeader and bindLogistics.
     */
    Logistics logisticsInfo;
    private List entities;// 物流实体List
    private Bundle extras;
    private View headerView;

    // 刷新
    ScrollSwipeRefreshLayout refreshLayout;

    /**
     * Receives the message that onRefresh posts.
     */
    Handler refreshHandler = new LogisticsDetailsHandler(this);

    /**
     * Shows 暂无信息 for any value StringUtils.isNotBlank rejects; otherwise shows the text itself.
     */
    private static void setTextOrDefault(TextView view, String text) {
        if (!StringUtils.isNotBlank(text)) {
            view.setText("暂无信息");
            return;
        }
        view.setText(text);
    }

    @Override
    public final void initView() {
        setContentView(R.layout.activity_logistics_details);
    }

    @Override
    public final void initData() {
        logisticsInfo = new Logistics();
        entities = new ArrayList();
        // getExtras returns null when the intent carries none, and the later extras.getString
        // calls would then throw.
        extras = getIntent().getExtras();// 获取从上一个Activity传递过来的数据
    }

    @Override
    public final void initListener() {
        titleView = (TextView) findViewById(R.id.header_text);
        titleView.setText("物流详情");
        backLayout = (LinearLayout) findViewById(R.id.header_back);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 见listview_header_orderdetail.xml
        headerView = inflater.inflate(R.layout.listview_header_orderdetail, null);

        // 定制列表
        expandableList = (ExpandableListView) findViewById(R.id.expandableList);
        goodsLayout = (RelativeLayout) headerView.findViewById(R.id.goods_layout);
        companyView = (TextView) headerView.findViewById(R.id.company);
        trackingNumberView = (TextView) headerView.findViewById(R.id.tracking_number);
        statusView = (TextView) headerView.findViewById(R.id.status);
        goodsImage = (NetworkImageView) headerView.findViewById(R.id.goods_image);
        goodsNameView = (TextView) headerView.findViewById(R.id.goods_name);
        priceView = (TextView) headerView.findViewById(R.id.price);

        // The activity is the listener; onClickEvent handles the goods_layout id.
        goodsLayout.setOnClickListener(this);

        // 刷新
        refreshLayout = (ScrollSwipeRefreshLayout) findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);// 设置下拉监听事件
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, // 设置下拉显示的颜色
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    @Override
    public final void initEvent() {
        // Both binds run before the request, using the logisticsInfo created in initData together
        // with the goods extras.
        bindHeader();
        bindLogistics();
        String orderId = extras.getString("order_id");
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.networkAvailableMessage);
        } else {
            showProgress("正在获取物流信息...");
            String userId = PrefsHelper.getUserId();
            sendRequest(ApiRequests.getLogisticsList(userId, orderId), new LogisticsDataCallback(this)); // 获取物流列表
        }
    }

    /**
     * 绑定物流CPHEADER
     */
    final void bindHeader() {
        System.out.println(extras.getString("goods_name"));
        setTextOrDefault(companyView, logisticsInfo.kuaidigongsi);
        setTextOrDefault(trackingNumberView, logisticsInfo.kuaididanhao);
        setTextOrDefault(statusView, logisticsInfo.kuaidizhuangtai);
        goodsImage.setDefaultImageResId(R.drawable.home_default_bg);
        goodsImage.setErrorImageResId(R.drawable.home_default_bg);
        // NetworkImageView shows home_default_bg while loading and if loading fails; the URL comes
        // from the order_tupian0 extra.
        goodsImage.setImageUrl(extras.getString("order_tupian0"), CacheManager
                .getInstance().getImageLoader());
        setTextOrDefault(goodsNameView, extras.getString("goods_name"));
        setTextOrDefault(priceView, extras.getString("order_shop_price"));
    }

    /** *绑定物流数据 **/
    final void bindLogistics() {
        entities = logisticsInfo.logisticsEntity;
        // listview中的组对应的数据
        groups = new ArrayList();

        // With no entries, groups stays empty and the adapter gets no groups. Otherwise entry 0
        // becomes the single group and entries 1 onward become its children; with three entries,
        // entry 0 is the group and entries 1 and 2 are two children. An empty logisticsTime reads
        // 暂无, and any other time T reads "T 完成".
        if (entities != null && entities.size() > 0) {
            LogisticsDetail group = new LogisticsDetail();// 封装每天每天物流的组
            group.setName(((LogisticsEntity) entities.get(0)).logisticsName);
            if (((LogisticsEntity) entities.get(0)).logisticsTime.equals("")) {
                group.setTime("暂无");
            } else {
                group.setTime(((LogisticsEntity) entities.get(0)).logisticsTime + " 完成");
            }
            List children = new ArrayList();// 物流表当中每天物流详细的子List

            for (int i = 1; i < entities.size(); i++) {
                SelectableOption childItem = new SelectableOption();
                childItem.setLabel(((LogisticsEntity) entities.get(i)).logisticsName);
                if (((LogisticsEntity) entities.get(i)).logisticsTime.equals("")) {
                    childItem.setValue("暂无");
                    childItem.clearSelected();
                } else {
                    childItem.setValue(((LogisticsEntity) entities.get(i)).logisticsTime + " 完成");
                    childItem.clearSelected();
                }
                children.add(childItem);// 把每天的详细物流添加到列表中
            }
            group.setEntities(children);
            groups.add(group);
        }

        // 把定制的数据为父子数据添加到adapter中
        adapter = new OrderExpandableAdapter(this, groups);

        // 把adapter添加到listview中注意：这里的listview---ExpandableListView
        expandableList.setAdapter(adapter);
        // 去除默认时的组的图标。表面上是去除图标
        expandableList.setGroupIndicator(null);
        // 设置默认情况下全部展开
        int count = expandableList.getCount();
        // count is read once, before any group is expanded, so it equals the group count, here 0
        // or 1, and the loop opens every group.
        for (int i = 0; i < count; i++) {
            expandableList.expandGroup(i);
        }
        // 点击收缩展开
        LogisticsGroupClickListener listener = new LogisticsGroupClickListener(this);
        expandableList.setOnGroupClickListener(listener);
        // The header is added after the adapter is set and the groups are expanded, so count above
        // does not include it.
        expandableList.addHeaderView(headerView);
    }

    /**
     * 显示物流信息为空的对话框
     */
    public final void showEmptyDialog() {
        // show() precedes setting the window content, so the dialog's own layout does not replace
        // mydialog. Cancel is disabled, leaving the OK button with DismissDialogClickListener as
        // the way to close it.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);

        // 在mydialog中显示对话框
        View dialogView = View.inflate(this, R.layout.mydialog, null);
        dialog.getWindow().setContentView(dialogView);
        ((TextView) dialogView.findViewById(R.id.dialog_message))
                .setText("抱歉，没有找到相关物流！");

        Window window = dialog.getWindow();
        window.findViewById(R.id.dialog_ok).setOnClickListener(
                new DismissDialogClickListener(this, dialog));
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
        case R.id.header_back:
            finish();
            break;
        case R.id.goods_layout:
            // Opens the goods page for this order's product; a missing chanpin_id extra passes
            // null as intent_goods_id.
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            // bundle传递数据
            bundle.putString("intent_goods_id", extras.getString("chanpin_id"));
            intent.putExtras(bundle);
            startActivity(intent);
            break;
        default:
            break;
        }

    }

    @Override
    public void onRefresh() {
        // Posts what=1 to refreshHandler for delivery about 1000 ms later; nothing else runs on
        // the pull.
        refreshHandler.sendEmptyMessageDelayed(1, 1000);
    }
}
