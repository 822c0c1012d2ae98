/*
 * Caches the four child views of one message row so NewsAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.peldebex.client.mine.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    public TextView contentView;
    public ImageView iconView;
    public TextView timeView;
    public TextView typeView;

    final NewsAdapter adapter;

    ViewHolder(NewsAdapter adapter) {
        this.adapter = adapter;
    }

}
