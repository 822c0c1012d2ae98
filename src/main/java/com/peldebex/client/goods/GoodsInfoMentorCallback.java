/*
 * Stores in preferences whether the reply names a daoyuanxingming. A blank or null value sets the
 * info student flag false and anything else sets it true. A null reply, an error code or missing
 * data changes nothing.
 */
package com.peldebex.client.goods;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.SchoolmateResponse;

final class GoodsInfoMentorCallback implements ResultCallback {
    final GoodsInfoActivity activity;

    GoodsInfoMentorCallback(GoodsInfoActivity goodsInfoActivity) {
        this.activity = goodsInfoActivity;
    }

    @Override
    public final void onResult(Object response, String raw) {
        SchoolmateResponse ret = (SchoolmateResponse) response;
        if (ret != null && ret.errorCode == 0 && ret.data != null) {
            if (StringUtils.isBlank(ret.data.daoyuanxingming)) {
                PrefsHelper.setInfoStudent(false);
            } else {
                PrefsHelper.setInfoStudent(true);
            }
        }
    }
}
