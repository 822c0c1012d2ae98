/*
 * Turns a bill-detail JSON reply into a BillResponse whose data is a BillDetail with one
 * BillDeadline per element of the items array. Top-level keys are copied onto BillDetail fields of
 * the same name, so a key the server leaves out gives a null string or a zero count, not an error.
 * When parsing yields no object, the response keeps its defaults and data stays null.
 */
package com.peldebex.client.mine.bill.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.bill.bean.BillDeadline;
import com.peldebex.client.mine.bill.bean.BillDetail;
import com.peldebex.client.mine.bill.bean.BillResponse;

import java.util.ArrayList;
import java.util.List;

public final class BillParser extends ResponseParser {

    @Override
    public BaseResponse parse(String json) {
        BillResponse response = new BillResponse();
        // A null result skips all mapping below, while malformed text throws from fastjson and is
        // not caught here, so it reaches the caller.
        JSONObject object = JSONObject.parseObject(json);
        if (object != null) {
            response.errorCode = object.getIntValue("errorCode");
            response.message = object.getString("message");
            // 订单详情
            BillDetail billDetail = new BillDetail();
            billDetail._id = object.getString("_id");
            billDetail.order_id = object.getString("order_id");
            billDetail.tupian0 = object.getString("tupian0");
            billDetail.goods_name = object.getString("goods_name");
            billDetail.shop_price = object.getString("shop_price");
            // getIntValue gives 0 for a missing or null key, so fenqishu and yihuanqishu read 0
            // when absent.
            billDetail.fenqishu = object.getIntValue("fenqishu");
            billDetail.yihuanqishu = object.getIntValue("yihuanqishu");
            billDetail.add_time = object.getString("add_time");
            billDetail.meiqihuankuan = object.getString("meiqihuankuan");
            billDetail.meiqishouxufei = object.getString("meiqishouxufei");
            // 订单详情项目
            JSONArray itemArray = object.getJSONArray("items");
            // Without an items key, billDeadlines stays null rather than empty, so readers must
            // null-check it; an empty array gives an empty list.
            if (itemArray != null) {
                List billDeadlines = new ArrayList();
                for (int i = 0; i < itemArray.size(); i++) {
                    BillDeadline billDeadline = new BillDeadline();
                    // Each element must be an object, since a null element would make the
                    // getString calls below throw.
                    JSONObject jsonObject = itemArray.getJSONObject(i);
                    billDeadline.qishu = jsonObject.getString("qishu");
                    billDeadline.yinghkshijian = jsonObject.getString("yinghkshijian");
                    billDeadline.zhinajin = jsonObject.getString("zhinajin");
                    billDeadline.zt_text = jsonObject.getString("zt_text");
                    billDeadlines.add(billDeadline);
                }
                billDetail.billDeadlines = billDeadlines;
            }
            // data is set even when errorCode is nonzero, so callers must judge success by
            // errorCode and not by whether data is present.
            response.data = billDetail;
        }
        return response;
    }

}
