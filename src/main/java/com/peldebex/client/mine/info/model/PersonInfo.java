/*
 * Serializable holder for the personal-information payload: twenty strings, two int parts of a
 * date, and eleven int lock flags. PersonResponseParser copies each field from a top-level JSON
 * key of the same name, so the Java field names and the server keys must stay in step. Strings
 * stay null and ints stay 0 when their key is missing. toString prints every field, including the
 * xuexinwangPwd string, in one line.
 */
package com.peldebex.client.mine.info.model;

import java.io.Serializable;

/**
 * 个人基本信息类
 * 
 */
public final class PersonInfo implements Serializable {

    public String user_name;// 用户名

    public String truename;// 身份证姓名

    public String sex;// 性别

    public String sfzhaoma;// 身份证号码

    public String mobile;// 注册手机

    public String qq;// qq号

    public String xuexiao;// 学校

    public String sushedizhi;// 宿舍地址

    public String xueli;// 学历

    public String xuezhi;// 学制

    public String zhuanye;// 专业

    public String xuexinwang;// 学信网账号

    public String xuexinwangPwd;// 学信网密码

    public String ruxuenianfen;// 入学年份

    /**
     * Year and month are separate ints read with getIntValue, so an absent key gives 0 rather than
     * null, and a year of 0 is indistinguishable from no data.
     */
    public int lixiaoshijian_nian;// 离校时间的年份

    public int lixiaoshijian_yue;// 离校时间的月份

    public String province;// 所在城市——省

    public String city;// 所在城市——市

    public String bankname;// 开户银行

    public String kahao;// 银行卡号

    public String bankaddr;// 开户行地址

    public int truename_islock;// 用户姓名是否可编辑

    public int sex_islock;

    public int sfzhaoma_islock;

    /**
     * Spelled qq_isloc, without the final k, both here and in the key the parser reads; renaming
     * only one side would leave this flag at 0 for every response.
     */
    public int qq_isloc;

    public int xuexiao_islock;

    public int sushedizhi_islock;

    public int xuexinwang_islock;

    public int lixiaoshijian_islock;

    public int bankname_islock;

    public int islock;

    public int baseislock;

    /**
     * Builds the line by plain concatenation, so a null string shows as the text null and each int
     * flag shows as its number.
     */
    @Override
    public final String toString() {
        return "InfoPerson [user_name=" + user_name + ", truename=" + truename
                + ", sex=" + sex + ", sfzhaoma=" + sfzhaoma + ", mobile="
                + mobile + ", qq=" + qq + ", xuexiao=" + xuexiao
                + ", sushedizhi=" + sushedizhi + ", xueli=" + xueli
                + ", xuezhi=" + xuezhi + ", zhuanye=" + zhuanye
                + ", xuexinwang=" + xuexinwang + ", xuexinwangPwd="
                + xuexinwangPwd + ", ruxuenianfen=" + ruxuenianfen
                + ", lixiaoshijian_nian=" + lixiaoshijian_nian
                + ", lixiaoshijian_yue=" + lixiaoshijian_yue + ", province="
                + province + ", city=" + city + ", bankname=" + bankname
                + ", kahao=" + kahao + ", bankaddr=" + bankaddr
                + ", truename_islock=" + truename_islock + ", sex_islock="
                + sex_islock + ", sfzhaoma_islock=" + sfzhaoma_islock
                + ", qq_isloc=" + qq_isloc + ", xuexiao_islock=" + xuexiao_islock
                + ", sushedizhi_islock=" + sushedizhi_islock
                + ", xuexinwang_islock=" + xuexinwang_islock
                + ", lixiaoshijian_islock=" + lixiaoshijian_islock
                + ", bankname_islock=" + bankname_islock + ", islock="
                + islock + ", baseislock=" + baseislock + "]";
    }

}
