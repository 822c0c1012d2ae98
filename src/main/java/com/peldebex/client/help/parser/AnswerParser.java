/*
 * Turns the text of a help reply into an AnswerResponse. errorCode and message are copied as they
 * are. Each object in the goumailiucheng array becomes an AnswerBean in goumai, and each in
 * huankuanzhinan becomes one in huankuan, in array order. For example
 * {"errorCode":0,"goumailiucheng":[{"title":"A","content":"B"}]} yields goumai with one bean
 * titled A and content B, while huankuan stays the empty default.
 */
package com.peldebex.client.help.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.help.bean.AnswerBean;
import com.peldebex.client.help.bean.AnswerResponse;

import java.util.ArrayList;
import java.util.List;

public final class AnswerParser extends ResponseParser {
    @Override
    public BaseResponse parse(String json) {
        AnswerResponse response = new AnswerResponse();
        JSONObject object = JSONObject.parseObject(json);
        // If the JSON parses to null, a response is still returned, never null, with both lists
        // left empty; so is each list whose array is missing.
        if (object != null) {
            // getIntValue gives 0 when errorCode is absent, so such a reply reads as code 0;
            // message is then null.
            response.errorCode = object.getIntValue("errorCode");
            response.message = object.getString("message");

            JSONArray goumaiArray = object.getJSONArray("goumailiucheng");
            if (goumaiArray != null) {
                List goumaiList = new ArrayList();
                for (int i = 0; i < goumaiArray.size(); i++) {
                    JSONObject goumaiObj = goumaiArray.getJSONObject(i);
                    AnswerBean bean = new AnswerBean();
                    // A missing title or content leaves that field null; the entry is still added.
                    bean.answerTitle = goumaiObj.getString("title");
                    bean.answerCon = goumaiObj.getString("content");
                    goumaiList.add(bean);
                }
                response.goumai = goumaiList;
            }

            JSONArray huankuanArray = object.getJSONArray("huankuanzhinan");
            if (huankuanArray != null) {
                List huankuanList = new ArrayList();
                for (int i = 0; i < huankuanArray.size(); i++) {
                    JSONObject huankuanObj = huankuanArray.getJSONObject(i);
                    AnswerBean bean = new AnswerBean();
                    bean.answerTitle = huankuanObj.getString("title");
                    bean.answerCon = huankuanObj.getString("content");
                    huankuanList.add(bean);
                }
                response.huankuan = huankuanList;
            }
        }
        return response;
    }
}
