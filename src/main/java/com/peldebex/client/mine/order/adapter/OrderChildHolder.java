/*
 * Holder built in OrderExpandableAdapter.getChildView and stored as the row's tag, so reused child
 * views skip findViewById.
 */
package com.peldebex.client.mine.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one child row's views.
 */
final class OrderChildHolder {

	OrderChildHolder(OrderExpandableAdapter adapter) {
		this.adapter = adapter;
	}
	
	public TextView highlightView;
	public ImageView indicatorImage;
	public TextView nameText;
	public TextView valueText;
	final OrderExpandableAdapter adapter;
	
}
