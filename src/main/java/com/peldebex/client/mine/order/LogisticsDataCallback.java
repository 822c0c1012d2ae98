/*
 * Receives the logistics query result for LogisticsDetailsActivity, dismisses its progress dialog,
 * stores the returned data on the activity and posts LogisticsDetailsHandler messages to bind the
 * header (3) and the logistics list (4). A nonzero errorCode clears the stored info and shows the
 * empty dialog; a null response only dismisses the progress dialog.
 */
package com.peldebex.client.mine.order;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.order.model.LogisticsResponse;

final class LogisticsDataCallback implements ResultCallback {

    LogisticsDataCallback(LogisticsDetailsActivity detailsActivity) {
        activity = detailsActivity;
        // Fixed here, so every result takes the 100 branches below.
        requestType = 100;
    }

    // 网络请求结果回调
    @Override
    public final void onResult(Object response, String raw) {
        LogisticsResponse logisticsResponse = (LogisticsResponse) response;
        switch (requestType) {
            case 100:
                activity.dismissProgress();
                break;
            default:
                break;
        }

        if (logisticsResponse != null) {
            // errorCode 0 means success; with null data the previous logisticsInfo is kept and no
            // message is posted.
            if (logisticsResponse.errorCode == 0) {
                if (logisticsResponse.data != null) {
                    switch (requestType) {
                        case 100:
                            activity.logisticsInfo = null;
                            activity.logisticsInfo = logisticsResponse.data;
                            // Posted before the entity check so the header binds even when the
                            // list is null or empty; the handler runs it after onResult returns.
                            activity.refreshHandler.sendEmptyMessage(3);
                            // A null entity list posts nothing more and shows no dialog, while a
                            // list of size 0 shows the empty dialog instead of binding.
                            if (activity.logisticsInfo.logisticsEntity == null) {
                                // no result data
                            } else if (activity.logisticsInfo.logisticsEntity.size() > 0) {
                                activity.refreshHandler.sendEmptyMessage(4);
                            } else {
                                activity.showEmptyDialog();
                            }
                            break;

                        case 101:
                            activity.logisticsInfo = null;
                            activity.logisticsInfo = logisticsResponse.data;
                            activity.refreshHandler.sendEmptyMessage(3);
                            if (activity.logisticsInfo.logisticsEntity == null) {
                                // no result data
                            } else if (activity.logisticsInfo.logisticsEntity.size() > 0) {
                                activity.refreshHandler.sendEmptyMessage(4);
                            } else {
                                activity.showEmptyDialog();
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else {
                activity.logisticsInfo = null;
                activity.showEmptyDialog();
            }
        }
    }

    private final LogisticsDetailsActivity activity;
    private final int requestType;
}
