package com.peldebex.client.goods;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.info.model.PersonResponse;

/**
 * Stores the date that GoodsDetailSubmitListener compares against repayDate.
 */
final class GoodsDetailEndDateCallback implements ResultCallback {
    final GoodsDetailActivity activity;

    GoodsDetailEndDateCallback(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public final void onResult(Object responseInfo, String raw) {
        PersonResponse response = (PersonResponse) responseInfo;
        // On a null response, an error code or missing data, leaveSchoolDate keeps its previous value.
        // For example, 2020 and 6 give "2020-6-30".
        if (response != null && response.errorCode == 0 && response.data != null) {
            // Leave-school date as "year-month-30"
            this.activity.leaveSchoolDate = String.valueOf(response.data.lixiaoshijian_nian) + "-" + response.data.lixiaoshijian_yue + "-30";
        }
    }
}
