/*
 * Serializable record of one installment order's detail as the server sends it. Every field except
 * the flag holds the raw string. OrderDetailParser fills the fields, and toString prints all of
 * them.
 */
package com.peldebex.client.mine.order.model;

import java.io.Serializable;

/**
 * 分期付订单详情
 */
public final class OrderDetail implements Serializable {
    public String _id;
    public String order_sn; //订单编号
    public String chanpin_id; //产品id
    public String tupian0; //图片地址
    public String goods_name; //商品名称
    public String shop_price;
    public String shoufu; //首付
    public String meiqihuankuan; //每期还款
    public String order_status; //订单状态
    public String zt;
    public String jindu; //订单进度
    /**
     * OrderDetailParser reads this with getBooleanValue, so a missing key leaves it false.
     */
    public boolean showDianziqianyue;

    /**
     * Empty constructor; all fields start as null or false until the parser assigns them.
     */
    public OrderDetail() {

    }

    @Override
    public String toString() {
        return "Order [_id=" + _id + ", order_sn=" + order_sn
                + ", chanpin_id=" + chanpin_id + ", tupian0=" + tupian0
                + ", goods_name=" + goods_name + ", shop_price=" + shop_price
                + ", shoufu=" + shoufu + ", meiqihuankuan=" + meiqihuankuan
                + ", order_status=" + order_status + ", zt=" + zt + ", jindu=" + jindu
                + ", showDianziqianyue=" + showDianziqianyue + "]";
    }
}
