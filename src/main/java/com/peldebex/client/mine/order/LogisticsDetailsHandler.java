/*
 * Maps LogisticsDetailsActivity messages to UI work: 1 stops the refresh spinner, 2 shows a
 * load-more toast, 3 binds the header and 4 the logistics list, the last two posted by
 * LogisticsDataCallback; other codes are ignored.
 */
package com.peldebex.client.mine.order;

import android.os.Handler;
import android.os.Message;

final class LogisticsDetailsHandler extends Handler {

		final LogisticsDetailsActivity activity;

		LogisticsDetailsHandler(LogisticsDetailsActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				activity.refreshLayout.setRefreshing(false);
				break;
			case 2:
				activity.showToast("加载更多列表成功！");
				break;
			case 3:
				activity.bindHeader();
				break;
			case 4:
				activity.bindLogistics();
				break;
			default:
				break;
			}
		}
	}
