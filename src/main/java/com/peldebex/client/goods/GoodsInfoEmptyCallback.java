/*
 * Ignores both the parsed reply and its raw text, so a request given this callback has no effect
 * on the screen whatever it returns.
 */
package com.peldebex.client.goods;

import com.peldebex.client.framwork.net.ResultCallback;

final class GoodsInfoEmptyCallback implements ResultCallback {
    final GoodsInfoActivity activity;

    GoodsInfoEmptyCallback(GoodsInfoActivity goodsInfoActivity) {
        this.activity = goodsInfoActivity;
    }

    @Override
    public final void onResult(Object response, String raw) {
    }
}
