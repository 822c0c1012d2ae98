/*
 * Waits 200 ms, then posts what 10043 with the view through the owner's handler. The view is
 * therefore made clickable again on the handler's thread, not this one.
 */
package com.peldebex.client.framwork.util;

import android.os.Message;
import android.view.View;

final class EnableViewThread extends Thread {
	final ViewClickDelayer owner;
	private final View view;

	 EnableViewThread(ViewClickDelayer owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			sleep(200L);
			Message message = new Message();
			message.what = 10043;
			message.obj = view;
			owner.handler.sendMessage(message);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
