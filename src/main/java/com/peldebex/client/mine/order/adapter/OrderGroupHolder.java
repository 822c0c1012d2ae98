/*
 * Caches one group row's title, subtitle and stripe views, stored as the row's tag.
 */
package com.peldebex.client.mine.order.adapter;

import android.widget.TextView;

final class OrderGroupHolder {
	OrderGroupHolder(OrderExpandableAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView subtitleText;
	public TextView stripeView;
	TextView titleText;
	final OrderExpandableAdapter adapter;
}
