/*
 * Closes EditAddressActivity's tip dialog when a delayed message arrives.
 */
package com.peldebex.client.mine.info;

import android.os.Handler;
import android.os.Message;

/**
 * what 1 closes the address tip dialog if it is still showing.
 */
final class DialogDismissHandler extends Handler {
    final EditAddressActivity activity;

    DialogDismissHandler(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
        case 1:
            // The check lets the message arrive after the dialog was already closed or was never
            // created.
            if (activity.tipDialog != null && activity.tipDialog.isShowing())
                activity.tipDialog.dismiss();
            break;
        }
    }
}
