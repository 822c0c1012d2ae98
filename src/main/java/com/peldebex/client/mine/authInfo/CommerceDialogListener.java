package com.peldebex.client.mine.authInfo;

import android.app.AlertDialog;
import android.view.View;

/**
 * 电商认证对话框处理器
 */
final class CommerceDialogListener implements View.OnClickListener {
    final CommerceActivity activity;
    private final AlertDialog dialog;

    CommerceDialogListener(CommerceActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Closes the dialog first, then lets the next submit tap send a request again.
        dialog.dismiss();
        CommerceActivity.allowSubmit(activity);
    }
}
