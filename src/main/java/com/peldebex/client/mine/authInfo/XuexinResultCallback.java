/*
 * Handles the Xuexin authorization reply. It hides progress, shows a success message dialog for
 * errorCode 0 and a toast with the server's message for any other code. A null reply only hides
 * progress.
 */
package com.peldebex.client.mine.authInfo;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.SubBaseResponse;

/**
 * 学信结果回调
 */
final class XuexinResultCallback implements ResultCallback {
    final XuexinActivity activity;

    XuexinResultCallback(XuexinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object responseObject, String originalMsg) {
        SubBaseResponse subBaseResponse = (SubBaseResponse) responseObject;
        // Dismissed before the null check, so the indicator closes even when no reply object
        // arrives.
        activity.dismissProgress();
        if (subBaseResponse != null) {
            if (subBaseResponse.errorCode == 0) {
                activity.showMessageDialog("认证成功！");
            } else {
                activity.showToast(subBaseResponse.message);
            }
        }
    }
}
