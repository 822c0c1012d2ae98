package com.peldebex.client.loan;

import com.baidu.mobstat.StatService;
import com.peldebex.client.framwork.bean.OrderResponse;
import com.peldebex.client.framwork.net.ResultCallback;

/**
* 提交订单回调
*/
final class SubmitOrderCallback implements ResultCallback {
	final LoanRefundActivity activity;
	private final String loanAmount;

	SubmitOrderCallback(LoanRefundActivity loanRefundActivity, String amount) {
		activity = loanRefundActivity;
		loanAmount = amount;
	}

	@Override
	public final void onResult(Object result, String raw) {
		OrderResponse response = (OrderResponse) result;
		activity.dismissProgress();
		if (response != null) {
			if (response.errorCode == 0) {
				// resetSubmit runs on success and on error alike. A null response skips it.
				LoanRefundActivity.resetSubmit(activity);
				// The event label joins the user's real name and the loan amount. For example, name
				// A and amount X give "A: 借款X".
				StatService.onEvent(activity, "submit_orders",
						(new StringBuilder()).append(activity.userTrueName).append(": 借款")
								.append(loanAmount).toString(), 1);
				// finish() follows, so this screen does not stay on the back stack.
				activity.openActivity(LoanSuccessActivity.class);
				// 提交成功后跳转到提交成功界面
				activity.finish();
			} else {
				LoanRefundActivity.resetSubmit(activity);
				activity.showToast(response.message);
			}
		}
	}
}
