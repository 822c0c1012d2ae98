/*
 * Confirm button of the region popup built in InfoPersonActivity. updateRegion receives the
 * province and city captured when this listener was created, not the activity's selectedProvince
 * and selectedCity. Those two are then reset to null, so the next popup starts without a pending
 * pick.
 */
package com.peldebex.client.mine.info;

import android.view.View;
import android.widget.PopupWindow;

import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.Province;

/**
 * Writes the picked region into the region row, clears the pending picks and closes the popup.
 */
final class PickerConfirmListener implements View.OnClickListener {
    final InfoPersonActivity activity;
    private final Province province;
    private final City city;
    private final PopupWindow popupWindow;

    PickerConfirmListener(InfoPersonActivity activity, Province province, City city, PopupWindow popupWindow) {
        this.activity = activity;
        this.province = province;
        this.city = city;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        this.activity.updateRegion(this.province, this.city, this.activity.regionTV);
        this.activity.selectedCity = null;
        this.activity.selectedProvince = null;
        this.popupWindow.dismiss();
    }
}
