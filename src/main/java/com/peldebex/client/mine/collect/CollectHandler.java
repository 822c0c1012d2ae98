/*
 * Runs CollectActivity's delayed UI steps on this handler's thread: message 1 stops the refresh
 * spinner, 2 turns off load-more, and 3 dismisses the tip dialog.
 */
package com.peldebex.client.mine.collect;

import android.os.Handler;
import android.os.Message;

final class CollectHandler extends Handler {

    final CollectActivity activity;

    CollectHandler(CollectActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.swipeRefresh.setRefreshing(false);
                break;
            case 2:
                activity.listView.setLoadMoreEnabled(false);
                break;
            case 3:
                // The check skips a tip dialog that was never created or is already closed.
                if (activity.tipDialog != null && activity.tipDialog.isShowing())
                    activity.tipDialog.dismiss();
                break;
            default:
                break;
        }
    }

}
