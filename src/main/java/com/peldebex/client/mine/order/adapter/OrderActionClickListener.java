/*
 * Forwards an order row's action button click to the adapter's listener as an "上传" action, only
 * when the status is not exactly "订单已取消", showDianziqianyue is set and a listener is registered.
 */
package com.peldebex.client.mine.order.adapter;

import android.view.View;

import com.peldebex.client.mine.order.model.OrderSummary;

final class OrderActionClickListener implements View.OnClickListener {
	OrderActionClickListener(OrderListAdapter adapter, OrderSummary order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		if (!"订单已取消".equals(order.zt) && order.showDianziqianyue
				&& adapter.listener != null)
			adapter.listener.onAction(order.order_sn, "上传", order.zt);
	}

	private final OrderListAdapter adapter;
	private final OrderSummary order;
}
