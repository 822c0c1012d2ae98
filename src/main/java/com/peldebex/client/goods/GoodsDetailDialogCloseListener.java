/*
 * Dismisses the message dialog and then finishes the goods detail activity when its button is
 * tapped, so closing the message also leaves the page.
 */
package com.peldebex.client.goods;

import android.app.AlertDialog;
import android.view.View;

final class GoodsDetailDialogCloseListener implements View.OnClickListener {
    final GoodsDetailActivity activity;
    private final AlertDialog messageDialog;

    GoodsDetailDialogCloseListener(GoodsDetailActivity goodsDetailActivity, AlertDialog alertDialog) {
        this.activity = goodsDetailActivity;
        this.messageDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.messageDialog.dismiss();
        this.activity.finish();
    }
}
