/*
 * Handles a native-place reply for InfoActivity. It only writes a stored preference and changes no
 * view.
 */
package com.peldebex.client.mine.info;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.HomeResponse;

/**
 * Sets the home-info flag in prefs from guanxi1.
 */
final class GuanxiStatusCallback implements ResultCallback {
    final InfoActivity activity;

    GuanxiStatusCallback(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        HomeResponse homeResponse = (HomeResponse) result;
        // Only a reply with code 0 and data changes the flag: a blank guanxi1 stores false, and
        // any other value stores true.
        if (homeResponse != null && homeResponse.errorCode == 0 && homeResponse.data != null)
            PrefsHelper.setInfoHome(!StringUtils.isBlank(homeResponse.data.guanxi1));
    }
}
