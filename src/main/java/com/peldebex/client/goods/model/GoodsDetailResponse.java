/*
 * BaseResponse subclass that carries one GoodsDetail in product, plus a brief, sold_num, a url and
 * a bn_list of GoodsVersion entries.
 */
package com.peldebex.client.goods.model;

import com.peldebex.client.framwork.response.BaseResponse;

import java.util.List;

public final class GoodsDetailResponse extends BaseResponse
{
	public GoodsDetail	product;
	public String		goods_brief;
	public long			sold_num;
	public String		url;
	@SuppressWarnings("rawtypes")
	public List<GoodsVersion>	bn_list;

	@Override
	public String toString()
	{
		return "GoodsDetailResponse [product=" + product + ", goods_brief=" + goods_brief + ", sold_num=" + sold_num + ", url=" + url + ", bn_list="
				+ bn_list + "]";
	}
}
