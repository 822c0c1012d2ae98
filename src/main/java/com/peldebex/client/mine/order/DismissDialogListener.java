/*
 * Click handler that dismisses the alert dialog given at construction, whichever view was clicked;
 * the order screen reference is only kept.
 */
package com.peldebex.client.mine.order;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	DismissDialogListener(OrderActivity orderActivity, AlertDialog dialog) {
		this.activity = orderActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}

	private final OrderActivity activity;
	private final AlertDialog dialog;
}
