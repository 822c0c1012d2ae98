package com.peldebex.client.framwork.upload;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;

public final class UploadResponseParser extends ResponseParser {
	public static UploadResponse parseResponse(String content) {
		UploadResponse upLoadingImageResponse = new UploadResponse();
		JSONObject jsonObject = JSONObject.parseObject(content);
		// The server's "zt" key is stored as errorCode. getIntValue gives 0 when it is missing,
		// and callers treat 0 as failure.
		upLoadingImageResponse.errorCode = jsonObject.getIntValue("zt");
		upLoadingImageResponse.message = jsonObject.getString("message");
		return upLoadingImageResponse;
	}

	@Override
	public BaseResponse parse(String content) {
		return parseResponse(content);
	}
}
