/*
 * Handles the feedback submission reply: after hiding the progress indicator it toasts the server
 * message, and it closes the feedback screen only when errorCode is 0, so a failed submission can
 * be retried.
 */
package com.peldebex.client.mine.settings;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.BaseResponse;

/**
 * 类FeedbackCallback
 * 
 *         反馈回调
 */
final class FeedbackCallback implements ResultCallback {
    final FeedbackActivity activity;

    FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object responseObject, String raw) {
        BaseResponse response = (BaseResponse)responseObject;
        activity.dismissProgress();
        // A null response only hides the progress indicator.
        if (response != null) {
            if (response.errorCode == 0) {
                activity.showToast(response.message);
                activity.finish();
            } else {
                activity.showToast(response.message);
            }
        }
    }
}
