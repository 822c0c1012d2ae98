/*
 * Turns a JSON string into a SchoolmateResponse by copying errorCode, message and fifteen
 * StudentInfo fields from one flat top-level object. Strings use getString and flags use
 * getIntValue, so absent keys become null or 0. The response is always returned, and data stays
 * null when the JSON does not parse to an object.
 */
package com.peldebex.client.mine.info.parser;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.info.model.SchoolmateResponse;
import com.peldebex.client.mine.info.model.StudentInfo;

/**
 * 生活联系人解析接口
 * 
 * 
 */
public final class SchoolmateResponseParser extends ResponseParser {

    @Override
    public final BaseResponse parse(String json) {
        SchoolmateResponse response = new SchoolmateResponse();
        // When this yields null, the caller sees errorCode 0 with null message and null data.
        JSONObject object = JSONObject.parseObject(json);

        if (null != object) {
            response.errorCode = object
                    .getIntValue("errorCode");
            response.message = object.getString("message");

            // The numbered keys 1 to 3 must line up across name, phone and flag: tongxuexingming1,
            // sushedianhua1 and tongxuexingming1_zt describe the same person.
            StudentInfo student = new StudentInfo();
            student.daoyuandianhua = object
                    .getString("daoyuandianhua");// 辅导员手机
            student.daoyuanxingming = object
                    .getString("daoyuanxingming");// 辅导员姓名
            student.daoyuanzuoji = object.getString("daoyuanzuoji");// 辅导员座机
            student.sushedianhua1 = object
                    .getString("sushedianhua1");// 联系电话1
            student.sushedianhua2 = object
                    .getString("sushedianhua2");// 联系电话2
            student.sushedianhua3 = object
                    .getString("sushedianhua3");// 联系电话3
            student.tongxuexingming1 = object
                    .getString("tongxuexingming1");// 同学姓名1
            student.tongxuexingming2 = object
                    .getString("tongxuexingming2");// 同学姓名2
            student.tongxuexingming3 = object
                    .getString("tongxuexingming3");// 同学姓名3
            // For input containing only {"islock":1}, every _zt flag and baseislock stays 0,
            // islock becomes 1 and all nine strings stay null.
            student.daoyuandianhua_zt = object
                    .getIntValue("daoyuandianhua_zt");// 辅导员手机是否可编辑
            student.tongxuexingming1_zt = object
                    .getIntValue("tongxuexingming1_zt");// 同学1是否可编辑
            student.tongxuexingming2_zt = object
                    .getIntValue("tongxuexingming2_zt");// 同学2是否可编辑
            student.tongxuexingming3_zt = object
                    .getIntValue("tongxuexingming3_zt");// 同学3是否可编辑
            student.islock = object.getIntValue("islock");// 生活联系人是否可编辑
            student.baseislock = object.getIntValue("baseislock");// 额度开通后，所有栏目是否可编辑
            // The StudentInfo is attached only after all fields are copied, so the response holds
            // either null or a fully filled object.
            response.data = student;
        }

        return response;
    }
}
