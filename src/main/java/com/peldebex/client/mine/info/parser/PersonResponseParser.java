/*
 * Turns a JSON string into a PersonResponse by copying errorCode, message and all thirty-three
 * PersonInfo fields from one flat top-level object. Strings use getString and numbers use
 * getIntValue, so missing keys become null or 0 rather than errors. The response is always
 * returned; data is only set when the JSON parses to an object. Keys here must match the server's
 * names exactly, including qq_isloc.
 */
package com.peldebex.client.mine.info.parser;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.info.model.PersonInfo;
import com.peldebex.client.mine.info.model.PersonResponse;

/**
 * 基本信息解析接口
 * 
 * 
 */
public final class PersonResponseParser extends ResponseParser {

    @Override
    public final BaseResponse parse(String json) {
        PersonResponse response = new PersonResponse();
        // If parsing yields null, the caller receives errorCode 0, a null message and null data.
        JSONObject object = JSONObject.parseObject(json);

        if (null != object) {
            response.errorCode = object
                    .getIntValue("errorCode");
            response.message = object.getString("message");

            // The assignment order below does not follow the field order of PersonInfo; each line
            // is independent, so lines can be reordered or added without affecting the others.
            PersonInfo person = new PersonInfo();
            person.bankname = object.getString("bankname");// 开户银行
            person.city = object.getString("city");// 所在城市——市
            person.kahao = object.getString("kahao");// 银行卡号
            person.mobile = object.getString("mobile");// 联系方式
            person.province = object.getString("province");// 所在城市——省
            person.qq = object.getString("qq");// qq号
            person.xuexinwang = object.getString("xuexinwang");// 学信网账号
            person.xuexinwangPwd = object
                    .getString("xuexinwangPwd");// 学信网密码
            person.ruxuenianfen = object.getString("ruxuenianfen");// 入学年份
            // Both parts are read as ints: for input
            // {"lixiaoshijian_nian":2020,"lixiaoshijian_yue":7} the year is 2020 and the month 7,
            // while a missing month gives 0.
            person.lixiaoshijian_nian = object
                    .getIntValue("lixiaoshijian_nian");// 离校时间的年份
            person.lixiaoshijian_yue = object
                    .getIntValue("lixiaoshijian_yue");// 离校时间的月份
            person.sex = object.getString("sex");// 性别
            person.sfzhaoma = object.getString("sfzhaoma");// 身份证号
            person.sushedizhi = object.getString("sushedizhi");// 宿舍地址
            person.truename = object.getString("truename");// 真实姓名
            person.user_name = object.getString("user_name");// 用户名
            person.xuezhi = object.getString("xuezhi");// 学制
            person.xueli = object.getString("xueli");// 学历
            person.xuexiao = object.getString("xuexiao");// 学校
            person.zhuanye = object.getString("zhuanye");// 专业
            person.bankaddr = object.getString("bankaddr");// 开户银行地址
            person.truename_islock = object
                    .getIntValue("truename_islock");// 真实姓名是否可编辑
            person.sex_islock = object.getIntValue("sex_islock");// 性别是否可编辑
            person.sfzhaoma_islock = object
                    .getIntValue("sfzhaoma_islock");// 身份证号码是否可编辑
            // The key is qq_isloc, matching the field name; reading qq_islock instead would find
            // nothing and store 0.
            person.qq_isloc = object.getIntValue("qq_isloc");// qq号是否可编辑
            person.xuexiao_islock = object.getIntValue("xuexiao_islock");// 学校是否可编辑
            person.sushedizhi_islock = object
                    .getIntValue("sushedizhi_islock");// 宿舍地址是否可编辑
            person.xuexinwang_islock = object
                    .getIntValue("xuexinwang_islock");// 学信网是否可编辑
            person.lixiaoshijian_islock = object
                    .getIntValue("lixiaoshijian_islock");// 离校时间是否可编辑
            person.bankname_islock = object
                    .getIntValue("bankname_islock");// 开户银行是否可编辑
            person.islock = object.getIntValue("islock");// 整个界面是否可编辑
            person.baseislock = object.getIntValue("baseislock");// 额度开通后，所有栏目是否可编辑
            // data is attached only after every field is copied, so the response never exposes a
            // partly filled PersonInfo.
            response.data = person;
        }

        return response;
    }
}
