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

	/**
	 * Follows the same contract as CategoryParser. Null input leaves the defaults, and a missing
	 * errorCode reads as 0.
	 */
	@Override
	public final BaseResponse parse(String response) {
		SearchResponse srp = new SearchResponse();
		JSONObject jsonObject = JSONObject.parseObject(response);
		if (jsonObject != null) 
		{
			int errorCode = jsonObject.getIntValue("errorCode");
			srp.errorCode = errorCode;
			String message = jsonObject.getString("message");
			srp.message = message;

			// A missing items key gives an empty list, as an empty array does.
			JSONArray jsonArray = jsonObject.getJSONArray("items");
			List datas = new ArrayList<Goods>();
			if (jsonArray != null) {
				int size = jsonArray.size();
				for (int i = 0; i < size; i++) {
					JSONObject obj = jsonArray.getJSONObject(i);
					Goods good = new Goods();
					good._id = obj.getString("_id");
					good.goods_name = obj.getString("goods_name");
					good.jianjie = obj.getString("jianjie");
					good.mktprice = obj.getString("mktprice");
					// getFloatValue gives 0 for a missing month or shoufu, while string fields
					// stay null when absent.
					good.month = obj.getFloatValue("month");
					good.payment = obj.getString("payment");
					good.shop_price = obj.getString("shop_price");
					good.shoufu = obj.getFloatValue("shoufu");
					good.tupian0 = obj.getString("tupian0");
					datas.add(good);
				}
			}
			srp.items = datas;

			// recommend is parsed exactly like items, so any change to the Goods fields must be
			// made in both loops.
			jsonArray = jsonObject.getJSONArray("recommend");
			datas = null;
			if (jsonArray != null) {
				datas = new ArrayList<Goods>();
				int size = jsonArray.size();
				for (int i = 0; i < size; i++) {
					JSONObject obj = jsonArray.getJSONObject(i);
					Goods good = new Goods();
					good._id = obj.getString("_id");
					good.goods_name = obj.getString("goods_name");
					good.jianjie = obj.getString("jianjie");
					good.mktprice = obj.getString("mktprice");
					good.month = obj.getFloatValue("month");
					good.payment = obj.getString("payment");
					good.shop_price = obj.getString("shop_price");
					good.shoufu = obj.getFloatValue("shoufu");
					good.tupian0 = obj.getString("tupian0");
					datas.add(good);
				}
			}
			srp.recommend = datas;
		}
		return srp;
	}

}
