/*
 * Sends the personal info once the user confirms.
 */
package com.peldebex.client.mine.info;

import android.content.DialogInterface;

/**
 * "确认" in the submit confirmation dialog.
 */
final class InfoPersonDialogClickListener implements DialogInterface.OnClickListener {
    final InfoPersonActivity activity;

    InfoPersonDialogClickListener(InfoPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is not checked, so any button given this listener submits.
        activity.submitInfo();
    }
}
