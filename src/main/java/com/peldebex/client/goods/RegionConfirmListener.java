package com.peldebex.client.goods;

import android.view.View;
import android.widget.PopupWindow;

import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.Province;

/**
 * Shows the picked region on the page, clears the pending wheel picks and closes the picker.
 */
final class RegionConfirmListener implements View.OnClickListener {
    final GoodsDetailActivity activity;
    private final Province province;
    private final City city;
    private final PopupWindow popupWindow;

    RegionConfirmListener(GoodsDetailActivity activity, Province province, City city, PopupWindow popupWindow) {
        this.activity = activity;
        this.province = province;
        this.city = city;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // The label shows the Province and City captured when the listener was made.
        this.activity.setRegion(this.province, this.city, this.activity.cityView);
        // Both pending picks are reset after setRegion runs. ProvinceChangedListener and
        // CityChangedListener set them again on the next wheel turn.
        this.activity.pendingCity = null;
        this.activity.pendingProvince = null;
        this.popupWindow.dismiss();
    }
}
