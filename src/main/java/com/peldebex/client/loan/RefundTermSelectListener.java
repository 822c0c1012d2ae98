package com.peldebex.client.loan;

import com.peldebex.client.goods.adapter.OnListChoiceListener;

import java.util.List;

/**
 * Copies the picked list entry into the activity and recalculates the plan.
 */
final class RefundTermSelectListener implements OnListChoiceListener {
    final LoanRefundActivity activity;
    private final List items;

    RefundTermSelectListener(LoanRefundActivity activity, List list) {
        this.activity = activity;
        items = list;
    }

    @Override
    public final void onSelected(String value, int position) {
        // The position must lie within items, and each entry must be a String or the cast throws.
        activity.selectedPeriod = (String) items.get(position);
        activity.monthSelectText.setText(activity.selectedPeriod);
        activity.calculateByPeriod();
    }
}
