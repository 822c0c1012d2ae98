package com.peldebex.client.mine.order.adapter;

public abstract interface OrderActionListener {

	/**
	 * Receives the order number, an action label and a note. The adapters pass "上传" as the action
	 * and the status as the note.
	 */
	public abstract void onAction(String orderSn, String action, String note);
}
