/*
 * Turns a login reply string into a UserResponse carrying errorCode, message and a UserInfo.
 */
package com.peldebex.client.login.parser;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.login.model.UserInfo;
import com.peldebex.client.login.model.UserResponse;

/**
 * Reads {"errorCode":0,"message":"...","info":{"user_id":"..."}}.
 */
public final class UserResponseParser extends ResponseParser {

	@Override
	public final BaseResponse parse(String json) {
		UserResponse response = new UserResponse();
		JSONObject object = JSONObject.parseObject(json);
		// When parsing yields no object, the response is returned with errorCode, message and info
		// unset.
		if (object != null) {
			response.errorCode = object.getIntValue("errorCode");
			response.message = object.getString("message");
			JSONObject infoJson = object.getJSONObject("info");
			// A UserInfo is attached even without an info object, so only user_id stays null then.
			UserInfo info = new UserInfo();
			if (infoJson != null) {
				info.user_id = infoJson.getString("user_id");
			}
			response.info = info;
		}
		return response;
	}

}
