/*
 * Runs OrderActivity's delayed messages: 1, posted a second after a pull refresh, stops the
 * spinner; 2 shows a load-more toast; 3, posted two seconds after showToastDialog, closes the
 * loading dialog if it still shows.
 */
package com.peldebex.client.mine.order;

import android.os.Handler;
import android.os.Message;

final class OrderActivityHandler extends Handler {

		final OrderActivity activity;

		OrderActivityHandler(OrderActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				activity.swipeRefreshLayout.setRefreshing(false);
				break;
			case 2:
				activity.showToast("加载更多列表成功！");
				break;
			case 3:
				if (activity.loadingDialog != null
						&& activity.loadingDialog.isShowing()) {
					activity.loadingDialog.dismiss();
				}
				break;
			default:
				break;
			}
		}
	}
