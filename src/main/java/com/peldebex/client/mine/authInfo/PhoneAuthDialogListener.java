package com.peldebex.client.mine.authInfo;

import android.app.AlertDialog;
import android.view.View;

/**
 * 运营商认证对话框
 */
final class PhoneAuthDialogListener implements View.OnClickListener {
    final PhoneAuthActivity activity;
    private final AlertDialog dialog;

    PhoneAuthDialogListener(PhoneAuthActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Closes the dialog first, then lets the next submit tap send a request again.
        dialog.dismiss();
        PhoneAuthActivity.allowSubmit(activity);
    }
}
