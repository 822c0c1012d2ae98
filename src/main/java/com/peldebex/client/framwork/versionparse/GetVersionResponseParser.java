/*
 * Maps a version-check JSON reply field by field onto a GetVersionResponse, using JSON keys
 * identical to the field names.
 */
package com.peldebex.client.framwork.versionparse;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.framwork.version.GetVersionResponse;

public final class GetVersionResponseParser extends ResponseParser {

	@Override
	public BaseResponse parse(String content) {
		GetVersionResponse getVersionResponse = new GetVersionResponse();
		JSONObject json = JSONObject.parseObject(content);
		// getIntValue gives 0 for a missing key and getString gives null. Absent keys therefore
		// leave errorCode and versionCode at 0 and the text fields null.
		getVersionResponse.errorCode = json.getIntValue("errorCode");
		getVersionResponse.message = json.getString("message");
		getVersionResponse.dizhi = json.getString("dizhi");
		getVersionResponse.versionCode = json.getIntValue("versionCode");
		getVersionResponse.versionName = json.getString("versionName");
		getVersionResponse.qiangzhishengji = json.getString("qiangzhishengji");

		return getVersionResponse;
	}
}
