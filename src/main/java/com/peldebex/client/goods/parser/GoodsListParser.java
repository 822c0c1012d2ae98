package com.peldebex.client.goods.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.goods.model.Goods;
import com.peldebex.client.goods.model.GoodsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a goods list reply. "items" becomes data in the same order. Missing numeric fields become
 * 0 and missing strings become null.
 */
public final class GoodsListParser extends ResponseParser {

	@Override
	public final BaseResponse parse(String responseString) {
		GoodsResponse goodsListResponse = new GoodsResponse();
		JSONObject object = JSONObject.parseObject(responseString);
		if (object != null) {
			goodsListResponse.errorCode = object.getIntValue("errorCode");
			goodsListResponse.message = object.getString("message");
			JSONArray dataArray = object.getJSONArray("items");
			// When "items" is absent, data is left as the response model initialises it rather
			// than set to an empty list.
			if (dataArray != null) {
				List<Goods> goodsList = new ArrayList<Goods>();
				for (int i = 0; i < dataArray.size(); ++i) {
					JSONObject object2 = dataArray.getJSONObject(i);
					Goods goods = new Goods();
					goods._id = object2.getString("_id");
					goods.tupian0 = object2.getString("tupian0");
					goods.goods_name = object2.getString("goods_name");
					goods.mktprice = object2.getString("mktprice");
					goods.month = object2.getFloatValue("month");
					goods.payment = object2.getString("payment");
					goods.shop_price = object2.getString("shop_price");
					goods.shoufu = object2.getFloatValue("shoufu");
					goods.feilv_month = object2.getString("feilv_month");
					goods.feilv_value = object2.getString("feilv_value");
					goodsList.add(goods);
				}
				goodsListResponse.data = goodsList;
			}
		}
		return goodsListResponse;
	}

}
