/*
 * Holds the child views of one collect row, looked up once when the row is inflated and read back
 * from the row's tag afterwards.
 */
package com.peldebex.client.mine.collect.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

final class CollectViewHolder {
    TextView description;
    TextView goodsName;
    NetworkImageView image;
    final CollectAdapter owner;
    TextView monthlyPayment;
    TextView monthText;
    TextView shopPrice;

    CollectViewHolder(CollectAdapter adapter) {
        this.owner = adapter;
    }
}
