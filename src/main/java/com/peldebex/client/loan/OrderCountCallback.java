package com.peldebex.client.loan;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.goods.model.OrderStatusResponse;

/**
 * Loads the order count and only then wires up the submit button.
 */
final class OrderCountCallback implements ResultCallback {
    final LoanTypeActivity activity;

    OrderCountCallback(LoanTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        OrderStatusResponse orderStatusResponse = (OrderStatusResponse) result;
        activity.dismissProgress();
        if (orderStatusResponse != null && orderStatusResponse.errorCode == 0) {
            activity.orderCount = orderStatusResponse.data.orderNum;
            // Submit gets its listener here only after a successful response has set orderCount.
            activity.submitButton.setOnClickListener(activity);
        }
    }
}
