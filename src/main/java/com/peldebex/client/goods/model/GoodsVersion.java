/*
 * Serializable entry of GoodsDetailResponse's bn_list, holding p_id, name, two float fields and
 * three long fields; toString prints all of them.
 */
package com.peldebex.client.goods.model;

import java.io.Serializable;

public final class GoodsVersion implements Serializable
{
	private static final long	serialVersionUID	= 5222222243543131L;
	public String				p_id;
	public String				name;
	public float				shoufubili;
	public long				shichangjiage;
	public long				fenqijiage;
	public float				shoufu;
	public long				kucun;

	@Override
	public String toString()
	{
		return "GoodsVersion [p_id=" + p_id + ", name=" + name + ", shoufubili=" + shoufubili + ", shichangjiage=" + shichangjiage + ", fenqijiage="
				+ fenqijiage + ", shoufu=" + shoufu + ", kucun=" + kucun + "]";
	}

}
