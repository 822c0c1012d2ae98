/*
 * Background thread that turns a tab index into a handler message: 0 posts what 1, 1 posts what 2,
 * and any other index posts nothing.
 */
package com.peldebex.client.help;

import android.os.Message;

final class TabLoadThread extends Thread {
	private final int tabIndex;
	final HelpActivity activity;

	TabLoadThread(HelpActivity activity, int tabIndex) {
		this.activity = activity;
		this.tabIndex = tabIndex;
	}

	@Override
	public final void run() {
		switch (tabIndex) {
		case 0:
			// 切换更新的内容
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
			break;
		case 1:
			// 切换更新的内容
			Message msg2 = new Message();
			msg2.what = 2;
			activity.handler.sendMessage(msg2);
			break;
		}
	}

}
