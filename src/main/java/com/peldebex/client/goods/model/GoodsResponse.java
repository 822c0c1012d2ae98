/*
 * BaseResponse subclass with a raw data list whose element type is not fixed here, so callers must
 * cast.
 */
package com.peldebex.client.goods.model;

import com.peldebex.client.framwork.response.BaseResponse;

import java.util.List;

public final class GoodsResponse extends BaseResponse
{
	@SuppressWarnings("rawtypes")
	public List data;

	@Override
	public String toString()
	{
		return "GoodsResponse [data=" + data + "]";
	}
}
