package com.peldebex.client.weight;

/**
 * Told by LoadMoreListView when the list has been scrolled to its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
