/*
 * Carries the ProveInfo items built by ProveResponseParser in a raw List; data is null when the
 * JSON has no items array.
 */
package com.peldebex.client.mine.info.model;

import com.peldebex.client.framwork.response.BaseResponse;

import java.util.List;

/**
 * 证明材料Response
 * 
 */
public final class ProveResponse extends BaseResponse {

	public List data;

	@Override
	public final String toString() {
		return "ProveResponse [data=" + data + "]";
	}

}
