/*
 * Converts the order detail endpoint's JSON into an OrderDetailResponse. After copying errorCode
 * and message, parse walks the orders array and builds one OrderDetail per element, copying each
 * key of the same name as a string. A source that parses to null returns a response with default
 * status fields and null data.
 */
package com.peldebex.client.mine.order.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.order.model.OrderDetail;
import com.peldebex.client.mine.order.model.OrderDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 分期付订单列表数据解析器
 */
public final class OrderDetailParser extends ResponseParser {

    public OrderDetailParser() {
        super();
    }

    @Override
    public final BaseResponse parse(String source) {
        OrderDetailResponse response = new OrderDetailResponse();

        JSONObject sourceJson = JSONObject.parseObject(source);
        if (sourceJson != null) {
            // getIntValue turns a missing errorCode into 0, which matches an explicit zero.
            response.errorCode = sourceJson.getIntValue("errorCode");
            response.message = sourceJson.getString("message");

            // Detail records arrive under the orders key, the same key the list parser reads; a
            // missing array leaves data null, while an empty array gives an empty list.
            JSONArray orderArray = sourceJson.getJSONArray("orders");
            if (orderArray != null) {
                List list = new ArrayList();
                for (int i = 0; i < orderArray.size(); i++) {
                    OrderDetail order = new OrderDetail();
                    JSONObject item = orderArray.getJSONObject(i);
                    order._id = item.getString("_id");
                    order.order_sn = item.getString("order_sn");
                    order.chanpin_id = item.getString("chanpin_id");
                    order.tupian0 = item.getString("tupian0");
                    order.goods_name = item.getString("goods_name");
                    // Price, down payment and instalment stay strings, so a numeric value in the
                    // JSON is stored as its text form.
                    order.shop_price = item.getString("shop_price");
                    order.shoufu = item.getString("shoufu");
                    order.meiqihuankuan = item.getString("meiqihuankuan");
                    order.order_status = item.getString("order_status");
                    order.zt = item.getString("zt");
                    order.jindu = item.getString("jindu");
                    // The only typed field; getBooleanValue yields false when the key is absent.
                    order.showDianziqianyue = item.getBooleanValue("showDianziqianyue");

                    list.add(order);
                }
                response.data = list;
            }
        }

        return response;
    }
}
