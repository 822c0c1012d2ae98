/*
 * Switches LoanRefundActivity to flexible repayment when its checkbox becomes checked. It restyles
 * the month option, unchecks the month checkbox, shows the date detail box and switch hint, sets
 * the third date option as the selected text, sets payType, and recalculates with
 * calculateFlexible.
 */
package com.peldebex.client.loan;

import android.view.View;
import android.widget.CompoundButton;

import com.peldebex.client.R;

/**
* 随意还款单选按钮监听
*/
final class RepayModeCheckListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final LoanRefundActivity activity;

	RepayModeCheckListener(LoanRefundActivity loanRefundActivity) {
		activity = loanRefundActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Calls with isChecked false do nothing, so the uncheck sent to monthCheckBox below causes
		// no second switch.
		if (isChecked) {
			activity.monthOptionIcon.setBackgroundResource(R.drawable.bg_option_checked);
			activity.monthOptionBox.setBackgroundResource(R.drawable.icon_month_option_checked);
			activity.monthCheckBox.setChecked(false);
			activity.switchToDateText.setVisibility(View.GONE);
			activity.switchToMonthText.setVisibility(View.VISIBLE);
			activity.monthDetailBox.setVisibility(View.GONE);
			activity.dateDetailBox.setVisibility(View.VISIBLE);
			// dateOptions must already hold at least three entries, because index 2 is read here.
			activity.dateSelectText.setText((CharSequence) activity.dateOptions.get(2));
			activity.payType = "随意还";
			activity.calculateFlexible();
		}
	}
}
