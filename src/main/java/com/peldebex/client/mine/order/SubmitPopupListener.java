/*
 * Confirms signing from the popup: the popup is closed first, then the sign request goes out with
 * the activity's upType and orderSn as they are at click time.
 */
package com.peldebex.client.mine.order;

import android.view.View;
import android.widget.PopupWindow;

final class SubmitPopupListener implements View.OnClickListener {
	SubmitPopupListener(OrderPactActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public final void onClick(View view) {
		popupWindow.dismiss();
		activity.submitSign(activity.upType, activity.orderSn);
	}

	private final OrderPactActivity activity;
	private final PopupWindow popupWindow;
}
