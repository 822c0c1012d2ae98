/*
 * Turns a JSON reply body into a SubBaseResponse that holds only errorCode and message, which is
 * how the ResponseParser contract is met.
 */
package com.peldebex.client.framwork.response2;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response.SubBaseResponse;

public final class JsonResponseParser extends ResponseParser {

	private static SubBaseResponse parseJson(String json) {
		SubBaseResponse vo = null;
		try {

			vo = new SubBaseResponse();

			JSONObject object = JSONObject.parseObject(json);
			// An empty body parses to no object: no reply, as callers take a null result.
			if (object == null) {
				return null;
			}
			// getIntValue yields 0 when errorCode is absent, so a missing code reads the same as
			// 0.
			vo.errorCode = object.getIntValue("errorCode");
			vo.message = object.getString("message");

		} catch (JSONException e) {
			// On malformed JSON the response created above is still returned, with errorCode 0 and
			// message null.
			e.printStackTrace();
		}
		return vo;
	}

	@Override
	public final BaseResponse parse(String json) {
		return parseJson(json);
	}

}
