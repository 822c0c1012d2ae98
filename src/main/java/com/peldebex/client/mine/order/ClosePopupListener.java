/*
 * Click handler that only dismisses the popup window passed in; the activity it also receives is
 * held, but the click does not touch it.
 */
package com.peldebex.client.mine.order;

import android.view.View;
import android.widget.PopupWindow;

final class ClosePopupListener implements View.OnClickListener {

	
	ClosePopupListener(OrderPactActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}
	
	
	@Override
	public final void onClick(View view) {
		popupWindow.dismiss();
	}

	private final OrderPactActivity activity;
	private final PopupWindow popupWindow;
}
