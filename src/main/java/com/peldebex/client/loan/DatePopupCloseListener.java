/*
 * Click handler that dismisses the PopupWindow it was built with, whatever view was clicked, and
 * does nothing else.
 */
package com.peldebex.client.loan;

import android.view.View;
import android.widget.PopupWindow;

final class DatePopupCloseListener implements View.OnClickListener {
    final LoanRefundActivity activity;
    private final PopupWindow popupWindow;

    DatePopupCloseListener(LoanRefundActivity activity, PopupWindow window) {
        this.activity = activity;
        popupWindow = window;
    }

    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
    }
}
