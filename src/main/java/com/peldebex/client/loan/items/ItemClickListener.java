/*
 * Handles a tap on one adapter row. At click time it looks up that row's ItemData in the list the
 * adapter currently holds and passes its text to the adapter's callback, and it does nothing when
 * no callback was given.
 */
package com.peldebex.client.loan.items;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	private final int position;
	final ItemAdapter adapter;

	ItemClickListener(ItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		if (adapter.listener != null) {
			String text = ((ItemData) adapter.items.get(position)).text;
			adapter.listener.onItemSelected(text);
		}
	}
}
