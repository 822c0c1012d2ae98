/*
 * Handles the server's reply to a contract sign submission on the pact screen. The progress
 * indicator is closed on every reply, and a null response stops there. Error code 0 sets a result
 * by product type and finishes the screen, so a caller that started it for a result gets that
 * code; any other code shows the server message and keeps the screen open.
 */
package com.peldebex.client.mine.order;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.SubBaseResponse;

final class PactSignCallback implements ResultCallback {
	PactSignCallback(OrderPactActivity activity, String productType) {
		this.activity = activity;
		this.productType = productType;
	}

	@Override
	public final void onResult(Object response, String raw) {

		SubBaseResponse baseResponse = (SubBaseResponse) response;
		this.activity.dismissProgress();
		if (baseResponse != null) {
			if (baseResponse.errorCode == 0) {
				// "geinihua" sets result 121 and "peldebex" sets 120, both matched
				// case-insensitively. Any other type finishes with no result code set.
				if (this.productType.equalsIgnoreCase("geinihua"))
					this.activity.setResult(121);
				if (productType.equalsIgnoreCase("peldebex"))
					this.activity.setResult(120);
				
				this.activity.finish();
			} else {
				this.activity.showMessageDialog(baseResponse.message);
			}
		}
	}

	private final OrderPactActivity activity;
	private final String productType;
}
