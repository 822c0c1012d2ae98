/*
 * Dismisses the given popup window when its view is clicked. It does nothing else; the activity
 * reference is stored but not used here.
 */
package com.peldebex.client.goods;

import android.view.View;
import android.widget.PopupWindow;

final class GoodsInfoPopupDismissListener implements View.OnClickListener {
    final GoodsInfoActivity activity;
    private final PopupWindow popupWindow;

    GoodsInfoPopupDismissListener(GoodsInfoActivity goodsInfoActivity, PopupWindow popupWindow) {
        this.activity = goodsInfoActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        this.popupWindow.dismiss();
    }
}
