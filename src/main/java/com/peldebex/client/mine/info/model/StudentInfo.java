/*
 * Serializable holder for one person with three strings, three numbered pairs of name and phone,
 * and six int flags. SchoolmateResponseParser fills each field from a top-level JSON key of the
 * same name, so names here and server keys must match. The numbered suffixes 1 to 3 link each name
 * to its phone and to its tongxuexingming*_zt flag.
 */
package com.peldebex.client.mine.info.model;

import java.io.Serializable;

/**
 * 生活联系人信息类
 * 
 */
public final class StudentInfo implements Serializable {

    public String daoyuanxingming;// 辅导员姓名

    public String daoyuandianhua;// 辅导员电话

    public String daoyuanzuoji;// 辅导员座机

    public String tongxuexingming1;// 第一个同学姓名

    public String sushedianhua1;// 第一个同学电话

    public String tongxuexingming2;// 第二个同学姓名

    public String sushedianhua2;// 第二个同学电话

    public String tongxuexingming3;// 第三个同学姓名

    public String sushedianhua3;// 第三个同学电话

    /**
     * Each *_zt flag refers to the field named before its suffix; for example tongxuexingming2_zt
     * goes with tongxuexingming2 and sushedianhua2. A missing key reads as 0.
     */
    public int daoyuandianhua_zt;// 辅导员电话是否可编辑

    public int tongxuexingming1_zt;// 第一个同学是否可编辑

    public int tongxuexingming2_zt;// 第二个同学是否可编辑

    public int tongxuexingming3_zt;// 第三个同学是否可编辑

    /**
     * islock and baseislock are read the same way as the other flags, so both are 0 unless the
     * server sends a value.
     */
    public int islock;// 生活联系人是否可编辑

    public int baseislock;// 额度开通后，所有栏目是否可编辑

    @Override
    public final String toString() {
        return "InfoStudent [daoyuanxingming=" + daoyuanxingming
                + ", daoyuandianhua=" + daoyuandianhua + ", daoyuanzuoji="
                + daoyuanzuoji + ", tongxuexingming1=" + tongxuexingming1
                + ", sushedianhua1=" + sushedianhua1 + ", tongxuexingming2="
                + tongxuexingming2 + ", sushedianhua2=" + sushedianhua2
                + ", tongxuexingming3=" + tongxuexingming3 + ", sushedianhua3="
                + sushedianhua3 + ", daoyuandianhua_zt=" + daoyuandianhua_zt
                + ", tongxuexingming1_zt=" + tongxuexingming1_zt
                + ", tongxuexingming2_zt=" + tongxuexingming2_zt
                + ", tongxuexingming3_zt=" + tongxuexingming3_zt + ", islock="
                + islock + ", baseislock=" + baseislock + "]";
    }

}
