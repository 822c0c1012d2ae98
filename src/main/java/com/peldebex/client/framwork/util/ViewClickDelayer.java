/*
 * Blocks repeated taps: the view is made unclickable, and an EnableViewThread restores it 200 ms
 * later through the handler.
 */
package com.peldebex.client.framwork.util;

import android.os.Handler;
import android.view.View;

public final class ViewClickDelayer {

	/**
	 * Created along with the object, so the handler binds to the constructing thread's Looper,
	 * which must exist.
	 */
	final Handler handler = new DelayHandler(this);

	/**
	 * 点击后屏蔽0.2s
	 * 
	 * @param view
	 *            View
	 */
	public final void disableTemporarily(final View view) {
		view.setClickable(false);
		new EnableViewThread(this, view).start();
	}

}
