/*
 * Turns the loan-order reply into an OrderResponse by copying errorCode and message from the
 * top-level JSON object; when the text parses to no object, both stay unset.
 */
package com.peldebex.client.framwork.bean;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;

public final class OrderResponseParser extends ResponseParser {

	@Override
	public final BaseResponse parse(String json) {
		OrderResponse response = new OrderResponse();
		JSONObject object = JSONObject.parseObject(json);
		if (object != null) {
			response.errorCode = object.getIntValue("errorCode");
			response.message = object.getString("message");
		}
		return response;
	}

}
