/*
 * BaseResponse subclass whose data field holds one OrderStatus; toString nests that object's
 * output.
 */
package com.peldebex.client.goods.model;

import com.peldebex.client.framwork.response.BaseResponse;

public final class OrderStatusResponse extends BaseResponse
{
	public OrderStatus data;

	@Override
	public String toString()
	{
		return "OrderStatusResponse [data=" + data + "]";
	}
}
