/*
 * Closes the given message dialog when its button is clicked; the activity stays as it is.
 */
package com.peldebex.client.goods;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the message dialog only; the screen stays.
 */
final class DialogDismissListener implements View.OnClickListener {
    final GoodsDetailActivity activity;
    private final AlertDialog dialog;

    DialogDismissListener(GoodsDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
