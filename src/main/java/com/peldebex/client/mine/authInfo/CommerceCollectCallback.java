package com.peldebex.client.mine.authInfo;

import com.peldebex.client.mine.authInfo.api.JuxinliListener;

/**
 * 接口回调处理
 */
final class CommerceCollectCallback implements JuxinliListener {
    final CommerceHandler parentHandler;

    CommerceCollectCallback(CommerceHandler parentHandler) {
        this.parentHandler = parentHandler;
    }

    @Override
    public final void onResult(String message) {
        // Stores the collect reply in collectReply before posting 5, which parses that field.
        parentHandler.activity.collectReply = message;
        parentHandler.activity.handler.sendEmptyMessage(5);
    }
}
