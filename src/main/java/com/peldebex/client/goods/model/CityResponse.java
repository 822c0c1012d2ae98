package com.peldebex.client.goods.model;

import java.util.List;

/**
 * Not a BaseResponse, unlike the other responses. provinces has no declared element type.
 */
public final class CityResponse
{
	@SuppressWarnings("rawtypes")
	public List provinces;

	@Override
	public String toString()
	{
		return "CityResponse [provinces=" + provinces + "]";
	}
}
