/*
 * A click listener that only dismisses the PopupWindow it was built with. The stored
 * LoanRefundActivity is not used by onClick.
 */
package com.peldebex.client.loan;

import android.view.View;
import android.widget.PopupWindow;

/**
* 关闭弹窗
*/
final class PopupDismissListener implements android.view.View.OnClickListener {
	final LoanRefundActivity activity;
	private final PopupWindow popupWindow;

	PopupDismissListener(LoanRefundActivity loanRefundActivity,
			PopupWindow window) {
		activity = loanRefundActivity;
		popupWindow = window;
	}

	@Override
	public final void onClick(View view) {
		popupWindow.dismiss();
	}
}
