/*
 * Turns the message-list JSON body into a NewsResponse. It copies errorCode and message from the
 * root and builds one NewsItem per entry of the items array. When the body parses to null, the
 * response is returned with its default fields.
 */
package com.peldebex.client.mine.news.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.news.bean.NewsItem;
import com.peldebex.client.mine.news.bean.NewsResponse;

import java.util.ArrayList;
import java.util.List;

public final class NewsParser extends ResponseParser {
    @Override
    public final BaseResponse parse(String responseBody) {
        NewsResponse newsResponse = new NewsResponse();
        JSONObject root = JSONObject.parseObject(responseBody);
        if (root != null) {
            // getIntValue yields 0 when errorCode is missing, which NewsLoadCallback treats as
            // success.
            newsResponse.errorCode = root
                    .getIntValue("errorCode");
            newsResponse.message = root
                    .getString("message");
            JSONArray itemsJson = root.getJSONArray("items");
            // A missing items array leaves data null, which the callback handles like an empty
            // list; missing item keys leave those fields null.
            if (itemsJson != null) {
                List items = new ArrayList();
                for (int i = 0; i < itemsJson.size(); i++) {
                    NewsItem item = new NewsItem();
                    JSONObject itemJson = itemsJson
                            .getJSONObject(i);
                    item._id = itemJson.getString("_id");
                    item.leixing = itemJson
                            .getString("leixing");
                    item.neirong = itemJson
                            .getString("neirong");
                    item.add_time = itemJson
                            .getString("add_time");
                    items.add(item);
                }
                newsResponse.data = items;
            }
        }
        return newsResponse;
    }
}
