/*
 * Clears the activity's exiting flag when the delayed message from the first back press arrives,
 * closing the two-second exit window.
 */
package com.peldebex.client;

import android.os.Handler;
import android.os.Message;

final class MainTabHandler extends Handler {
	final MainTabActivity activity;

	MainTabHandler(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.activity.exiting = false;
	}
}
