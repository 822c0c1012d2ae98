/*
 * Holds one shared Volley RequestQueue. initialize creates or replaces it, and getRequestQueue
 * throws IllegalStateException until initialize has run.
 */
package com.peldebex.client.network.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class RequestManager {

	private static RequestQueue requestQueue;

	public static RequestQueue getRequestQueue() {
		if (requestQueue != null) {
			return requestQueue;
		} else {
			throw new IllegalStateException("RequestQueue not initialized");
		}
	}

	/**
	 * 初始化.
	 * 
	 * @param context
	 *            ApplicationContext
	 */
	public static void initialize(Context context) {
		requestQueue = Volley.newRequestQueue(context);
	}

	/**
	 * Cancels every queued request tagged with tag.
	 */
	public static void cancelRequests(Object tag) {
		requestQueue.cancelAll(tag);
	}
}
