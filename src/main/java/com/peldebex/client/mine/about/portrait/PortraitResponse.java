/*
 * BaseResponse carrying the parsed portrait data, which PortraitResponseParser leaves null when
 * the body does not parse to an object.
 */
package com.peldebex.client.mine.about.portrait;

import com.peldebex.client.framwork.response.BaseResponse;

public final class PortraitResponse extends BaseResponse {
	public PortraitData data;

	@Override
	public final String toString() {
		return "PortraitResponse [data=" + data + "]";
	}
}
