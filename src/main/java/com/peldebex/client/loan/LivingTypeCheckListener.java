package com.peldebex.client.loan;

import android.widget.CompoundButton;

/**
 * Counterpart of ShoppingTypeCheckListener. It highlights the second option, clears the first and
 * sets loanType.
 */
final class LivingTypeCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	final LoanTypeActivity activity;

	LivingTypeCheckListener(LoanTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking does nothing.
		if (isChecked) {
			activity.firstOptionRadio.setTextColor(activity.getResources().getColor(0x7f06001a));
			activity.secondOptionRadio.setTextColor(activity.getResources().getColor(0x7f060011));
			activity.firstOptionRadio.setChecked(false);
			activity.loanType = "\u751F\u6D3B";
		}
	}
}
