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
            // getIntValue gives 0 when errorCode is absent.
            response.errorCode = sourceJson.getIntValue("errorCode");
            response.message = sourceJson.getString("message");

            JSONArray data = sourceJson.getJSONArray("orders");
            // With no "orders" array, data stays null instead of empty, so callers must check for
            // null and for an empty list.
            if (data != null) {
                List list = new ArrayList();
                for (int i = 0; i < data.size(); i++) {
                    OrderDetail order = new OrderDetail();
                    JSONObject data2 = data.getJSONObject(i);
                    order._id = data2.getString("_id");
                    order.order_sn = data2.getString("order_sn");
                    order.chanpin_id = data2.getString("chanpin_id");
                    order.tupian0 = data2.getString("tupian0");
                    order.goods_name = data2.getString("goods_name");
                    order.shop_price = data2.getString("shop_price");
                    order.shoufu = data2.getString("shoufu");
                    order.meiqihuankuan = data2.getString("meiqihuankuan");
                    order.order_status = data2.getString("order_status");
                    order.zt = data2.getString("zt");
                    order.jindu = data2.getString("jindu");
                    order.showDianziqianyue = data2.getBooleanValue("showDianziqianyue");

                    list.add(order);
                }
                response.data = list;
            }
        }

        return response;
    }
}
