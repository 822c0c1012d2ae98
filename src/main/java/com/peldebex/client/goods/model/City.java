/*
 * Serializable city record with CityID, CityName and a ProID, a field Province also carries;
 * toString prints all three.
 */
package com.peldebex.client.goods.model;

import java.io.Serializable;

public final class City implements Serializable
{
	private static final long	serialVersionUID	= -4121121214324312L;
	public int					CityID;
	public String				CityName;
	public int					ProID;
	
	@Override
	public String toString()
	{
		return "City [CityID=" + CityID + ", CityName=" + CityName + ", ProID=" + ProID + "]";
	}
}
