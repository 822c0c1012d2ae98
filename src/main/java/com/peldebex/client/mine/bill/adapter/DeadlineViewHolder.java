package com.peldebex.client.mine.bill.adapter;

import android.widget.TextView;

/**
 * Caches one instalment row's views. The byte constructor argument is ignored.
 */
final class DeadlineViewHolder {
    private DeadlineViewHolder(BillAdapter adapter) {
        this.adapter = adapter;
    }

    DeadlineViewHolder(BillAdapter adapter, byte unused) {
        this(adapter);
    }

    public TextView periodTitle;
    public TextView dueDate;
    public TextView dueDateFormatted;
    public TextView totalAmount;
    public TextView principalAmount;
    public TextView feeAmount;
    public TextView lateFeeAmount;
    public TextView statusText;
    final BillAdapter adapter;

}
