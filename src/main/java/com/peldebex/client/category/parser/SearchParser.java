/*
 * Turns search JSON into a SearchResponse: errorCode and message, then lists of Goods under the
 * keys items and recommend. Both are mapped field by field the same way. Null input leaves every
 * field at its default, items included.
 */
package com.peldebex.client.category.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.category.model.SearchResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.goods.model.Goods;

import java.util.ArrayList;
import java.util.List;

public final class SearchParser extends ResponseParser {

	@Override
	public final BaseResponse parse(String json) {
		SearchResponse searchResponse = new SearchResponse();
		JSONObject jsonObject = JSONObject.parseObject(json);
		if (jsonObject != null) 
		{
			searchResponse.errorCode = jsonObject.getIntValue("errorCode");
			searchResponse.message = jsonObject.getString("message");

			// A missing items key gives an empty list, as an empty array does.
			JSONArray jsonArray = jsonObject.getJSONArray("items");
			List goodsList = new ArrayList<Goods>();
			if (jsonArray != null) {
				int size = jsonArray.size();
				for (int i = 0; i < size; i++) {
					// Each element must be an object; missing string keys give null.
					JSONObject goodsJson = jsonArray.getJSONObject(i);
					Goods good = new Goods();
					good._id = goodsJson.getString("_id");
					good.goods_name = goodsJson.getString("goods_name");
					good.jianjie = goodsJson.getString("jianjie");
					good.mktprice = goodsJson.getString("mktprice");
					// month and shoufu are floats, 0 when the key is missing; the prices are kept
					// as strings.
					good.month = goodsJson.getFloatValue("month");
					good.payment = goodsJson.getString("payment");
					good.shop_price = goodsJson.getString("shop_price");
					good.shoufu = goodsJson.getFloatValue("shoufu");
					good.tupian0 = goodsJson.getString("tupian0");
					goodsList.add(good);
				}
			}
			searchResponse.items = goodsList;

			jsonArray = jsonObject.getJSONArray("recommend");
			// Reset so an absent recommend key gives null rather than the items list just built.
			goodsList = null;
			if (jsonArray != null) {
				goodsList = new ArrayList<Goods>();
				int size = jsonArray.size();
				for (int i = 0; i < size; i++) {
					JSONObject goodsJson = jsonArray.getJSONObject(i);
					Goods good = new Goods();
					good._id = goodsJson.getString("_id");
					good.goods_name = goodsJson.getString("goods_name");
					good.jianjie = goodsJson.getString("jianjie");
					good.mktprice = goodsJson.getString("mktprice");
					good.month = goodsJson.getFloatValue("month");
					good.payment = goodsJson.getString("payment");
					good.shop_price = goodsJson.getString("shop_price");
					good.shoufu = goodsJson.getFloatValue("shoufu");
					good.tupian0 = goodsJson.getString("tupian0");
					goodsList.add(good);
				}
			}
			searchResponse.recommend = goodsList;
		}
		return searchResponse;
	}

}
