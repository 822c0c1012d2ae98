/*
 * Sets the Juxinli data flag in the activity's dataManager to true when the reply is non-null with
 * errorCode 0. A null reply or any other code leaves the flag unchanged and shows nothing.
 */
package com.peldebex.client.mine.authInfo;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.authInfo.model.JuxinliResponse;

/**
 * 设置聚信力已认证标记
 */
final class CommerceSuccessCallback implements ResultCallback {
    final CommerceActivity activity;

    CommerceSuccessCallback(CommerceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object responseObject, String originalMsg) {
        JuxinliResponse juxinliResponse = (JuxinliResponse) responseObject;
        if (juxinliResponse != null) {
            if (juxinliResponse.errorCode == 0) {
                activity.dataManager.setJuxinliData(true);
            }
        }
    }
}
