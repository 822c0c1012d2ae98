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
    public final BaseResponse parse(String paramString) {
        PersonResponse localReviewResponse = new PersonResponse();
        JSONObject localJSONObject = JSONObject.parseObject(paramString);

        // If parseObject returns null, errorCode and message are not set here and data stays null,
        // so callers must check data.
        if (null != localJSONObject) {
            localReviewResponse.errorCode = localJSONObject
                    .getIntValue("errorCode");
            localReviewResponse.message = localJSONObject.getString("message");

            // Every field is read from the top level of the reply, beside errorCode and message,
            // not from a nested data object. A missing string key leaves its field null.
            PersonInfo person = new PersonInfo();
            person.bankname = localJSONObject.getString("bankname");// 开户银行
            person.city = localJSONObject.getString("city");// 所在城市——市
            person.kahao = localJSONObject.getString("kahao");// 银行卡号
            person.mobile = localJSONObject.getString("mobile");// 联系方式
            person.province = localJSONObject.getString("province");// 所在城市——省
            person.qq = localJSONObject.getString("qq");// qq号
            person.xuexinwang = localJSONObject.getString("xuexinwang");// 学信网账号
            person.xuexinwangPwd = localJSONObject
                    .getString("xuexinwangPwd");// 学信网密码
            person.ruxuenianfen = localJSONObject.getString("ruxuenianfen");// 入学年份
            // getIntValue gives 0 for a missing year or month, so a reply without a leaving date
            // yields 0 and 0 rather than null.
            person.lixiaoshijian_nian = localJSONObject
                    .getIntValue("lixiaoshijian_nian");// 离校时间的年份
            person.lixiaoshijian_yue = localJSONObject
                    .getIntValue("lixiaoshijian_yue");// 离校时间的月份
            person.sex = localJSONObject.getString("sex");// 性别
            person.sfzhaoma = localJSONObject.getString("sfzhaoma");// 身份证号
            person.sushedizhi = localJSONObject.getString("sushedizhi");// 宿舍地址
            person.truename = localJSONObject.getString("truename");// 真实姓名
            person.user_name = localJSONObject.getString("user_name");// 用户名
            person.xuezhi = localJSONObject.getString("xuezhi");// 学制
            person.xueli = localJSONObject.getString("xueli");// 学历
            person.xuexiao = localJSONObject.getString("xuexiao");// 学校
            person.zhuanye = localJSONObject.getString("zhuanye");// 专业
            person.bankaddr = localJSONObject.getString("bankaddr");// 开户银行地址
            // Each lock flag below defaults to 0 when its key is absent. An absent key and an
            // explicit 0 cannot be told apart.
            person.truename_islock = localJSONObject
                    .getIntValue("truename_islock");// 真实姓名是否可编辑
            person.sex_islock = localJSONObject.getIntValue("sex_islock");// 性别是否可编辑
            person.sfzhaoma_islock = localJSONObject
                    .getIntValue("sfzhaoma_islock");// 身份证号码是否可编辑
            // The key is qq_isloc, not qq_islock. It has to match the reply exactly, or the flag
            // always reads 0.
            person.qq_isloc = localJSONObject.getIntValue("qq_isloc");// qq号是否可编辑
            person.xuexiao_islock = localJSONObject.getIntValue("xuexiao_islock");// 学校是否可编辑
            person.sushedizhi_islock = localJSONObject
                    .getIntValue("sushedizhi_islock");// 宿舍地址是否可编辑
            person.xuexinwang_islock = localJSONObject
                    .getIntValue("xuexinwang_islock");// 学信网是否可编辑
            person.lixiaoshijian_islock = localJSONObject
                    .getIntValue("lixiaoshijian_islock");// 离校时间是否可编辑
            person.bankname_islock = localJSONObject
                    .getIntValue("bankname_islock");// 开户银行是否可编辑
            person.islock = localJSONObject.getIntValue("islock");// 整个界面是否可编辑
            person.baseislock = localJSONObject.getIntValue("baseislock");// 额度开通后，所有栏目是否可编辑
            localReviewResponse.data = person;
        }

        return localReviewResponse;
    }
}
