/*
 * Handles the load reply of InfoPersonActivity.
 */
package com.peldebex.client.mine.info;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.info.model.PersonResponse;

/**
 * Shows the loaded personal info, or the server message when loading failed.
 */
final class InfoPersonLoadCallback implements ResultCallback {
    final InfoPersonActivity activity;

    InfoPersonLoadCallback(InfoPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        PersonResponse response = (PersonResponse) result;
        // The spinner closes before the null check, so a null reply only closes it.
        activity.dismissProgress();
        if (response == null) {
            return;
        }
        if (response.errorCode == 0 && response.data != null) {
            // Stored on the activity first, because fillPersonInfo receives only the activity.
            activity.userInfo = response.data;
            InfoPersonActivity.fillPersonInfo(activity);
        } else {
            activity.showToast(response.message);
        }
    }
}
