/*
 * Turns the JuxinliResponse from a request made by LoanTypeActivity into one boolean preference:
 * true when juxinli_zt equals "1".
 */
package com.peldebex.client.loan;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.authInfo.model.JuxinliResponse;

final class CreditReportCallback implements ResultCallback {
    final LoanTypeActivity activity;

    CreditReportCallback(LoanTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        JuxinliResponse juxinliResponse = (JuxinliResponse) result;
        // A null result, a nonzero errorCode or null data leaves the stored flag untouched; any
        // other juxinli_zt, null included, stores false.
        if (juxinliResponse != null && juxinliResponse.errorCode == 0 && juxinliResponse.data != null)
            if ("1".equals(juxinliResponse.data.juxinli_zt))
                PrefsHelper.setJuxinliData(true);
            else
                PrefsHelper.setJuxinliData(false);
    }
}
