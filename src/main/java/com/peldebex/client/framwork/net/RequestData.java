package com.peldebex.client.framwork.net;

import java.util.Map;

import com.peldebex.client.framwork.response2.ResponseParser;

/**
 * One request: its address, its form parameters (a null value is not sent) and the parser that
 * turns the reply into the response the callback expects.
 */
public final class RequestData {

	private final RequestOption option;
	private final Map<String, String> params;
	private final ResponseParser parser;

	public RequestData(RequestOption option, Map<String, String> params, ResponseParser parser) {
		this.option = option;
		this.params = params;
		this.parser = parser;
	}

	public final RequestOption getOption() {
		return option;
	}

	public final Map<String, String> getParams() {
		return params;
	}

	public final ResponseParser getParser() {
		return parser;
	}

}
