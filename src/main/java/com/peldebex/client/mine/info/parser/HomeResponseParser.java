/*
 * Turns a JSON string into a HomeResponse by reading errorCode, message and every HomeInfo field
 * from the top-level object. The response is returned in every case, with data left null when the
 * JSON did not parse to an object.
 */
package com.peldebex.client.mine.info.parser;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.info.model.HomeInfo;
import com.peldebex.client.mine.info.model.HomeResponse;

/**
 * 家庭信息解析类
 * 
 * 
 */
public final class HomeResponseParser extends ResponseParser {

	@Override
	public final BaseResponse parse(String json) {
		HomeResponse response = new HomeResponse();
		// A null result here makes the caller see errorCode 0 and null data, which looks the same
		// as a success with no data.
		JSONObject object = JSONObject.parseObject(json);

		if (null != object) {
			response.errorCode = object
					.getIntValue("errorCode");
			response.message = object.getString("message");

			HomeInfo home = new HomeInfo();
			home.guanxi1 = object.getString("guanxi1");// 联系人关系1
			home.guanxi2 = object.getString("guanxi2");// 联系人关系2
			home.phone1 = object.getString("phone1");// 联系人手机号码1
			home.phone2 = object.getString("phone2");// 联系人手机号码2
			home.user_addr = object.getString("user_addr");// 地址
			home.xingming1 = object.getString("xingming1");// 联系人姓名1
			home.xingming2 = object.getString("xingming2");// 联系人姓名2
			// getIntValue returns 0 for an absent key, so for input {"errorCode":0} all five flags
			// end up 0 while the seven strings end up null.
			home.addr_zt = object.getIntValue("addr_zt");// 通讯地址是否可编辑
			home.guanxi1_zt = object.getIntValue("guanxi1_zt");// 联系人1是否可编辑
			home.guanxi2_zt = object.getIntValue("guanxi2_zt");// 联系人2是否可编辑
			home.islock = object.getIntValue("islock");// 家庭信息是否可编辑
			home.baseislock = object.getIntValue("baseislock");// 额度开通后，所有栏目是否可编辑
			// data is set after all twelve fields are copied, so a caller never sees a partly
			// filled HomeInfo through the response.
			response.data = home;
		}

		return response;
	}
}
