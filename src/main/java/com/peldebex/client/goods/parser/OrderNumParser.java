/*
 * Parses a response carrying an order count into an OrderStatusResponse. It copies errorCode and
 * message and wraps orderNum in an OrderStatus set as data.
 */
package com.peldebex.client.goods.parser;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.goods.model.OrderStatus;
import com.peldebex.client.goods.model.OrderStatusResponse;

public final class OrderNumParser extends ResponseParser {

	@Override
	public final BaseResponse parse(String responseString) {
		OrderStatusResponse orderNumResponse = new OrderStatusResponse();
		JSONObject object = JSONObject.parseObject(responseString);
		if (object != null) {
			orderNumResponse.errorCode = object.getIntValue("errorCode");
			orderNumResponse.message = object.getString("message");
			OrderStatus orderStatus = new OrderStatus();
			// An absent orderNum reads as 0 through getIntValue.
			orderStatus.orderNum = object.getIntValue("orderNum");
			orderNumResponse.data = orderStatus;
		}
		return orderNumResponse;
	}

}
