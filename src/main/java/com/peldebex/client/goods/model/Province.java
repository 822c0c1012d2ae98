/*
 * Serializable province with a name, a ProID and a raw cities list; toString leaves out cities, so
 * it never prints the list.
 */
package com.peldebex.client.goods.model;

import java.io.Serializable;
import java.util.List;

public final class Province implements Serializable
{
	private static final long	serialVersionUID	= 245411112353536661L;
	public String				ProName;
	public int					ProID;
	/**
	 * Raw list whose element type is not fixed here.
	 */
	public List					cities;

	@Override
	public String toString()
	{
		return "Province [ProName=" + ProName + ", ProID=" + ProID + "]";
	}
}
