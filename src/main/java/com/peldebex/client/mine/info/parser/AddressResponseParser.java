/*
 * Turns a JSON string into an AddressResponse. The status fields and all six address strings are
 * read from the same top-level object, not from a nested one. The response object is always
 * returned, even when nothing could be parsed.
 */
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
    public final BaseResponse parse(String json) {
        AddressResponse response = new AddressResponse();
        // When parseObject yields null, the block below is skipped and the caller gets a response
        // whose errorCode is 0, message is null and address is null.
        JSONObject object = JSONObject.parseObject(json);

        if (null != object) {
            response.errorCode = object
                    .getIntValue("errorCode");
            response.message = object.getString("message");

            // An AddressInfo is created whenever the object exists, even if none of its keys are
            // present; in that case every one of its strings is null.
            AddressInfo address = new AddressInfo();
            address.mobile = object.getString("mobile");// 学生手机
            address.sfzhaoma = object.getString("sfzhaoma");// 身份证号
            address.sushedizhi = object.getString("sushedizhi");// 宿舍地址
            address.truename = object.getString("truename");// 真实名字
            address.xiaoqu = object.getString("xiaoqu");// 校区
            address.xuexiao = object.getString("xuexiao");// 学校名
            response.address = address;
        }

        return response;
    }
}
