package com.peldebex.client.mine.authInfo;

import com.peldebex.client.mine.authInfo.api.JuxinliListener;

/**
 * 保存返回结果并通知处理器
 */
final class AuthInfoTokenCallback implements JuxinliListener {
    final AuthInfoIndexActivity activity;

    AuthInfoTokenCallback(AuthInfoIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String message) {
        activity.dismissProgress();
        // Sets tokenReply before posting message 1, so the handler reads the new value.
        activity.tokenReply = message;
        activity.handler.sendEmptyMessage(1);
    }
}
