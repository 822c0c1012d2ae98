/*
 * Receives the logistics result for LogisticsDetailsActivity2: after dismissing progress it stores
 * the data and posts message 1, which LogisticsDetails2Handler turns into bindData. Null data or a
 * nonzero errorCode clears logisticsInfo and calls loadPage with an empty string.
 */
package com.peldebex.client.mine.order;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.order.model.LogisticsResponse;

final class LogisticsDetails2Callback implements ResultCallback {

    LogisticsDetails2Callback(LogisticsDetailsActivity2 detailsActivity) {
        activity = detailsActivity;
    }

    // 网络请求结果回调
    @Override
    public final void onResult(Object response, String raw) {
        LogisticsResponse logisticsResponse = (LogisticsResponse) response;
        activity.dismissProgress();
        // A null response changes nothing beyond the dismissed progress dialog.
        if (logisticsResponse != null) {
            if (logisticsResponse.errorCode == 0) {
                if (logisticsResponse.data != null) {
                    activity.logisticsInfo = null;
                    activity.logisticsInfo = logisticsResponse.data;
                    activity.refreshHandler.sendEmptyMessage(1);
                } else {
                    activity.logisticsInfo = null;
                    activity.loadPage("");
                }
            } else {
                activity.logisticsInfo = null;
                activity.loadPage("");
            }
        }
    }

    private final LogisticsDetailsActivity2 activity;
}
