/*
 * Handles the reply to BillActivity's bill request: it closes the progress dialog and either fills
 * the header and list from the returned BillDetail or shows the no-data view and the empty dialog.
 * All of its state lives in the activity's fields, which it reads and writes directly. On the
 * first reply, an empty list instead switches the activity to gift mode and calls loadBills again,
 * leaving the progress dialog open for that second request.
 */
package com.peldebex.client.mine.bill;

import android.view.View;

import com.peldebex.client.R;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.bill.bean.BillResponse;

final class BillResponseListener implements ResultCallback {
    final BillActivity activity;

    BillResponseListener(BillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object response, String raw) {
        // The cast assumes the request parses into BillResponse. A null response only dismisses
        // the progress dialog and clears firstLoad.
        BillResponse billResponse = (BillResponse)response;
        // On the very first load the progress stays open while bills are read. If that list is
        // empty, the automatic gift-mode reload reuses it, and that reload's response dismisses it.
        // A first reply with no bills to read (none, an error or no data) ends the first load here.
        if(!this.activity.firstLoad || billResponse == null || billResponse.errorCode != 0 || billResponse.data == null) {
            activity.dismissProgress();
            this.activity.firstLoad = false;
        }
        if(billResponse != null)
            if(billResponse.errorCode == 0) {
                // An errorCode of 0 with null data leaves every view as it was.
                if(billResponse.data != null) {
                    this.activity.findViewById(R.id.ll_nodata).setVisibility(View.GONE);
                    // Empties the list still held from the previous reply before billDeadlines is
                    // pointed at the new one.
                    this.activity.billDeadlines.clear();
                    this.activity.billData = billResponse.data;
                    this.activity.billDeadlines = this.activity.billData.billDeadlines;
                    // A non-empty list ends any first load, so a later empty reply shows the
                    // dialog rather than reloading.
                    if(this.activity.billDeadlines.size() > 0) {
                        activity.dismissProgress();
                        this.activity.firstLoad = false;
                        this.activity.goodsNameView.setText(this.activity.billData.goods_name);
                        this.activity.orderIdView.setText(this.activity.billData.order_id);
                        this.activity.addTimeView.setText(this.activity.billData.add_time);
                        this.activity.totalPeriodsView.setText((new StringBuilder()).append("\u5171").append(this.activity.billData.fenqishu).append("\u671F").toString());
                        this.activity.paidPeriodsView.setText((new StringBuilder(String.valueOf(this.activity.billData.yihuanqishu))).append("\u671F").toString());
                        // Remaining periods are fenqishu minus yihuanqishu; for example, 12 - 4
                        // gives 8.
                        this.activity.remainingPeriodsView.setText((new StringBuilder(String.valueOf(this.activity.billData.fenqishu - this.activity.billData.yihuanqishu))).append("\u671F").toString());
                        this.activity.priceView.setText((new StringBuilder()).append("\uFFE5").append(this.activity.billData.shop_price).toString());
                        // The default and error images are set before setImageUrl, so a missing or
                        // failed tupian0 shows the placeholder.
                        this.activity.goodsImage.setDefaultImageResId(R.drawable.default_goods_pic);
                        this.activity.goodsImage.setErrorImageResId(R.drawable.default_goods_pic);
                        this.activity.goodsImage.setImageUrl(this.activity.billData.tupian0, CacheManager.getInstance().getImageLoader());
                        this.activity.billListView.setVisibility(View.VISIBLE);
                        // notifyDataSetChanged makes the list call getCount and getView again for
                        // the new BillDetail.
                        this.activity.billAdapter.setBillData(this.activity.billData);
                        this.activity.billAdapter.notifyDataSetChanged();
                    } else {
                        this.activity.billAdapter.setBillData(this.activity.billData);
                        this.activity.billAdapter.notifyDataSetChanged();
                        this.activity.billListView.setVisibility(View.GONE);
                        // Reached only on the first reply, which is for MODE_MINE. firstLoad is
                        // cleared before loadBills so that an empty gift reply falls to the else
                        // branch, and setting showLoading false keeps the first progress dialog
                        // instead of opening another.
                        if(this.activity.firstLoad) {
                            this.activity.currentMode = BillActivity.MODE_GIFT;
                            this.activity.firstLoad = false;
                            this.activity.showLoading = false;
                            this.activity.titleView.setText("给你花的账单");
                            this.activity.loadBills();
                            this.activity.mineTab.setBackgroundResource(R.drawable.help_item_normal);
                            this.activity.giftTab.setBackgroundResource(R.drawable.help_item_select);
                        } else {
                            this.activity.findViewById(R.id.ll_nodata).setVisibility(View.VISIBLE);
                            activity.dismissProgress();
                            this.activity.showEmptyDialog();
                        }
                    }
                }
            } else {
                // A non-zero errorCode is handled the same way as an empty list on a later load.
                this.activity.billListView.setVisibility(View.GONE);
                this.activity.findViewById(R.id.ll_nodata).setVisibility(View.VISIBLE);
                activity.dismissProgress();
                this.activity.showEmptyDialog();
            }
    }
}
