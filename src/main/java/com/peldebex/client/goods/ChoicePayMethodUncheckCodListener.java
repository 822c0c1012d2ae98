/*
 * Acts only when the watched box becomes checked, so unchecking does nothing and both boxes can
 * end up clear.
 */
package com.peldebex.client.goods;

import android.widget.CompoundButton;

/**
 * Unchecks codCheckBox when this box is checked, the counterpart of
 * ChoicePayMethodUncheckWechatListener.
 */
final class ChoicePayMethodUncheckCodListener implements CompoundButton.OnCheckedChangeListener {
    final ChoicePayMethodActivity activity;

    ChoicePayMethodUncheckCodListener(ChoicePayMethodActivity choicePayMethodActivity) {
        this.activity = choicePayMethodActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // If the other box carries the counterpart listener, clearing it hands that listener
        // false, which it ignores, so the pair does not bounce back and forth.
        if (isChecked) {
            this.activity.codCheckBox.setChecked(false);
        }
    }
}
