/*
 * Carries the parsed Logistics; LogisticsParser sets data only when the source text parses to a
 * JSON object, and otherwise it stays null.
 */
package com.peldebex.client.mine.order.model;

import com.peldebex.client.framwork.response.BaseResponse;

/**
 * 物流信息查询接口返回值
 */
public final class LogisticsResponse extends BaseResponse {
    public Logistics data;

    @Override
    public String toString() {
        return "LogisticsResponse [data=" + data + "]";
    }
}
