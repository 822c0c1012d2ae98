/*
 * Maps a loan bill JSON reply onto the same BillResponse and BillDetail types that BillParser
 * builds. The top-level keys have different names and are renamed onto the BillDetail fields. The
 * items array is read exactly as BillParser reads it, so both parsers produce BillDeadline lists
 * of the same shape. If the JSON parses to null, data stays null.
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

/**
 * Maps the loan (geinihua) bill reply onto the same BillDetail. _id and tupian0 are never set here and
 * stay null.
 */
public final class LoanBillParser extends ResponseParser {

    @Override
    public BaseResponse parse(String json) {
        BillResponse response = new BillResponse();
        JSONObject object = JSONObject.parseObject(json);
        if (object != null) {
            response.errorCode = object.getIntValue("errorCode");
            response.message = object.getString("message");
            // 订单详情
            BillDetail billDetail = new BillDetail();
            // The server key order_sn fills order_id, and each line down to fuwufei pairs one loan
            // key with one BillDetail field.
            billDetail.order_id = object.getString("order_sn");
            // The prefix is always added, so a missing yongtu still gives a non-null name that
            // ends in the text null, from Java string concatenation.
            billDetail.goods_name = "随时随地给你花： " + object.getString("yongtu");
            billDetail.shop_price = object.getString("jine");
            // huanjiyue fills fenqishu, and like yihuanqishu it reads 0 when the key is absent.
            billDetail.fenqishu = object.getIntValue("huanjiyue");
            billDetail.yihuanqishu = object.getIntValue("yihuanqishu");
            billDetail.add_time = object.getString("tijiaoshijian");
            billDetail.meiqihuankuan = object.getString("meiyuehuan");
            billDetail.meiqishouxufei = object.getString("fuwufei");
            // 订单详情项目
            JSONArray itemArray = object.getJSONArray("items");
            // A missing items key leaves billDeadlines null, while an empty array gives an empty
            // list.
            if (itemArray != null) {
                List billDeadlines = new ArrayList();
                for (int i = 0; i < itemArray.size(); i++) {
                    BillDeadline billDeadline = new BillDeadline();
                    JSONObject jsonObject = itemArray.getJSONObject(i);
                    billDeadline.qishu = jsonObject.getString("qishu");
                    billDeadline.yinghkshijian = jsonObject.getString("yinghkshijian");
                    billDeadline.zhinajin = jsonObject.getString("zhinajin");
                    billDeadline.zt_text = jsonObject.getString("zt_text");
                    billDeadlines.add(billDeadline);
                }
                billDetail.billDeadlines = billDeadlines;
            }
            // This is set whatever errorCode is, so callers check errorCode first.
            response.data = billDetail;
        }
        return response;
    }

}
