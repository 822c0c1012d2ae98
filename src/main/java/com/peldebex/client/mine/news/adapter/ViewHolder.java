package com.peldebex.client.mine.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one newslist_item2 row, kept as that row's tag.
 */
final class ViewHolder {
    public TextView contentView;
    public ImageView iconView;
    public TextView timeView;
    public TextView typeView;

    final NewsAdapter adapter;

    private ViewHolder(NewsAdapter adapterVal) {
        adapter = adapterVal;
    }

    /**
     * The byte argument is ignored; this delegates to the private constructor.
     */
    ViewHolder(NewsAdapter adapterVal, byte unused) {
        this(adapterVal);
    }

}
