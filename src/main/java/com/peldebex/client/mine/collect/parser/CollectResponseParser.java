/*
 * Turns a collect-list response body into a CollectResponse with fastjson: errorCode and message
 * are read from the root object, then each object in the items array is copied field by field into
 * a new CollectItem. Missing keys leave string fields null, as getString returns null for them.
 */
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
    public final BaseResponse parse(String responseBody) {
        CollectResponse collectResponse = new CollectResponse();
        JSONObject root = JSONObject.parseObject(responseBody);
        // A body that parses to null returns a response with none of its fields set here.
        if (root != null) {
            collectResponse.errorCode = root.getIntValue("errorCode");
            collectResponse.message = root.getString("message");
            JSONArray jsonArray = root.getJSONArray("items");
            // Without an items array, items stays null rather than empty, so callers have to tell
            // the two cases apart.
            if (jsonArray != null) {
                List items = new ArrayList();
                for (int i = 0; i < jsonArray.size(); i++) {
                    CollectItem item = new CollectItem();
                    JSONObject itemJson = jsonArray.getJSONObject(i);
                    item._id = itemJson.getString("_id");
                    item.goods_name = itemJson.getString("goods_name");
                    item.jianjie = itemJson.getString("jianjie");
                    item.mktprice = itemJson.getString("mktprice");
                    // getFloatValue turns a missing or null month into 0, which the adapter then
                    // shows as x0.
                    item.month = itemJson.getFloatValue("month");
                    item.payment = itemJson.getString("payment");
                    item.shop_price = itemJson.getString("shop_price");
                    item.shoufu = itemJson.getString("shoufu");
                    item.tupian0 = itemJson.getString("tupian0");
                    items.add(item);
                }
                collectResponse.items = items;
            }
        }
        return collectResponse;
    }
}
