/*
 * Pact-screen counterpart of the order screen's contract-mail callback: it closes the progress
 * indicator, then shows a success dialog on error code 0 and a failure toast on other codes; a
 * null response shows nothing.
 */
package com.peldebex.client.mine.order;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.SubBaseResponse;

final class SendContractCallback implements ResultCallback {
	SendContractCallback(OrderPactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object response, String raw) {

		SubBaseResponse baseResponse = (SubBaseResponse) response;
		this.activity.dismissProgress();
		if (baseResponse != null) {
			if (baseResponse.errorCode == 0) {
			    this.activity.showToastDialog("合同发送成功！");
			} else {
			    this.activity.showToast("合同发送失败，确认QQ邮箱有效");
			}
		}
	}

	private final OrderPactActivity activity;
}
