/*
 * Handles the server's reply to a contract-mail request from the order screen: the progress
 * indicator is closed first, then error code 0 shows a success dialog and any other code a toast.
 */
package com.peldebex.client.mine.order;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.SubBaseResponse;

final class ContractSendCallback implements ResultCallback {
	ContractSendCallback(OrderActivity orderActivity) {
		this.activity = orderActivity;
	}

	@Override
	public final void onResult(Object response, String raw) {
		SubBaseResponse baseResponse = (SubBaseResponse) response;
		this.activity.dismissProgress();
		// A null response ends here, after the progress is closed, with no message shown.
		if (baseResponse != null) {
			if (baseResponse.errorCode == 0)
				this.activity.showToastDialog("合同发送成功！");
			else
				this.activity.showToast("合同发送失败，确认QQ邮箱有效");
		}
	}

	private final OrderActivity activity;
}
