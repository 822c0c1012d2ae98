package com.peldebex.client.mine.authInfo;

import com.peldebex.client.mine.authInfo.api.JuxinliListener;

/**
 * 接口回调处理
 */
final class CommerceAccountCallback implements JuxinliListener {
    final CommerceActivity activity;

    CommerceAccountCallback(CommerceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String message) {
        // Stores the reply in attestationReply before posting 2, which parses that field.
        activity.attestationReply = message;
        activity.handler.sendEmptyMessage(2);
    }
}
