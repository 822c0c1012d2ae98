package com.peldebex.client.mine.news.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.news.bean.NewsItem;
import com.peldebex.client.mine.news.bean.NewsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads errorCode, message and the "items" array from the news-list JSON.
 */
public final class NewsParser extends ResponseParser {
    @Override
    public final BaseResponse parse(String paramString) {
        NewsResponse localmessageResponse = new NewsResponse();
        JSONObject localJSONObject = JSONObject.parseObject(paramString);
        // If parseObject yields null, the response is returned with all fields left at their
        // defaults.
        if (localJSONObject != null) {
            localmessageResponse.errorCode = localJSONObject
                    .getIntValue("errorCode");
            localmessageResponse.message = localJSONObject
                    .getString("message");
            JSONArray localJSONArray = localJSONObject.getJSONArray("items");
            if (localJSONArray != null) {
                List localArrayList = new ArrayList();
                // Keeps server order. A missing field in an item becomes null.
                for (int i = 0; i < localJSONArray.size(); i++) {
                    NewsItem localmessage = new NewsItem();
                    JSONObject localJSONObject2 = localJSONArray
                            .getJSONObject(i);
                    localmessage._id = localJSONObject2.getString("_id");
                    localmessage.leixing = localJSONObject2
                            .getString("leixing");
                    localmessage.neirong = localJSONObject2
                            .getString("neirong");
                    localmessage.add_time = localJSONObject2
                            .getString("add_time");
                    localArrayList.add(localmessage);
                }
                // Assigned only when "items" is present; otherwise data stays null.
                localmessageResponse.data = localArrayList;
            }
        }
        return localmessageResponse;
    }
}
