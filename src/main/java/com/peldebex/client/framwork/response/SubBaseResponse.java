package com.peldebex.client.framwork.response;

/**
 * Status-only reply made by JsonResponseParser.
 */
public class SubBaseResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

}
