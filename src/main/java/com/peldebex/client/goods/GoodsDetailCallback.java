/*
 * Handles the goods-detail reply for GoodsDetailActivity. On errorCode 0 it stores the response
 * and its product on the activity and builds the detail page; otherwise it shows the server's
 * message.
 */
package com.peldebex.client.goods;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.goods.model.GoodsDetailResponse;

final class GoodsDetailCallback implements ResultCallback {
    final GoodsDetailActivity activity;

    GoodsDetailCallback(final GoodsDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object response, final String raw) {
        final GoodsDetailResponse goodsDetailResponse = (GoodsDetailResponse)response;
        // Message 3 is scheduled one second later on every reply, including a null or failed one.
        this.activity.handler.sendEmptyMessageDelayed(3, 1000L);
        if (goodsDetailResponse != null) {
            if (goodsDetailResponse.errorCode == 0) {
                this.activity.goodsDetail = goodsDetailResponse;
                if (this.activity.goodsDetail != null) {
                    this.activity.goodsInfo = this.activity.goodsDetail.product;
                    this.activity.initDetailPage();
                }
            }
            else {
                this.activity.showToast(goodsDetailResponse.message);
            }
        }
    }
}
