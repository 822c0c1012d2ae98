/*
 * Switches LoanRefundActivity to installment repayment when its checkbox becomes checked. It
 * highlights the month option, unchecks the date checkbox, swaps which detail box and switch hint
 * are visible, sets payType, and recalculates with calculateByPeriod.
 */
package com.peldebex.client.loan;

import android.view.View;
import android.widget.CompoundButton;

import com.peldebex.client.R;

/**
* 分期付单选按钮监听
*/
final class InstallmentCheckListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final LoanRefundActivity activity;

	InstallmentCheckListener(LoanRefundActivity loanRefundActivity) {
		activity = loanRefundActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Only a check changes anything. Calls with isChecked false return with no effect, so the
		// uncheck sent to dateCheckBox below does not trigger a second switch here.
		if (isChecked) {
			activity.monthOptionBox.setBackgroundResource(R.drawable.bg_option_checked);
			activity.monthOptionIcon.setBackgroundResource(R.drawable.icon_month_option_checked);
			activity.dateCheckBox.setChecked(false);
			activity.switchToDateText.setVisibility(View.VISIBLE);
			activity.switchToMonthText.setVisibility(View.GONE);
			activity.monthDetailBox.setVisibility(View.VISIBLE);
			activity.dateDetailBox.setVisibility(View.GONE);
			activity.payType = "分期还";
			// This runs after payType is set, so the recalculation sees the installment mode.
			activity.calculateByPeriod();
		}
	}
}
