/*
 * Works on InfoActivity's proveItems and proveTypes fields directly. Each item's leixing is added
 * to proveTypes, and the upload flag is then derived from the contents of proveTypes. A null or
 * failed reply, or an empty list, changes neither the fields nor the prefs flag.
 */
package com.peldebex.client.mine.info;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.mine.info.model.ProveInfo;
import com.peldebex.client.mine.info.model.ProveResponse;

import java.util.Iterator;

/**
 * Keeps the uploaded proofs and their types, then sets the upload flag: the documents count as
 * done once a "手持声明" is among them.
 */
final class LeixingStatusCallback implements ResultCallback {
    final InfoActivity activity;

    LeixingStatusCallback(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        ProveResponse proveResponse = (ProveResponse) result;
        if (proveResponse != null && proveResponse.errorCode == 0 && proveResponse.data != null
                && proveResponse.data.size() > 0) {
            activity.proveItems.clear();
            // From here on, proveItems refers to the reply's own list object, not the list that
            // was just cleared.
            activity.proveItems = proveResponse.data;
            for (Iterator iterator = activity.proveItems.iterator(); iterator.hasNext();) {
                ProveInfo proveInfo = (ProveInfo) iterator.next();
                activity.proveTypes.add(proveInfo.leixing);
            }
            PrefsHelper.setUploadImage(activity.proveTypes.contains("手持声明"));
        }
    }
}
