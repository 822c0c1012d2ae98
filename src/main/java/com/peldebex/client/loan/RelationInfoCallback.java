/*
 * Stores in preferences whether home info is complete, judged only by whether guanxi1 in the
 * HomeResponse is non-blank.
 */
package com.peldebex.client.loan;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.HomeResponse;

final class RelationInfoCallback implements ResultCallback {
    final LoanTypeActivity activity;

    RelationInfoCallback(LoanTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        HomeResponse homeResponse = (HomeResponse) result;
        // A null result, a nonzero errorCode or null data skips the update, so the earlier stored
        // flag stays.
        if (homeResponse != null && homeResponse.errorCode == 0 && homeResponse.data != null)
            if (StringUtils.isBlank(homeResponse.data.guanxi1))
                PrefsHelper.setInfoHome(false);
            else
                PrefsHelper.setInfoHome(true);
    }
}
