/*
 * Turns a JSON string into a ProveResponse whose data is a list of ProveInfo built from the
 * top-level items array. Elements are read in array order and kept in that order. The response is
 * always returned, with data null when the JSON does not parse or has no items array.
 */
package com.peldebex.client.mine.info.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.info.model.ProveInfo;
import com.peldebex.client.mine.info.model.ProveResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 证明材料解析接口
 * 
 * 
 */
public final class ProveResponseParser extends ResponseParser {

	@Override
	public final BaseResponse parse(String json) {
		ProveResponse response = new ProveResponse();

		JSONObject object = JSONObject.parseObject(json);
		if (null != object) {
			response.errorCode = object.getIntValue("errorCode");
			response.message = object.getString("message");

			// The proof entries sit under items, unlike the other parsers, which read their fields
			// from the top level.
			JSONArray jsonArray = object.getJSONArray("items");

			// An absent items key leaves data null, while an empty array gives an empty list, so
			// callers can tell the two cases apart.
			if (jsonArray != null) {
				List<ProveInfo> items = new ArrayList<ProveInfo>();
				for (int i = 0; i < jsonArray.size(); i++) {
					// Each element is expected to be an object with the five keys below; for the
					// array [{"filepath":"a"}], the list gets one ProveInfo with filepath a, the
					// other strings null and img_islock 0.
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					ProveInfo prove = new ProveInfo();
					prove.add_time = jsonObject.getString("add_time");// 添加时间
					prove.filepath = jsonObject.getString("filepath");// 图片地址
					prove.leixing = jsonObject.getString("leixing");// 证明材料类型
					prove.zt = jsonObject.getString("zt");// 审核状态
					prove.img_islock = jsonObject.getIntValue("img_islock");// 图片是否能点击进入上传的界面

					items.add(prove);
				}
				response.data = items;
			}

		}

		return response;
	}
}
