package com.peldebex.client.mine.info;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

/**
 * what 1 closes the dialog carried in msg.obj if it is still showing. Used by the family and
 * classmate screens to close their success dialog after two seconds.
 */
final class InfoDialogHandler extends Handler {

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            Dialog dialog = (Dialog) msg.obj;
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            break;
        }
    }
}
