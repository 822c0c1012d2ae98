/*
 * Turns a logistics query's JSON text into a LogisticsResponse. parse reads the status fields and
 * the four carrier fields from the top level, then maps each item of the data array to a
 * LogisticsEntity. Text that fastjson parses to null yields a response with default fields and
 * null data.
 */
package com.peldebex.client.mine.order.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.order.entity.LogisticsEntity;
import com.peldebex.client.mine.order.model.Logistics;
import com.peldebex.client.mine.order.model.LogisticsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单物流信息数据解析器
 */
public final class LogisticsParser extends ResponseParser {

    public LogisticsParser() {
        super();
    }

    @Override
    public final BaseResponse parse(String source) {
        LogisticsResponse response = new LogisticsResponse();
        JSONObject sourceJson = JSONObject.parseObject(source);
        if (sourceJson != null) {
            // getIntValue gives 0 when errorCode is absent, so a missing code reads the same as a
            // code of zero.
            response.errorCode = sourceJson.getIntValue("errorCode");
            response.message = sourceJson.getString("message");

            Logistics logistics = new Logistics();
            logistics.kuaidigongsi = sourceJson.getString("kuaidigongsi");
            logistics.kuaididanhao = sourceJson.getString("kuaididanhao");
            logistics.kuaidizhuangtai = sourceJson.getString("kuaidizhuangtai");
            logistics.kuaidimingxi = sourceJson.getString("kuaidimingxi");


            // Without a data array, logisticsEntity stays null rather than empty; an empty array
            // [] gives an empty list instead.
            JSONArray data = sourceJson.getJSONArray("data");
            if (data != null) {
                List list = new ArrayList();
                for (int i = 0; i < data.size(); i++) {
                    LogisticsEntity logisticsEntity = new LogisticsEntity();

                    JSONObject item = data.getJSONObject(i);
                    // The item's context key becomes logisticsName and its time key becomes
                    // logisticsTime, and the entries keep the array's order.
                    logisticsEntity.logisticsName = item.getString("context");
                    logisticsEntity.logisticsTime = item.getString("time");

                    list.add(logisticsEntity);
                }
                logistics.logisticsEntity = list;
            }


            // Set whenever the source parsed to an object, even if every carrier field was absent
            // and so null.
            response.data = logistics;
        }

        return response;
    }
}
