/*
 * Serializable summary row for one installment order. Amounts and terms are kept as server strings
 * rather than numbers, so any arithmetic needs parsing first.
 */
package com.peldebex.client.mine.order.model;

import java.io.Serializable;

/**
 * 分期付订单
 */
public final class OrderSummary implements Serializable {
    public String _id;
    public String order_sn; //订单号
    public String zhuangtai; //状态
    public String zt;
    public String yongtu; //用途
    public String jine; //金额
    public String meiyuehuan; //每月还款
    public String huanjiyue; //还款期数
    public String zizhuangtai; //子状态
    /**
     * Read with getBooleanValue, so it is false whenever the key is missing from the item.
     */
    public boolean showDianziqianyue;

    @Override
    public String toString() {
        return "GeiNiHuaOrder [_id=" + _id + ", order_sn=" + order_sn
                + ", yongtu=" + yongtu + ", jine=" + jine
                + ", meiyuehuan=" + meiyuehuan + ", huanjiyue=" + huanjiyue
                + ", zhuangtai=" + zhuangtai + ", zizhuangtai=" + zizhuangtai
                + ", zt=" + zt + ", showDianziqianyue=" + showDianziqianyue
                + "]";
    }
}
