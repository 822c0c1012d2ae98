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
            // getIntValue gives 0 when errorCode is absent.
            response.errorCode = sourceJson.getIntValue("errorCode");
            response.message = sourceJson.getString("message");

            // The list comes from "orders", not "data". Without that key, data stays null rather
            // than empty.
            JSONArray data = sourceJson.getJSONArray("orders");
            if (data != null) {
                List list = new ArrayList();
                for (int i = 0; i < data.size(); i++) {
                    OrderSummary order = new OrderSummary();

                    // Each element must be a JSON object; a null element makes the reads below
                    // throw.
                    JSONObject order2 = data.getJSONObject(i);
                    order._id = order2.getString("_id");
                    order.order_sn = order2.getString("order_sn");
                    order.zhuangtai = order2.getString("zhuangtai");
                    order.zt = order2.getString("zt");
                    order.yongtu = order2.getString("yongtu");
                    order.jine = order2.getString("jine");
                    order.meiyuehuan = order2.getString("meiyuehuan");
                    order.huanjiyue = order2.getString("huanjiyue");
                    order.zizhuangtai = order2.getString("zizhuangtai");
                    order.showDianziqianyue = order2.getBooleanValue("showDianziqianyue");

                    list.add(order);
                }
                response.data = list;
            }
        }

        return response;
    }
}
