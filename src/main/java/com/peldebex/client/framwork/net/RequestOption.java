/*
 * Holds the full address AsyncTaskRunner posts to, fixed at construction.
 */
package com.peldebex.client.framwork.net;

/**
 * Where a request goes.
 */
public final class RequestOption {

	private final String url;

	public RequestOption(String url) {
		this.url = url;
	}

	public final String getUrl() {
		return url;
	}

}
