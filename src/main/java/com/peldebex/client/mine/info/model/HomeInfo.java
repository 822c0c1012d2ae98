/*
 * Serializable holder for the home payload: an address, two contacts of three strings each, and
 * five int flags. HomeResponseParser fills every field straight from the top level of the JSON, so
 * a missing string key leaves null and a missing flag key leaves 0.
 */
package com.peldebex.client.mine.info.model;

import java.io.Serializable;

/**
 * 家庭信息类
 * 
 */
public final class HomeInfo implements Serializable {

    public String user_addr;// 通讯地址

    public String xingming1;// 联系人1姓名

    public String guanxi1;// 联系人1关系

    public String phone1;// 联系人1号码

    public String xingming2;// 联系人2姓名

    public String guanxi2;// 联系人2关系

    public String phone2;// 联系人2号码

    /**
     * The *_zt, islock and baseislock flags are plain ints; they hold whatever number the parser
     * reads, with 0 when the key is absent.
     */
    public int addr_zt;// 通讯地址是否可编辑

    public int guanxi1_zt;// 联系人1是否可编辑

    public int guanxi2_zt;// 联系人2是否可编辑

    public int islock;// 家庭信息是否可编辑

    public int baseislock;// 额度开通后，所有栏目是否可编辑

    @Override
    public final String toString() {
        return "InfoHome [user_addr=" + user_addr + ", xingming1=" + xingming1
                + ", guanxi1=" + guanxi1 + ", phone1=" + phone1
                + ", xingming2=" + xingming2 + ", guanxi2=" + guanxi2
                + ", phone2=" + phone2 + ", addr_zt=" + addr_zt
                + ", guanxi1_zt=" + guanxi1_zt + ", guanxi2_zt=" + guanxi2_zt
                + ", islock=" + islock + ", baseislock=" + baseislock + "]";
    }

}
