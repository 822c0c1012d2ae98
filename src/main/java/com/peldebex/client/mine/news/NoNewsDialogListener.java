/*
 * OK-button handler of NewsActivity's empty-state dialog: it dismisses the dialog and then
 * finishes the activity, so an empty result closes the screen.
 */
package com.peldebex.client.mine.news;

import android.app.AlertDialog;
import android.view.View;

final class NoNewsDialogListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final NewsActivity activity;

    NoNewsDialogListener(NewsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
