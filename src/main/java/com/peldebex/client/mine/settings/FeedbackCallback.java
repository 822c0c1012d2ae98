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

    FeedbackCallback(FeedbackActivity feedbackactivity) {
        activity = feedbackactivity;
    }

    /**
     * The progress is always hidden. The server message is shown on both outcomes, and only
     * errorCode 0 closes the feedback screen.
     */
    @Override
    public final void onResult(Object obj, String s) {
        BaseResponse baseresponse = (BaseResponse)obj;
        activity.dismissProgress();
        if (baseresponse != null) {
            if (baseresponse.errorCode == 0) {
                activity.showToast(baseresponse.message);
                activity.finish();
            } else {
                activity.showToast(baseresponse.message);
            }
        }
    }
}
