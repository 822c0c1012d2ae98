/*
 * Closes XuexinActivity when message 0 arrives, first dismissing its result dialog if it is still
 * showing. All other codes are ignored.
 */
package com.peldebex.client.mine.authInfo;

import android.os.Handler;
import android.os.Message;

/**
 * 学信处理器
 */
final class XuexinHandler extends Handler {
    final XuexinActivity activity;

    XuexinHandler(XuexinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The null check covers a dialog never created, and isShowing skips one already
                // closed.
                if (activity.resultDialog != null && activity.resultDialog.isShowing()) {
                    activity.resultDialog.dismiss();
                }
                activity.finish();
                break;
        }
    }
}
