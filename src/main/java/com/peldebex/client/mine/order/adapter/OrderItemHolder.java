/*
 * Caches an order row's views for OrderListAdapter; getView stores it as the row's tag and reads
 * it back when a row view is reused.
 */
package com.peldebex.client.mine.order.adapter;

import android.widget.Button;
import android.widget.TextView;

final class OrderItemHolder {
	
	OrderItemHolder(OrderListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public TextView orderNoText;
	public TextView statusText;
	public TextView usageText;
	public TextView amountText;
	public TextView monthlyText;
	public TextView periodText;
	public Button secondaryButton;
	public Button actionButton;
	final OrderListAdapter adapter;
}
