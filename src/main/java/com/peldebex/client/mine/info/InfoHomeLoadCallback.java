/*
 * Handles the load reply of InfoHomeActivity.
 */
package com.peldebex.client.mine.info;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.info.model.HomeResponse;

/**
 * Shows the loaded native-place info, or the server message when loading failed.
 */
final class InfoHomeLoadCallback implements ResultCallback {
    final InfoHomeActivity activity;

    InfoHomeLoadCallback(InfoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        HomeResponse response = (HomeResponse) result;
        // The spinner closes even when the reply is null.
        activity.dismissProgress();
        if (response == null) {
            return;
        }
        // Code 0 without data also takes the else branch and toasts the server message.
        if (response.errorCode == 0 && response.data != null) {
            activity.showHomeInfo(response.data);
        } else {
            activity.showToast(response.message);
        }
    }
}
