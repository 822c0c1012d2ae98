/*
 * Fetches the public IP through NetworkUtils off the main thread, then stores it in preferences
 * back on the main thread. A blank or null result leaves any address already stored unchanged.
 */
package com.peldebex.client.home;

import android.os.AsyncTask;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringUtils;

final class PublicIpTask extends AsyncTask {

    final HomeActivity activity;

    PublicIpTask(HomeActivity activity) {
        this.activity = activity;
    }

    protected final Object doInBackground(Object... params) {
        return NetworkUtils.getPublicIp();
    }

    @Override
    protected final void onPostExecute(Object result) {
        String ip = (String) result;
        super.onPostExecute(ip);
        if (StringUtils.isNotBlank(ip)) {
            PrefsHelper.getInstance().setIpAddress(ip);
        }
    }
}
