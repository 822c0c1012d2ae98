/*
 * Handles InfoStudentActivity's load reply. It always dismisses the progress first and ignores a
 * null reply. The fields are filled only when errorCode is 0 and data is non-null; otherwise the
 * server message is shown as a toast.
 */
package com.peldebex.client.mine.info;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.info.model.SchoolmateResponse;

/**
 * Shows the loaded classmate info, or the server message when loading failed.
 */
final class InfoStudentLoadCallback implements ResultCallback {
    final InfoStudentActivity activity;

    InfoStudentLoadCallback(InfoStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        SchoolmateResponse response = (SchoolmateResponse) result;
        activity.dismissProgress();
        if (response == null) {
            return;
        }
        if (response.errorCode == 0 && response.data != null) {
            activity.showStudentInfo(response.data);
        } else {
            activity.showToast(response.message);
        }
    }
}
