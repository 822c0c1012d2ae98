/*
 * Handles the reply to an order submission on the pay-method screen. It always hides the progress
 * indicator first. On errorCode 0 it logs a submit_orders event labelled with orderTitle, shows a
 * toast and posts handler message 1 two seconds later; any other code calls onSubmitFailed and
 * toasts the server message.
 */
package com.peldebex.client.goods;

import com.baidu.mobstat.StatService;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.BaseResponse;

final class ChoicePayMethodSubmitCallback implements ResultCallback {
    final ChoicePayMethodActivity activity;

    ChoicePayMethodSubmitCallback(ChoicePayMethodActivity choicePayMethodActivity) {
        this.activity = choicePayMethodActivity;
    }

    @Override
    public final void onResult(Object response, String raw) {
        BaseResponse baseResponse = (BaseResponse) response;
        this.activity.dismissProgress();
        // A null reply stops here, after only the progress indicator has been hidden.
        if (baseResponse != null) {
            if (baseResponse.errorCode == 0) {
                StatService.onEvent(this.activity, "submit_orders", this.activity.orderTitle, 1);
                this.activity.showToast("订单提交成功!");
                this.activity.handler.sendEmptyMessageDelayed(1, 2000);
                return;
            }
            this.activity.onSubmitFailed();
            this.activity.showToast(baseResponse.message);
        }
    }
}
