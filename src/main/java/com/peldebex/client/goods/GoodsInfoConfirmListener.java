/*
 * Handles the confirm button of the address picker popup. It writes the address text into cityView
 * from the province and city it was built with, clears both pending wheel selections on the
 * activity, then closes the popup.
 */
package com.peldebex.client.goods;

import android.view.View;
import android.widget.PopupWindow;

import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.Province;

final class GoodsInfoConfirmListener implements View.OnClickListener {
    final GoodsInfoActivity activity;
    private final City city;
    private final PopupWindow popupWindow;
    private final Province province;

    GoodsInfoConfirmListener(GoodsInfoActivity goodsInfoActivity, Province province, City city, PopupWindow popupWindow) {
        this.activity = goodsInfoActivity;
        this.province = province;
        this.city = city;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setAddressText(this.province, this.city, this.activity.cityView);
        this.activity.selectedCityOption = null;
        this.activity.selectedProvinceOption = null;
        this.popupWindow.dismiss();
    }
}
