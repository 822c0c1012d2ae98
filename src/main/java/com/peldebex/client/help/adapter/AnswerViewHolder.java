/*
 * Caches the title TextView of one answer row, stored as that row's tag.
 */
package com.peldebex.client.help.adapter;

import android.widget.TextView;

final class AnswerViewHolder {
    public TextView titleView;

    final AnswerAdapter adapter;

    AnswerViewHolder(AnswerAdapter adapter) {
        this.adapter = adapter;
    }
}
