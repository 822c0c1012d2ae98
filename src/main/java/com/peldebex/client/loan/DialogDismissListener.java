/*
 * A click listener that only dismisses the AlertDialog it was built with. The stored
 * LoanRefundActivity is not used by onClick.
 */
package com.peldebex.client.loan;

import android.app.AlertDialog;
import android.view.View;

/**
* 关闭对话框
*/
final class DialogDismissListener implements android.view.View.OnClickListener {
	final LoanRefundActivity activity;
	private final AlertDialog dialog;

	DialogDismissListener(LoanRefundActivity loanRefundActivity,
			AlertDialog alertDialog) {
		activity = loanRefundActivity;
		dialog = alertDialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
