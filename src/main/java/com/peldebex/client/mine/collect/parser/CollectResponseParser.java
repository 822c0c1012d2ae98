package com.peldebex.client.mine.collect.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.collect.model.CollectItem;
import com.peldebex.client.mine.collect.model.CollectResponse;

import java.util.ArrayList;
import java.util.List;

public final class CollectResponseParser extends ResponseParser {
    @Override
    public final BaseResponse parse(String str) {
        CollectResponse collectResponse = new CollectResponse();
        JSONObject root = JSONObject.parseObject(str);
        if (root != null) {
            // getIntValue gives 0 when "errorCode" is missing.
            collectResponse.errorCode = root.getIntValue("errorCode");
            collectResponse.message = root.getString("message");
            JSONArray jsonArray = root.getJSONArray("items");
            if (jsonArray != null) {
                List arrayList = new ArrayList();
                // Items keep the array's order. A missing string field stays null, and a missing
                // "month" becomes 0.
                for (int i = 0; i < jsonArray.size(); i++) {
                    CollectItem collect = new CollectItem();
                    JSONObject itemJson = jsonArray.getJSONObject(i);
                    collect._id = itemJson.getString("_id");
                    collect.goods_name = itemJson.getString("goods_name");
                    collect.jianjie = itemJson.getString("jianjie");
                    collect.mktprice = itemJson.getString("mktprice");
                    collect.month = itemJson.getFloatValue("month");
                    collect.payment = itemJson.getString("payment");
                    collect.shop_price = itemJson.getString("shop_price");
                    collect.shoufu = itemJson.getString("shoufu");
                    collect.tupian0 = itemJson.getString("tupian0");
                    arrayList.add(collect);
                }
                collectResponse.items = arrayList;
            }
        }
        return collectResponse;
    }
}
