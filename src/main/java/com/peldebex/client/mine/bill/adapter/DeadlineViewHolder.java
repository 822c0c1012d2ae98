/*
 * Plain holder whose public view fields are set and filled by the owning BillAdapter; the
 * constructor only records that adapter.
 */
package com.peldebex.client.mine.bill.adapter;

import android.widget.TextView;

/**
 * Caches one instalment row's views.
 */
final class DeadlineViewHolder {
    DeadlineViewHolder(BillAdapter adapter) {
        this.adapter = adapter;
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
