/*
 * Holds one brand's name and hot flag, as CategoryParser fills them; BrandAdapter draws hot == 1
 * in an accent colour. Serializable, and toString leaves out isCheck.
 */
package com.peldebex.client.category.model;

import java.io.Serializable;

public final class Brand implements Serializable {
	
	public String brand;
	public int    hot;
	public boolean isCheck;
	@Override
	public final String toString() {
		return "Category [brand=" + brand + ", hot=" + hot + "]";
	}
	
}
