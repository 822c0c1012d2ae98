/*
 * Handles the message-list response for NewsActivity by writing straight into the activity's
 * package-visible list, adapter and views. A success code with at least one item shows the items
 * and records their count through PrefsHelper. An empty item list and a non-zero error code are
 * handled the same way: the empty-state text is shown, the clear button is hidden, and the dialog
 * opens that finishes the activity on OK.
 */
package com.peldebex.client.mine.news;

import android.view.View;

import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.news.bean.NewsResponse;

final class NewsLoadCallback implements ResultCallback {
    final NewsActivity activity;

    NewsLoadCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object responseObject, String raw) {
        NewsResponse newsResponse = (NewsResponse) responseObject;
        // A null response leaves the UI untouched, so the progress indicator is dismissed only
        // when a response object arrives.
        if (newsResponse != null) {
            activity.dismissProgress();
            if (newsResponse.errorCode == 0) {
                if ((newsResponse.data != null)
                        && (newsResponse.data.size() > 0)) {
                    activity.findViewById(R.id.requet_empty_text)
                            .setVisibility(View.GONE);
                    PrefsHelper.setMessageSize(
                            newsResponse.data.size());
                    // The old list is emptied before the field is pointed at the response list,
                    // and setItems then re-points the adapter to the new one.
                    activity.newsList.clear();
                    activity.newsList = newsResponse.data;
                    activity.adapter.setItems(activity.newsList);
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.newsList.clear();
                    activity.adapter.setItems(activity.newsList);
                    activity.adapter.notifyDataSetChanged();
                    activity.clearLayout.setVisibility(View.GONE);
                    activity.findViewById(R.id.requet_empty_text)
                            .setVisibility(View.VISIBLE);
                    activity.showEmptyDialog();
                }
            } else {
                activity.newsList.clear();
                activity.adapter.setItems(activity.newsList);
                activity.adapter.notifyDataSetChanged();
                activity.clearLayout.setVisibility(View.GONE);
                activity.findViewById(R.id.requet_empty_text).setVisibility(
                        View.VISIBLE);
                activity.showEmptyDialog();
            }
        }
    }
}
