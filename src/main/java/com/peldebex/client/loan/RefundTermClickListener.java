/*
 * Click handler for the confirm button in LoanRefundActivity's term popup. For a logged-in user it
 * writes selectedPeriod plus a fixed suffix into monthSelectText and closes the popup only when
 * DateUtils reports leaveTime after endDate; otherwise a fixed toast shows. A user who is not
 * logged in gets the popup closed and LoginActivity opened.
 */
package com.peldebex.client.loan;

import android.view.View;
import android.widget.PopupWindow;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.DateUtils;

final class RefundTermClickListener implements View.OnClickListener {
    final LoanRefundActivity activity;
    private final PopupWindow popupWindow;

    RefundTermClickListener(LoanRefundActivity activity, PopupWindow window) {
        this.activity = activity;
        popupWindow = window;
    }

    @Override
    public final void onClick(View v) {
        if (PrefsHelper.isLoginIslogin()) {
            // The label is set before the date check, so it changes even when the popup stays
            // open.
            activity.monthSelectText.setText((new StringBuilder(String.valueOf(activity.selectedPeriod))).append("\u4E2A\u6708").toString());
            // The popup stays open with a toast unless leaveTime falls after endDate.
            if (DateUtils.isDateAfter(activity.leaveTime, activity.endDate)) {
                popupWindow.dismiss();
                return;
            } else {
                activity.showToast("\u4E0D\u5728\u6709\u6548\u65F6\u95F4\u5185\uFF01");
                return;
            }
        } else {
            popupWindow.dismiss();
            activity.openActivity(com.peldebex.client.login.LoginActivity.class);
            return;
        }
    }
}
