/*
 * Caches a row's check box so reused rows skip findViewById.
 */
package com.peldebex.client.category.adapter;

import android.widget.CheckBox;

final class BrandHolder {
	
	public CheckBox checkBox;
	final BrandAdapter owner;
	
	BrandHolder(BrandAdapter adapter) {
		this.owner = adapter;
	}

}
