/*
 * Cancel button of the region popup; updateRegion is never called here, and selectedProvince and
 * selectedCity keep whatever the wheels last set.
 */
package com.peldebex.client.mine.info;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the region popup without changing the region.
 */
final class PickerDismissListener implements View.OnClickListener {
    final InfoPersonActivity activity;
    private final PopupWindow popupWindow;

    PickerDismissListener(InfoPersonActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        this.popupWindow.dismiss();
    }
}
