/*
 * Converts the order list endpoint's JSON into an OrderListResponse with the same steps as the
 * detail parser. Status fields come first, then one OrderSummary is built per element of the
 * orders array, in array order. Text that parses to null gives default status fields and null
 * data.
 */
package com.peldebex.client.mine.order.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.order.model.OrderListResponse;
import com.peldebex.client.mine.order.model.OrderSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * 分期付订单列表数据解析器
 */
public final class OrderSummaryParser extends ResponseParser {

    public OrderSummaryParser() {
        super();
    }

    @Override
    public final BaseResponse parse(String source) {
        OrderListResponse response = new OrderListResponse();

        JSONObject sourceJson = JSONObject.parseObject(source);
        if (sourceJson != null) {
            // getIntValue turns an absent errorCode into 0.
            response.errorCode = sourceJson.getIntValue("errorCode");
            response.message = sourceJson.getString("message");

            // An empty array gives an empty list, while a missing one leaves data null, so callers
            // have to handle both cases.
            JSONArray orderArray = sourceJson.getJSONArray("orders");
            if (orderArray != null) {
                List list = new ArrayList();
                for (int i = 0; i < orderArray.size(); i++) {
                    OrderSummary order = new OrderSummary();

                    JSONObject item = orderArray.getJSONObject(i);
                    order._id = item.getString("_id");
                    order.order_sn = item.getString("order_sn");
                    order.zhuangtai = item.getString("zhuangtai");
                    order.zt = item.getString("zt");
                    order.yongtu = item.getString("yongtu");
                    // Amount, monthly payment and term count are copied as strings, with no format
                    // check.
                    order.jine = item.getString("jine");
                    order.meiyuehuan = item.getString("meiyuehuan");
                    order.huanjiyue = item.getString("huanjiyue");
                    order.zizhuangtai = item.getString("zizhuangtai");
                    // Read with getBooleanValue, so a missing key means false.
                    order.showDianziqianyue = item.getBooleanValue("showDianziqianyue");

                    list.add(order);
                }
                response.data = list;
            }
        }

        return response;
    }
}
