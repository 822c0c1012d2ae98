/*
 * Checked-change listener for the first loan-type radio in LoanTypeActivity; when it turns on, it
 * highlights itself, dims and unchecks the second radio and sets loanType.
 */
package com.peldebex.client.loan;

import android.widget.CompoundButton;

import com.peldebex.client.R;

final class ShoppingTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LoanTypeActivity activity;

    ShoppingTypeCheckListener(LoanTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.firstOptionRadio.setTextColor(activity.getResources().getColor(R.color.oranges));
            activity.secondOptionRadio.setTextColor(activity.getResources().getColor(R.color.text_color2));
            // Clearing the other radio here keeps one choice at a time; uncheck events are
            // ignored.
            activity.secondOptionRadio.setChecked(false);
            activity.loanType = "\u7F51\u8D2D";
        }
    }
}
