package com.peldebex.client.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView that asks its OnLoadMoreListener for the next page when the user has scrolled to the
 * last row. While a page loads, the footer shows "加载中…" until onLoadMoreComplete() is called.
 */
public class LoadMoreListView extends ListView {
    /** footerView holds footerContent, which is hidden when no page is loading */
    private LinearLayout footerView;
    private LinearLayout footerContent;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loading;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        footerContent = new LinearLayout(context);
        footerContent.setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        footerContent.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerContent.addView(progressBar);
        TextView textView = new TextView(context);
        textView.setText("加载中…");
        textView.setPadding(padding, 0, 0, 0);
        footerContent.addView(textView);
        footerContent.setVisibility(View.GONE);
        footerView = new LinearLayout(context);
        footerView.addView(footerContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getCount() > 0
                        && getLastVisiblePosition() >= getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void loadMore() {
        if (!loadMoreEnabled || loading || onLoadMoreListener == null) {
            return;
        }
        loading = true;
        footerContent.setVisibility(View.VISIBLE);
        onLoadMoreListener.onLoadMore();
    }

    /**
     * Sets the list adapter; the footer is added first, so it sits below the rows.
     */
    public void setLoadMoreAdapter(ListAdapter adapter) {
        if (getFooterViewsCount() == 0) {
            addFooterView(footerView, null, false);
        }
        setAdapter(adapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * false stops asking for more pages and hides the footer.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            onLoadMoreComplete();
        }
    }

    /**
     * Ends the current load: hides the footer and allows the next load-more.
     */
    public void onLoadMoreComplete() {
        loading = false;
        footerContent.setVisibility(View.GONE);
    }
}
