/*
 * Button handler for a message dialog in AuthInfoIndexActivity. It closes the dialog, opens
 * InfoActivity when the text mentions basic info, and finishes the activity in every case.
 */
package com.peldebex.client.mine.authInfo;

import android.app.AlertDialog;
import android.view.View;

import com.peldebex.client.mine.info.InfoActivity;

/**
 * 完善基本信息对话框
 */
final class AuthInfoDialogListener implements View.OnClickListener {
    final AuthInfoIndexActivity activity;
    private final AlertDialog dialog;
    private final String text;

    AuthInfoDialogListener(AuthInfoIndexActivity activity, AlertDialog dialog, String text) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The prompt "请先完善基本信息！" contains this substring, so it leads to InfoActivity. Other texts
        // only close the screen.
        if (text.contains("基本信息")) {
            activity.openActivity(InfoActivity.class);
        }
        activity.finish();
    }
}
