/*
 * Plain holder of an integer orderNum, wrapped as data by OrderStatusResponse.
 */
package com.peldebex.client.goods.model;

public final class OrderStatus
{
	public int orderNum;

	@Override
	public String toString()
	{
		return "OrderStatus [orderNum=" + orderNum + "]";
	}
}
