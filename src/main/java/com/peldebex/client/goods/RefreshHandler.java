/*
 * Ends the pull-to-refresh spinner when message 1 arrives; any other message is ignored.
 */
package com.peldebex.client.goods;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 ends a pull to refresh.
 */
final class RefreshHandler extends Handler {
	final GoodsActivity activity;

	RefreshHandler(GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				this.activity.refreshLayout.setRefreshing(false);
				break;
			default:
				break;
		}
	}
}
