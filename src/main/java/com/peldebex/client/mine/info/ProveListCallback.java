/*
 * Handles InfoProveActivity's list reply. It always dismisses the progress first, and a null reply
 * leaves the list unchanged. Success needs errorCode 0 and at least one item, and the reply's list
 * then becomes activity.items.
 */
package com.peldebex.client.mine.info;

import android.view.View;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.ProveResponse;

/**
 * Shows the proof list, or the empty notice when there is none.
 */
final class ProveListCallback implements ResultCallback {
    final InfoProveActivity activity;

    ProveListCallback(InfoProveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        ProveResponse response = (ProveResponse) result;
        activity.dismissProgress();
        if (response == null) {
            return;
        }
        if (response.errorCode == 0 && response.data != null && response.data.size() > 0) {
            activity.items = response.data;
            activity.emptyText.setVisibility(View.GONE);
        } else {
            activity.items.clear();
            activity.emptyText.setVisibility(View.VISIBLE);
            // With errorCode 0 and no items, only the empty notice shows; a toast appears only for
            // a nonzero code with a non-blank message.
            if (response.errorCode != 0 && StringUtils.isNotBlank(response.message)) {
                activity.showToast(response.message);
            }
        }
        // The list is handed to the adapter again because, on success, items is now a different
        // list object.
        activity.adapter.setItems(activity.items);
        activity.adapter.notifyDataSetChanged();
    }
}
