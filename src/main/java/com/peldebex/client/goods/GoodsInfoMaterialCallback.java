/*
 * Refreshes the document list held by the order form activity and the upload image flag in
 * preferences. It acts only on a successful reply with at least one entry, so an empty list keeps
 * both the old list and the old flag.
 */
package com.peldebex.client.goods;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.info.model.ProveInfo;
import com.peldebex.client.mine.info.model.ProveResponse;

import java.util.List;

/**
 * Replaces documentList with the returned ProveInfo items and sets the upload flag from their
 * leixing values.
 */
final class GoodsInfoMaterialCallback implements ResultCallback {
    final GoodsInfoActivity activity;

    GoodsInfoMaterialCallback(GoodsInfoActivity goodsInfoActivity) {
        this.activity = goodsInfoActivity;
    }

    @Override
    public final void onResult(Object response, String raw) {
        ProveResponse proveResponse = (ProveResponse) response;
        if (proveResponse != null && proveResponse.errorCode == 0 && proveResponse.data != null && proveResponse.data.size() > 0) {
            this.activity.documentList.clear();
            this.activity.documentList = proveResponse.data;
            if (this.activity.documentList != null) {
                // Rebuilt from this reply alone, so the check below sees only its entries.
                this.activity.documentTypes.clear();
                for (ProveInfo info : (List<ProveInfo>) this.activity.documentList) {
                    this.activity.documentTypes.add(info.leixing);
                }
            }
            // contains compares with equals, so only a leixing exactly equal to this string sets
            // the flag.
            if (this.activity.documentTypes.contains("手持声明")) {
                PrefsHelper.setUploadImage(true);
            } else {
                PrefsHelper.setUploadImage(false);
            }
        }
    }
}
