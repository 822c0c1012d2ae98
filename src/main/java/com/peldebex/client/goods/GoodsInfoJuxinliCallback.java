/*
 * Stores in preferences whether juxinli_zt in the reply equals "1". Any other value, including
 * null, stores false. Failed or empty replies leave the stored flag unchanged.
 */
package com.peldebex.client.goods;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.authInfo.model.JuxinliResponse;

final class GoodsInfoJuxinliCallback implements ResultCallback {
    final GoodsInfoActivity activity;

    GoodsInfoJuxinliCallback(GoodsInfoActivity goodsInfoActivity) {
        this.activity = goodsInfoActivity;
    }

    @Override
    public final void onResult(Object response, String raw) {
        JuxinliResponse ret = (JuxinliResponse) response;
        if (ret != null && ret.errorCode == 0 && ret.data != null) {
            // Comparing from the literal side means a null status needs no separate check.
            if ("1".equals(ret.data.juxinli_zt)) {
                PrefsHelper.setJuxinliData(true);
            } else {
                PrefsHelper.setJuxinliData(false);
            }
        }
    }
}
