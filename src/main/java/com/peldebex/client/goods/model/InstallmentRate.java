/*
 * Serializable feilv record carried as jtfl by InstallmentRateResponse. All three values are
 * strings, so callers parse them before any arithmetic.
 */
package com.peldebex.client.goods.model;

import java.io.Serializable;

public final class InstallmentRate implements Serializable
{
	private static final long	serialVersionUID	= 5232321126663121L;
	public String				feilv_month;
	public String				feilv_value;
	public String				suiyihuan_feilv;		// 随意还费率

	@Override
	public String toString()
	{
		return "FeiLv [feilv_month=" + feilv_month + ", feilv_value=" + feilv_value + ", suiyihuan_feilv=" + suiyihuan_feilv + "]";
	}
}
