/*
 * Parses a goods detail response into a GoodsDetailResponse. Top-level fields go straight onto the
 * response. The "product" object becomes a GoodsDetail with its tupian image list. Each "bn_list"
 * entry becomes one GoodsVersion, in array order. Absent keys read as 0 or null through fastjson's
 * getters, and a missing product or bn_list leaves that field unset.
 */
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

public final class GoodsDetailParser extends ResponseParser {

	@Override
	public final BaseResponse parse(String responseString) {
		GoodsDetailResponse goodsDetailResponse = new GoodsDetailResponse();
		JSONObject object = JSONObject.parseObject(responseString);
		if (object != null) {
			goodsDetailResponse.errorCode = object.getIntValue("errorCode");
			goodsDetailResponse.message = object.getString("message");
			goodsDetailResponse.goods_brief = object.getString("goods_brief");
			// An absent sold_num reads as 0.
			goodsDetailResponse.sold_num = object.getLongValue("sold_num");
			goodsDetailResponse.url = object.getString("url");
			JSONObject productObject = object.getJSONObject("product");
			if (productObject != null) {
				GoodsDetail product = new GoodsDetail();
				product._id = productObject.getString("_id");
				product.canshu0 = productObject.getString("canshu0");
				product.canshu0_list = productObject.getString("canshu0_list");
				product.canshu1 = productObject.getString("canshu1");
				product.canshu1_list = productObject.getString("canshu1_list");
				product.canshu2 = productObject.getString("canshu2");
				product.canshu2_list = productObject.getString("canshu2_list");
				product.goods_name = productObject.getString("goods_name");
				product.feilv_month = productObject.getString("feilv_month");
				product.feilv_value = productObject.getString("feilv_value");
				JSONArray tupianArray = productObject.getJSONArray("tupian");

				// Null entries in tupian are skipped. Because product.tupian is assigned inside
				// the loop, an empty array leaves it unset, while a non-empty one ends holding
				// every non-null image in order.
				if (tupianArray != null) {
					List<GoodsImage> tupian = new ArrayList<GoodsImage>();
					for (int i = 0; i < tupianArray.size(); ++i) {
						JSONObject imageObject = tupianArray.getJSONObject(i);
						GoodsImage pic = new GoodsImage();
						if (imageObject != null) {
							pic.image = tupianArray.getJSONObject(i).getString(
									"image");
							tupian.add(pic);
						}
						product.tupian = tupian;
					}
				}
				goodsDetailResponse.product = product;
			}

			JSONArray bnListArray = object.getJSONArray("bn_list");
			if (bnListArray != null) {
				List<GoodsVersion> bn_list = new ArrayList<GoodsVersion>();
				for (int i = 0; i < bnListArray.size(); ++i) {
					JSONObject versionObject = bnListArray.getJSONObject(i);
					GoodsVersion version = new GoodsVersion();
					// fenqijiage, kucun and shichangjiage are read as long, and shoufubili and
					// shoufu as float. An absent key gives 0.
					version.fenqijiage = versionObject.getLongValue("fenqijiage");
					version.kucun = versionObject.getLongValue("kucun");
					version.name = versionObject.getString("name");
					version.p_id = versionObject.getString("p_id");
					version.shoufubili = versionObject.getFloatValue("shoufubili");
					version.shichangjiage = versionObject
							.getLongValue("shichangjiage");
					version.shoufu = versionObject.getFloatValue("shoufu");
					bn_list.add(version);
				}
				goodsDetailResponse.bn_list = bn_list;
			}
		}
		return goodsDetailResponse;
	}

}
