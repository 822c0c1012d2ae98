/*
 * BaseResponse subclass wrapping one InstallmentRate in jtfl; toString labels it FeiLvResponse.
 */
package com.peldebex.client.goods.model;

import com.peldebex.client.framwork.response.BaseResponse;

public final class InstallmentRateResponse extends BaseResponse
{
	public InstallmentRate jtfl;

	@Override
	public String toString()
	{
		return "FeiLvResponse [jtfl=" + jtfl + "]";
	}
}
