/*
 * Turns the home page JSON text into a HomeResponse. The error code and message are copied from
 * the top level. The tl_images array becomes HomeImgBean carousel entries, the items array becomes
 * Goods entries, and hotsearch becomes the hot-search text, all gathered into one HomeBean. parse
 * lets the generic response framework reach the same static method.
 */
package com.peldebex.client.home.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.goods.model.Goods;
import com.peldebex.client.home.bean.HomeBean;
import com.peldebex.client.home.bean.HomeImgBean;
import com.peldebex.client.home.bean.HomeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 Response Parser
 * 
 */
public final class HomeResponseParser extends ResponseParser {
    public static HomeResponse parseHomeResponse(String jsonTxt) {
        HomeResponse response = new HomeResponse();
        // When the text parses to no object, the response is returned with default fields and a
        // null homeBean.
        JSONObject object = JSONObject.parseObject(jsonTxt);
        if (null != object) {
            // getIntValue yields 0 when errorCode is absent.
            response.errorCode = object.getIntValue("errorCode");
            response.message = object.getString("message");

            HomeBean homeBean = new HomeBean();

            JSONArray imagesJson = object.getJSONArray("tl_images");// 首页小图
            JSONArray goodsJson = object.getJSONArray("items");// 首页分类商品列表

            // A missing array leaves the matching list null rather than empty, so readers must
            // check for null.
            if (imagesJson != null) {
                List<HomeImgBean> images = new ArrayList<HomeImgBean>();
                for (int i = 0; i < imagesJson.size(); i++) {
                    JSONObject imageJson = imagesJson.getJSONObject(i);
                    HomeImgBean imgBean = new HomeImgBean();
                    imgBean._id = imageJson.getString("id");
                    imgBean.img_url = imageJson.getString("image");
                    images.add(imgBean);
                }
                homeBean.imgs = images;
            }
            if (goodsJson != null) {
                List<Goods> goodsList = new ArrayList<Goods>();
                for (int i = 0; i < goodsJson.size(); i++) {
                    JSONObject itemJson = goodsJson.getJSONObject(i);
                    Goods goods = new Goods();
                    goods._id =itemJson.getString("_id");
                    goods.goods_name =itemJson.getString("goods_name");
                    goods.mktprice =itemJson.getString("mktprice");
                    goods.shop_price =itemJson.getString("shop_price");
                    // An absent numeric field reads as 0, and a zero shoufu is what the adapter
                    // shows as full payment.
                    goods.shoufu =itemJson.getFloatValue("shoufu");
                    goods.tupian0 =itemJson.getString("tupian0");
                    goods.month =itemJson.getFloatValue("month");
                    goods.jianjie =itemJson.getString("jianjie");
                    goods.payment =itemJson.getString("payment");
                    goodsList.add(goods);
                }
                homeBean.home_goods = goodsList;
            }

            // Read from the "hotsearch" key into the differently spelled hotserch field.
            homeBean.hotserch = object.getString("hotsearch");// 热门搜索

            response.homeBean = homeBean;
        }

        return response;
    }

    /**
     * Entry point for the response framework, which gets back the same HomeResponse that the
     * static method builds.
     */
    @Override
    public BaseResponse parse(String jsonTxt) {
        return parseHomeResponse(jsonTxt);
    }

}
