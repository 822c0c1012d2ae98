/*
 * Updates the juxinli prefs flag only when the reply is non-null, has errorCode 0 and carries
 * data; any other reply leaves the stored flag as it was. No view of InfoActivity is touched.
 */
package com.peldebex.client.mine.info;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.mine.authInfo.model.JuxinliResponse;

/**
 * Stores in prefs whether juxinli_zt equals "1".
 */
final class JuxinliStatusCallback implements ResultCallback {
    final InfoActivity activity;

    JuxinliStatusCallback(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        JuxinliResponse juxinliResponse = (JuxinliResponse) result;
        if (juxinliResponse != null && juxinliResponse.errorCode == 0 && juxinliResponse.data != null)
            PrefsHelper.setJuxinliData("1".equals(juxinliResponse.data.juxinli_zt));
    }
}
