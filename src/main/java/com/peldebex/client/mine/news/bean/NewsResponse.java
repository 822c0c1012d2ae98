/*
 * Message-list response: data holds the NewsItem objects parsed from the items array, and stays
 * null when that array is absent.
 */
package com.peldebex.client.mine.news.bean;

import com.peldebex.client.framwork.response.BaseResponse;

import java.util.List;

/**
 * 消息列表响应
 */
public final class NewsResponse extends BaseResponse {
    public List data;

    @Override
    public final String toString() {
        return "NewsResponse [data=" + data + "]";
    }
}
