package com.peldebex.client.goods.model;

import java.util.List;

/**
 * Not a BaseResponse, unlike the other responses.
 */
public final class CityResponse
{
	@SuppressWarnings("rawtypes")
	public List<Province> provinces;

	@Override
	public String toString()
	{
		return "CityResponse [provinces=" + provinces + "]";
	}
}
