/*
 * Serializable holder for one image URL, which GoodsImagePagerAdapter passes to a
 * NetworkImageView; toString labels it TuPian.
 */
package com.peldebex.client.goods.model;

import java.io.Serializable;

public final class GoodsImage implements Serializable
{
	private static final long	serialVersionUID	= 52341313131312000L;
	public String				image;

	@Override
	public String toString()
	{
		return "TuPian [image=" + image + "]";
	}
}
