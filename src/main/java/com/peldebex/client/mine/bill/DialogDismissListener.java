/*
 * Click listener for the empty-bill dialog's positive button. Since that dialog is not cancelable,
 * this dismiss is the only way to close it.
 */
package com.peldebex.client.mine.bill;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    final BillActivity activity;
    private final AlertDialog dialog;

    DialogDismissListener(BillActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
	public final void onClick(View view) {
        dialog.dismiss();
    }
}
