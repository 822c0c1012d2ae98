/*
 * Restores a view's state on the thread whose Looper the handler was created on. A message with
 * what 10043 makes msg.obj clickable again, 10044 re-enables it, and other codes are ignored.
 */
package com.peldebex.client.framwork.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DelayHandler extends Handler {
	final ViewClickDelayer owner;

	 DelayHandler(ViewClickDelayer owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10043:// 恢复可点击
			((View) msg.obj).setClickable(true);
			break;
		case 10044:// 恢复可用
			((View) msg.obj).setEnabled(true);
			break;
		default:
			break;
		}
	}
}
