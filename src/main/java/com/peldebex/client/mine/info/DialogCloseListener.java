package com.peldebex.client.mine.info;

import android.app.AlertDialog;
import android.view.View;

/**
 * Confirm button of the "请先完善基本信息！" dialog: closes it, opens the personal info screen and
 * finishes the bank card screen.
 */
final class DialogCloseListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final BindBankActivity activity;

    DialogCloseListener(BindBankActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.openActivity(InfoPersonActivity.class);
        activity.finish();
    }
}
