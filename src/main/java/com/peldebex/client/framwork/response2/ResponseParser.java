/*
 * Contract for turning a raw reply string into a BaseResponse.
 */
package com.peldebex.client.framwork.response2;

import com.peldebex.client.framwork.response.BaseResponse;

public abstract class ResponseParser {

	public abstract BaseResponse parse(String json);

}
