package com.peldebex.client.mine.authInfo;

import com.peldebex.client.mine.authInfo.api.JuxinliListener;

/**
 * 接口回调处理
 */
final class PhoneAuthTokenCallback implements JuxinliListener {
    final PhoneAuthHandler parentHandler;

    PhoneAuthTokenCallback(PhoneAuthHandler parentHandler) {
        this.parentHandler = parentHandler;
    }

    @Override
    public final void onResult(String message) {
        // Stores the collect reply in lastMessage before posting 5, which parses that field.
        parentHandler.activity.lastMessage = message;
        parentHandler.activity.handler.sendEmptyMessage(5);
    }
}
