/*
 * Clears wechatCheckBox on the activity when the watched box becomes checked; unchecking is
 * ignored, so the user can leave both boxes clear.
 */
package com.peldebex.client.goods;

import android.widget.CompoundButton;

final class ChoicePayMethodUncheckWechatListener implements CompoundButton.OnCheckedChangeListener {
    final ChoicePayMethodActivity activity;

    ChoicePayMethodUncheckWechatListener(ChoicePayMethodActivity choicePayMethodActivity) {
        this.activity = choicePayMethodActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.activity.wechatCheckBox.setChecked(false);
        }
    }
}
