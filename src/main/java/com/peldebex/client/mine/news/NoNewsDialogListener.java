package com.peldebex.client.mine.news;

import android.app.AlertDialog;
import android.view.View;

/**
 * OK button of the empty-messages dialog. It dismisses the dialog first so its window is not left
 * attached to the finishing activity.
 */
final class NoNewsDialogListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final NewsActivity activity;

    NoNewsDialogListener(NewsActivity activityVal, AlertDialog dialogVal) {
        activity = activityVal;
        dialog = dialogVal;
    }

    @Override
    public final void onClick(View paramView) {
        dialog.dismiss();
        activity.finish();
    }
}
