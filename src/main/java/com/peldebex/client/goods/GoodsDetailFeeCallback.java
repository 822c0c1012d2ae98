/*
 * Stores the installment rate data from the fee reply on the detail activity. On errorCode 0 it
 * keeps jtfl as feilvInfo; other codes toast the message, and a null reply is ignored.
 */
package com.peldebex.client.goods;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.goods.model.InstallmentRateResponse;

final class GoodsDetailFeeCallback implements ResultCallback {
    final GoodsDetailActivity activity;

    GoodsDetailFeeCallback(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public final void onResult(Object response, String raw) {
        InstallmentRateResponse ret = (InstallmentRateResponse) response;
        if (ret != null) {
            if (ret.errorCode == 0) {
                this.activity.feilvInfo = ret.jtfl;
                if (StringUtils.isNotBlank(this.activity.feilvInfo.feilv_month)) {
                    // Each comma-separated field is split into its own array, for example "3,6,12"
                    // into three entries. A blank field leaves the previous array in place.
                    this.activity.stagedMonths = this.activity.feilvInfo.feilv_month.split(",");
                }
                if (StringUtils.isNotBlank(this.activity.feilvInfo.feilv_value)) {
                    this.activity.stagedRates = this.activity.feilvInfo.feilv_value.split(",");
                }
                return;
            }
            this.activity.showToast(ret.message);
        }
    }
}
