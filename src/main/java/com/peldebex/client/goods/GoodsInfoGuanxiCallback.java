/*
 * Records in preferences whether guanxi1 in the reply is filled. A blank value sets the info home
 * flag false and anything else sets it true. A null reply, a non-zero errorCode or missing data
 * leaves the stored flag as it was.
 */
package com.peldebex.client.goods;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.HomeResponse;

final class GoodsInfoGuanxiCallback implements ResultCallback {
    final GoodsInfoActivity activity;

    GoodsInfoGuanxiCallback(GoodsInfoActivity goodsInfoActivity) {
        this.activity = goodsInfoActivity;
    }

    @Override
    public final void onResult(Object response, String raw) {
        HomeResponse ret = (HomeResponse) response;
        if (ret != null && ret.errorCode == 0 && ret.data != null) {
            if (StringUtils.isBlank(ret.data.guanxi1)) {
                PrefsHelper.setInfoHome(false);
            } else {
                PrefsHelper.setInfoHome(true);
            }
        }
    }
}
