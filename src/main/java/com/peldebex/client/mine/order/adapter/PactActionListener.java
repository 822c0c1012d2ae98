package com.peldebex.client.mine.order.adapter;

public abstract interface PactActionListener {

	/**
	 * Receives the order number, an action label and a note. PactListAdapter passes "上传" and the
	 * order status.
	 */
	public abstract void onAction(String orderSn, String action, String note);
}
