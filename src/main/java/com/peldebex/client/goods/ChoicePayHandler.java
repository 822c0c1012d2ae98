/*
 * Handles message 1 for ChoicePayMethodActivity. It calls onPayFinished, opens OrderActivity with
 * order_type 0 and then finishes the payment screen. Any other message code is ignored.
 */
package com.peldebex.client.goods;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.peldebex.client.mine.order.OrderActivity;

final class ChoicePayHandler extends Handler {
    final ChoicePayMethodActivity activity;

    ChoicePayHandler(ChoicePayMethodActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
        case 1:
            // 跳转到订单列表
            this.activity.onPayFinished();
            final Bundle bundle = new Bundle();
            bundle.putInt("order_type", 0);
            this.activity.openActivity(OrderActivity.class, bundle);
            this.activity.finish();
            break;
        }
    }
}
