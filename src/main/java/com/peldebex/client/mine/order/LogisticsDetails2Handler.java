/*
 * Turns message 1, posted by LogisticsDetails2Callback once data is stored, into bindData on the
 * handler's looper; any other message code is ignored.
 */
package com.peldebex.client.mine.order;

import android.os.Handler;
import android.os.Message;

final class LogisticsDetails2Handler extends Handler {

    final LogisticsDetailsActivity2 activity;

    LogisticsDetails2Handler(LogisticsDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.bindData();
                break;
        }
    }
}
