/*
 * Parses a goods list response into a GoodsResponse. Its data holds one Goods per entry of
 * "items", in array order, with errorCode and message copied from the top level.
 */
package com.peldebex.client.goods.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.goods.model.Goods;
import com.peldebex.client.goods.model.GoodsResponse;

import java.util.ArrayList;
import java.util.List;

public final class GoodsListParser extends ResponseParser {

	@Override
	public final BaseResponse parse(String responseString) {
		GoodsResponse goodsListResponse = new GoodsResponse();
		JSONObject object = JSONObject.parseObject(responseString);
		if (object != null) {
			goodsListResponse.errorCode = object.getIntValue("errorCode");
			goodsListResponse.message = object.getString("message");
			JSONArray dataArray = object.getJSONArray("items");
			// Without an "items" array, data stays unset rather than empty. An empty array gives
			// an empty list.
			if (dataArray != null) {
				List<Goods> goodsList = new ArrayList<Goods>();
				for (int i = 0; i < dataArray.size(); ++i) {
					JSONObject item = dataArray.getJSONObject(i);
					Goods goods = new Goods();
					goods._id = item.getString("_id");
					goods.tupian0 = item.getString("tupian0");
					goods.goods_name = item.getString("goods_name");
					goods.mktprice = item.getString("mktprice");
					// month and shoufu are read as floats, so an absent value becomes 0. The price
					// and feilv fields are kept as strings, and absent ones become null.
					goods.month = item.getFloatValue("month");
					goods.payment = item.getString("payment");
					goods.shop_price = item.getString("shop_price");
					goods.shoufu = item.getFloatValue("shoufu");
					goods.feilv_month = item.getString("feilv_month");
					goods.feilv_value = item.getString("feilv_value");
					goodsList.add(goods);
				}
				goodsListResponse.data = goodsList;
			}
		}
		return goodsListResponse;
	}

}
