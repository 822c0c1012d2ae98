/*
 * Turns a JSON upload reply into an UploadResponse, mapping zt to errorCode and message to
 * message. A missing zt reads as 0 through getIntValue.
 */
package com.peldebex.client.framwork.upload;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;

public final class UploadResponseParser extends ResponseParser {
	public static UploadResponse parseResponse(String content) {
		UploadResponse response = new UploadResponse();
		JSONObject jsonObject = JSONObject.parseObject(content);
		response.errorCode = jsonObject.getIntValue("zt");
		response.message = jsonObject.getString("message");
		return response;
	}

	@Override
	public BaseResponse parse(String content) {
		// Delegates, so the static call and the ResponseParser call give the same result.
		return parseResponse(content);
	}
}
