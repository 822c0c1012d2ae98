/*
 * One saved goods entry as parsed from the server's JSON, with fields named after the JSON keys.
 * Prices and payments stay strings while month is a float; Serializable lets an entry be put into
 * an Intent or Bundle.
 */
package com.peldebex.client.mine.collect.model;

import java.io.Serializable;

public final class CollectItem implements Serializable {

    public String _id;
    public String goods_name;
    public String jianjie;
    public String mktprice;
    public float month;
    public String payment;
    public String shop_price;
    public String shoufu;
    public String tupian0;

    @Override
    public final String toString() {
        return "Collect [_id=" + this._id + ", tupian0=" + this.tupian0
                + ", goods_name=" + this.goods_name + ", jianjie="
                + this.jianjie + ", shop_price=" + this.shop_price
                + ", mktprice=" + this.mktprice + ", shoufu=" + this.shoufu
                + ", payment=" + this.payment + ", month=" + this.month + "]";
    }
}
