/*
 * Click handler that closes the popup window it was built with; the clicked view and the stored
 * activity play no part in the click.
 */
package com.peldebex.client.mine.order;

import android.view.View;
import android.widget.PopupWindow;

final class CancelPopupListener implements View.OnClickListener {

	
	CancelPopupListener(OrderPactActivity activity, PopupWindow popupWindow) {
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
