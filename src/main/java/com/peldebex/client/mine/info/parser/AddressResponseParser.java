package com.peldebex.client.mine.info.parser;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.info.model.AddressInfo;
import com.peldebex.client.mine.info.model.AddressResponse;

/**
 * 宿舍联系人解析类
 * 
 * 
 */
public final class AddressResponseParser extends ResponseParser {

    @Override
    public final BaseResponse parse(String paramString) {
        AddressResponse localReviewResponse = new AddressResponse();
        JSONObject localJSONObject = JSONObject.parseObject(paramString);

        // If parseObject returns null, errorCode and message are not set here and the address
        // field stays null.
        if (null != localJSONObject) {
            localReviewResponse.errorCode = localJSONObject
                    .getIntValue("errorCode");
            localReviewResponse.message = localJSONObject.getString("message");

            // Fields are read from the top level of the reply. The result goes to the address
            // field, not data, and this section has no lock flags.
            AddressInfo address = new AddressInfo();
            address.mobile = localJSONObject.getString("mobile");// 学生手机
            address.sfzhaoma = localJSONObject.getString("sfzhaoma");// 身份证号
            address.sushedizhi = localJSONObject.getString("sushedizhi");// 宿舍地址
            address.truename = localJSONObject.getString("truename");// 真实名字
            address.xiaoqu = localJSONObject.getString("xiaoqu");// 校区
            address.xuexiao = localJSONObject.getString("xuexiao");// 学校名
            localReviewResponse.address = address;
        }

        return localReviewResponse;
    }
}
