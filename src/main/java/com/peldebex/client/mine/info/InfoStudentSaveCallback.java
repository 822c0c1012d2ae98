/*
 * Handles the save reply. It always dismisses the progress, and a null reply does nothing further.
 * An errorCode of 0 alone counts as success and calls onSaved, which sets the prefs flag, locks
 * the fields and shows the success dialog.
 */
package com.peldebex.client.mine.info;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.BaseResponse;

/**
 * On success marks the classmate info as done; otherwise shows the server message.
 */
final class InfoStudentSaveCallback implements ResultCallback {
    final InfoStudentActivity activity;

    InfoStudentSaveCallback(InfoStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        BaseResponse response = (BaseResponse) result;
        activity.dismissProgress();
        if (response == null) {
            return;
        }
        if (response.errorCode == 0) {
            activity.onSaved();
        } else {
            activity.showToast(response.message);
        }
    }
}
