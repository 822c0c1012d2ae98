/*
 * Applies a picked end date to the loan refund screen: the entry becomes selectedDate, the shown
 * text and endDate, and calculateFlexible then recomputes using the new interestDays.
 */
package com.peldebex.client.loan;

import com.peldebex.client.goods.adapter.OnListChoiceListener;

import java.util.List;

/**
* 选择结束日期
*/
final class DateTermSelectListener implements OnListChoiceListener {
	final LoanRefundActivity activity;
	private final List choices;

	DateTermSelectListener(LoanRefundActivity loanRefundActivity, List list) {
		activity = loanRefundActivity;
		choices = list;
	}

	@Override
	public final void onSelected(String selectedValue, int position) {
		// Reads choices by position; selectedValue is not used.
		activity.selectedDate = (String) choices.get(position);
		activity.dateSelectText.setText(activity.selectedDate);
		activity.endDate = activity.selectedDate;
		// interestDays is the position plus 8. For example, position 0 gives 8 and position 2 gives
		// 10.
		activity.interestDays = position + 8;
		activity.calculateFlexible();
	}
}
