/*
 * Holds the home page data the parser builds: the carousel images, the recommended goods and the
 * hot-search text.
 */
package com.peldebex.client.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页<br>
 */
public final class HomeBean implements Serializable {

    private static final long serialVersionUID = 311112454666471l;

    public String hotserch;// 热门搜索
    /**
     * Filled by the parser with Goods entries, or left null when the items array is absent.
     */
    public List home_goods;

    /**
     * 首页轮播图片
     */
    public List imgs;

    @Override
    public String toString() {
        return "HomeBean [imgs=" + imgs + ", home_goods=" + home_goods
                + ", hotserch=" + hotserch +  "]";
    }
}
