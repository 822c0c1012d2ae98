package com.peldebex.client.loan;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.goods.model.OrderStatusResponse;

/**
* 获取额度与订单数量、订单状态
*/
final class LoanInfoCallback implements ResultCallback {
	final LoanRefundActivity activity;

	LoanInfoCallback(LoanRefundActivity loanRefundActivity) {
		activity = loanRefundActivity;
	}

	@Override
	public final void onResult(Object result, String raw) {
		OrderStatusResponse orderStatusResponse = (OrderStatusResponse) result;
		if (orderStatusResponse != null) {
			if (orderStatusResponse.errorCode == 0) {
				activity.orderCount = orderStatusResponse.data.orderNum;
				// The click listener is attached only after a successful response, so submission
				// depends on orderCount being loaded.
				activity.submitButton.setOnClickListener(activity);
			}
		}
	}
}
