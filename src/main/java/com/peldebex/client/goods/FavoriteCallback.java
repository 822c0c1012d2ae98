/*
 * Handles the reply to adding the goods to favourites: errorCode 0 opens a tip dialog, and any
 * other code shows the server's message as a toast.
 */
package com.peldebex.client.goods;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.BaseResponse;

/**
 * Handles the reply to adding the goods to the favourites.
 */
final class FavoriteCallback implements ResultCallback {
    final GoodsDetailActivity activity;

    FavoriteCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object response, String raw) {
        BaseResponse result = (BaseResponse) response;
        // The progress dialog closes before the null check, so it also closes when the reply is
        // null.
        activity.dismissProgress();
        // A null reply shows nothing more.
        if (result != null) {
            if (result.errorCode == 0) {
                activity.showTipDialog("收藏成功！");
            } else {
                activity.showToast(result.message);
            }
        }
    }
}
