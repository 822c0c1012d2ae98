package com.peldebex.client.mine.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one child row's views. The byte argument only selects this constructor.
 */
final class OrderChildHolder {

	private OrderChildHolder(OrderExpandableAdapter adapter) {
		this.adapter = adapter;
	}

	OrderChildHolder(OrderExpandableAdapter adapter, byte unused) {
		this(adapter);
	}
	
	public TextView highlightView;
	public ImageView indicatorImage;
	public TextView nameText;
	public TextView valueText;
	final OrderExpandableAdapter adapter;
	
}
