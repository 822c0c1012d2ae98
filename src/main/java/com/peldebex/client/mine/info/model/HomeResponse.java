/*
 * Wraps one HomeInfo with the inherited errorCode and message; HomeResponseParser sets data only
 * when the JSON parses to an object.
 */
package com.peldebex.client.mine.info.model;

import com.peldebex.client.framwork.response.BaseResponse;

/**
 * 家庭信息Response
 * 
 */
public final class HomeResponse extends BaseResponse {

	public HomeInfo data;

	@Override
	public final String toString() {
		return "UseroriginResponse [data=" + data + "]";
	}

}
