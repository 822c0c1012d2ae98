/*
 * Stores in preferences whether schoolmate info is complete, judged only by whether
 * daoyuanxingming in the SchoolmateResponse is non-blank.
 */
package com.peldebex.client.loan;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.SchoolmateResponse;

final class StudentInfoCallback implements ResultCallback {
    final LoanTypeActivity activity;

    StudentInfoCallback(LoanTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        SchoolmateResponse schoolmateResponse = (SchoolmateResponse) result;
        // A null result, a nonzero errorCode or null data skips the update, leaving the previously
        // stored flag as it was.
        if (schoolmateResponse != null && schoolmateResponse.errorCode == 0 && schoolmateResponse.data != null)
            if (StringUtils.isBlank(schoolmateResponse.data.daoyuanxingming))
                PrefsHelper.setInfoStudent(false);
            else
                PrefsHelper.setInfoStudent(true);
    }
}
