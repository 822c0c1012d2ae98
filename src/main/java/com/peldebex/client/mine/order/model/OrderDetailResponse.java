/*
 * Response for the order detail call; data stays null unless the source JSON has an orders array,
 * which OrderDetailParser turns into OrderDetail items.
 */
package com.peldebex.client.mine.order.model;

import com.peldebex.client.framwork.response.BaseResponse;

import java.util.List;

/**
 * 分期付订单详情接口返回值
 */
public final class OrderDetailResponse extends BaseResponse {
    public List data; //List<OrderDetail>

    @Override
    public String toString() {
        return "OrderResponse [data=" + data + "]";
    }
}
