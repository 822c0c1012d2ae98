/*
 * Serializable detail record for one goods item: its image list, a feilv pair, its name and three
 * parameter slots. Each slot is a canshuN string paired with a canshuN_list string.
 */
package com.peldebex.client.goods.model;

import java.io.Serializable;
import java.util.List;

public final class GoodsDetail implements Serializable
{
	private static final long	serialVersionUID	= 2415555112222291L;
	public String				_id;
	/**
	 * Holds GoodsImage entries, the type GoodsImagePagerAdapter casts its image list elements to.
	 */
	@SuppressWarnings("rawtypes")
	public List<GoodsImage>		tupian;
	public String				feilv_month;
	public String				feilv_value;
	public String				goods_name;
	public String				canshu0;				// 参数1
	public String				canshu0_list;			// 参数1选择列表
	public String				canshu1;				// 参数2
	public String				canshu1_list;			// 参数2选择列表
	public String				canshu2;				// 参数3
	public String				canshu2_list;			// 参数3选择列表

	@Override
	public String toString()
	{
		return "GoodsDetail [_id=" + _id + ", tupian=" + tupian + ", feilv_month=" + feilv_month + ", feilv_value=" + feilv_value + ", goods_name="
				+ goods_name + ", canshu0=" + canshu0 + ", canshu0_list=" + canshu0_list + ", canshu1=" + canshu1 + ", canshu1_list=" + canshu1_list
				+ ", canshu2=" + canshu2 + ", canshu2_list=" + canshu2_list + "]";
	}
}
