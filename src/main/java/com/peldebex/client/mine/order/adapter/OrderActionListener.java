package com.peldebex.client.mine.order.adapter;

public abstract interface OrderActionListener {

	/**
	 * Receives the order number, an action label and the order status. The adapters pass "上传" as
	 * the action.
	 */
	public abstract void onAction(String orderSn, String action, String orderStatus);
}
