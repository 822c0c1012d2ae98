package com.peldebex.client.framwork.net;

/**
 * Called on the UI thread when a request finishes. response is the parsed reply, or null when
 * there was no usable reply; raw is the reply text, or null on failure.
 */
public interface ResultCallback {

	void onResult(Object response, String raw);

}
