/*
 * One carousel image taken from the home JSON, with its id and image URL.
 */
package com.peldebex.client.home.bean;

import java.io.Serializable;

/**
 * 首页轮播图片
 */
public final class HomeImgBean implements Serializable {

    public String _id;
    public String img_url;

    @Override
    public String toString() {
        return "HomeImgBean [_id=" + _id + ", img_url=" + img_url + "]";
    }
}
