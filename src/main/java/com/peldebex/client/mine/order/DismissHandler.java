/*
 * Closes the pact screen's loading dialog when a message with what equal to 1 arrives, but only if
 * the dialog exists and is showing; every other message code is ignored.
 */
package com.peldebex.client.mine.order;

import android.os.Handler;
import android.os.Message;

final class DismissHandler extends Handler {
	DismissHandler(OrderPactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing())
				this.activity.loadingDialog.dismiss();
			break;
		}
	}

	private final OrderPactActivity activity;
}
