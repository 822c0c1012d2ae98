package com.peldebex.client.goods.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.goods.model.GoodsDetail;
import com.peldebex.client.goods.model.GoodsDetailResponse;
import com.peldebex.client.goods.model.GoodsImage;
import com.peldebex.client.goods.model.GoodsVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a goods detail reply into the product, its images and its purchasable versions. If the
 * text parses to no object, an empty response is returned.
 */
public final class GoodsDetailParser extends ResponseParser {

	@Override
	public final BaseResponse parse(String responseString) {
		GoodsDetailResponse goodsListResponse = new GoodsDetailResponse();
		JSONObject object = JSONObject.parseObject(responseString);
		if (object != null) {
			goodsListResponse.errorCode = object.getIntValue("errorCode");
			goodsListResponse.message = object.getString("message");
			goodsListResponse.goods_brief = object.getString("goods_brief");
			// getLongValue yields 0 when sold_num is missing.
			goodsListResponse.sold_num = object.getLongValue("sold_num");
			goodsListResponse.url = object.getString("url");
			JSONObject product0 = object.getJSONObject("product");
			if (product0 != null) {
				GoodsDetail product = new GoodsDetail();
				product._id = product0.getString("_id");
				product.canshu0 = product0.getString("canshu0");
				product.canshu0_list = product0.getString("canshu0_list");
				product.canshu1 = product0.getString("canshu1");
				product.canshu1_list = product0.getString("canshu1_list");
				product.canshu2 = product0.getString("canshu2");
				product.canshu2_list = product0.getString("canshu2_list");
				product.goods_name = product0.getString("goods_name");
				product.feilv_month = product0.getString("feilv_month");
				product.feilv_value = product0.getString("feilv_value");
				JSONArray tupianArray = product0.getJSONArray("tupian");

				// A null image entry is skipped, so tupian can be shorter than the JSON array.
				if (tupianArray != null) {
					List<GoodsImage> tupian = new ArrayList<GoodsImage>();
					for (int i = 0; i < tupianArray.size(); ++i) {
						JSONObject object2 = tupianArray.getJSONObject(i);
						GoodsImage pic = new GoodsImage();
						if (object2 != null) {
							pic.image = tupianArray.getJSONObject(i).getString(
									"image");
							tupian.add(pic);
						}
						product.tupian = tupian;
					}
				}
				goodsListResponse.product = product;
			}

			// Each bn_list entry becomes one GoodsVersion. Prices and stock are read as longs and
			// the down-payment fields as floats. Missing numbers become 0.
			JSONArray bn_list0 = object.getJSONArray("bn_list");
			if (bn_list0 != null) {
				List<GoodsVersion> bn_list = new ArrayList<GoodsVersion>();
				for (int i = 0; i < bn_list0.size(); ++i) {
					JSONObject object2 = bn_list0.getJSONObject(i);
					GoodsVersion version = new GoodsVersion();
					version.fenqijiage = object2.getLongValue("fenqijiage");
					version.kucun = object2.getLongValue("kucun");
					version.name = object2.getString("name");
					version.p_id = object2.getString("p_id");
					version.shoufubili = object2.getFloatValue("shoufubili");
					version.shichangjiage = object2
							.getLongValue("shichangjiage");
					version.shoufu = object2.getFloatValue("shoufu");
					bn_list.add(version);
				}
				goodsListResponse.bn_list = bn_list;
			}
		}
		return goodsListResponse;
	}

}
