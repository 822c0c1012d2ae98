/*
 * Dismisses the given popup window when its view is clicked. It does nothing else; the activity
 * reference is stored but not used here.
 */
package com.peldebex.client.goods;

import android.view.View;
import android.widget.PopupWindow;

final class GoodsDetailPopupDismissListener implements View.OnClickListener {
    final GoodsDetailActivity activity;
    private final PopupWindow popupWindow;

    GoodsDetailPopupDismissListener(GoodsDetailActivity goodsDetailActivity, PopupWindow popupWindow) {
        this.activity = goodsDetailActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        this.popupWindow.dismiss();
    }
}
