/*
 * Handles the empty-list dialog's button: it dismisses the dialog first and then finishes the
 * activity, so confirming the empty notice closes the screen.
 */
package com.peldebex.client.mine.collect;

import android.app.AlertDialog;
import android.view.View;

final class EmptyDialogClickListener implements View.OnClickListener {

    final CollectActivity activity;

    private final AlertDialog dialog;

    EmptyDialogClickListener(CollectActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        this.dialog.dismiss();
        activity.finish();
    }

}
