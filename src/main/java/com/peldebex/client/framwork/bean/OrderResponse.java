package com.peldebex.client.framwork.bean;

import com.peldebex.client.framwork.response.BaseResponse;

/**
 * Reply to a loan order submission.
 */
public final class OrderResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

}
