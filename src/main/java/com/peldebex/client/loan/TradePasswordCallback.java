/*
 * Handles the response to a request from LoanTypeActivity. On errorCode 0 it passes the loan type,
 * purpose and amount given at construction, together with the activity's trueName and leaveTime,
 * in a Bundle to LoanRefundActivity and finishes the current activity. Any other errorCode shows a
 * fixed toast and the user stays on the screen.
 */
package com.peldebex.client.loan;

import android.os.Bundle;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.BaseResponse;

final class TradePasswordCallback implements ResultCallback {
    final LoanTypeActivity activity;
    private final String amount;
    private final String loanType;
    private final String purpose;

    TradePasswordCallback(LoanTypeActivity activity, String loanType, String purpose, String amount) {
        this.activity = activity;
        this.loanType = loanType;
        this.purpose = purpose;
        this.amount = amount;
    }

    @Override
    public final void onResult(Object result, String raw) {
        BaseResponse baseResponse = (BaseResponse) result;
        // The progress indicator is dismissed before any check, so it closes on every outcome,
        // including a null result, which otherwise does nothing.
        activity.dismissProgress();
        if (baseResponse != null)
            if (baseResponse.errorCode == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("type", loanType);
                bundle.putString("yongtu", purpose);
                bundle.putString("jine", amount);
                // trueName is set by PersonInfoCallback; if that response has not arrived, this
                // sends whatever value the field held before.
                bundle.putString("user_true", activity.trueName);
                // This is the year-month-30 string set by PersonInfoCallback. If that callback has
                // not run, leaveTime holds whatever it held before.
                bundle.putString("leave_time", activity.leaveTime);
                activity.openActivity(com.peldebex.client.loan.LoanRefundActivity.class, bundle);
                activity.finish();
            } else {
                activity.showToast("\u4EA4\u6613\u5BC6\u7801\u4E0D\u6B63\u786E\uFF01");
            }
    }
}
