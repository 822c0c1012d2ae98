/*
 * Checked-change listener for the second loan-type radio in LoanTypeActivity; when it turns on, it
 * swaps the highlight colours, unchecks the first radio and sets loanType.
 */
package com.peldebex.client.loan;

import android.widget.CompoundButton;

import com.peldebex.client.R;

final class LivingTypeCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	final LoanTypeActivity activity;

	LivingTypeCheckListener(LoanTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.firstOptionRadio.setTextColor(activity.getResources().getColor(R.color.text_color2));
			activity.secondOptionRadio.setTextColor(activity.getResources().getColor(R.color.oranges));
			// Unchecking by hand keeps one option selected; events with isChecked false are
			// ignored.
			activity.firstOptionRadio.setChecked(false);
			activity.loanType = "\u751F\u6D3B";
		}
	}
}
