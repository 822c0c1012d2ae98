/*
 * Passes a ticked brand to the adapter's BrandSelectListener with the adapter's current category
 * key and the brand at the captured position; unticking reports nothing.
 */
package com.peldebex.client.category.adapter;

import android.widget.CompoundButton;

import com.peldebex.client.category.model.Brand;

final class BrandCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	private final int position;
	final BrandAdapter adapter;
	
	BrandCheckListener(BrandAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// With no listener set, ticks are ignored.
		if (isChecked&&adapter.listener!=null) 
		{
			adapter.listener.onSelect(adapter.categoryKey,((Brand)adapter.brands.get(position)).brand);
		}
	}
}
