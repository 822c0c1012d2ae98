/*
 * Closes InfoPersonActivity's success dialog after a delay.
 */
package com.peldebex.client.mine.info;

import android.os.Handler;
import android.os.Message;

/**
 * what 1 closes the success dialog opened by showMessageDialog.
 */
final class InfoPersonDismissHandler extends Handler {
    final InfoPersonActivity activity;

    InfoPersonDismissHandler(InfoPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // The check lets the message arrive after the dialog was already closed or never
            // shown.
            if (activity.messageDialog != null && activity.messageDialog.isShowing())
                activity.messageDialog.dismiss();
            break;
        }
    }
}
