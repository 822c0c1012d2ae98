/*
 * Turns a JSON body into a PortraitResponse, reading errorCode, message and filepath from the
 * top-level object.
 */
package com.peldebex.client.mine.about.parser;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.about.portrait.PortraitData;
import com.peldebex.client.mine.about.portrait.PortraitResponse;

public final class PortraitResponseParser extends ResponseParser {
	@Override
	public final BaseResponse parse(String responseContent) {
		PortraitResponse portraitResponse = new PortraitResponse();
		PortraitData portraitData;
		
		JSONObject jsonObject = JSONObject.parseObject(responseContent);
		// When the parse result is null, the response is returned with its fields at their
		// defaults and data null.
		if (jsonObject != null) {
			// getIntValue yields 0 for a missing key, which the callbacks treat as success; a
			// missing filepath still gives a PortraitData with a null path.
			portraitResponse.errorCode = jsonObject.getIntValue("errorCode");
			portraitResponse.message = jsonObject.getString("message");
			portraitData = new PortraitData();
			portraitData.filepath = jsonObject
					.getString("filepath");
			portraitResponse.data = portraitData;
		}
		return portraitResponse;
	}
}
