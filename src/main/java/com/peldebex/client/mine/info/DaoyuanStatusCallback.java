/*
 * Handles a classmate-info reply for InfoActivity. It only writes a stored preference and changes
 * no view.
 */
package com.peldebex.client.mine.info;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.SchoolmateResponse;

/**
 * Sets the student-info flag in prefs from the counsellor name.
 */
final class DaoyuanStatusCallback implements ResultCallback {
    final InfoActivity activity;

    DaoyuanStatusCallback(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        SchoolmateResponse schoolmateResponse = (SchoolmateResponse) result;
        // A null reply, a nonzero code or missing data leave the stored flag as it was; a blank
        // name stores false and any other name stores true.
        if (schoolmateResponse != null && schoolmateResponse.errorCode == 0 && schoolmateResponse.data != null)
            PrefsHelper.setInfoStudent(!StringUtils.isBlank(schoolmateResponse.data.daoyuanxingming));
    }
}
