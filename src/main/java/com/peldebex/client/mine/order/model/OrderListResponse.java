/*
 * Response for the order list call; OrderSummaryParser fills data with one OrderSummary per orders
 * item, or leaves it null when that array is absent.
 */
package com.peldebex.client.mine.order.model;

import com.peldebex.client.framwork.response.BaseResponse;

import java.util.List;

/**
 * 分期付订单列表接口返回值
 */
public final class OrderListResponse extends BaseResponse {

    public List data; //List<OrderSummary>

    @Override
    public String toString() {
        return "GeiNiHuaOrderResponse [data=" + data + "]";
    }
}
