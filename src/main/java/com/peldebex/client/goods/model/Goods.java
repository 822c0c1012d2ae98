/*
 * Serializable goods entry with price and installment fields. Prices and the feilv values are kept
 * as strings, while month and shoufu are floats. toString lists every field.
 */
package com.peldebex.client.goods.model;

import java.io.Serializable;

public final class Goods implements Serializable
{
	private static final long	serialVersionUID	= -2112145333232247L;
	public String				_id;
	public String				tupian0;
	public String				goods_name;
	public String				shop_price;				// 商品价
	public String				payment;				// 一期应还
	/**
	 * Stored as a float, so a length of 12 prints as 12.0 in toString.
	 */
	public float				month;					// 分期长度
	public String				mktprice;				// 市场价
	public float				shoufu;					// 首付
	public String				jianjie;				// 简介
	public String				feilv_month;
	public String				feilv_value;

	@Override
	public String toString()
	{
		return "Goods [_id=" + _id + ", tupian0=" + tupian0 + ", goods_name=" + goods_name + ", shop_price=" + shop_price + ", payment=" + payment
				+ ", month=" + month + ", mktprice=" + mktprice + ", shoufu=" + shoufu + ", jianjie=" + jianjie + ", feilv_month=" + feilv_month
				+ ", feilv_value=" + feilv_value + "]";
	}
}
