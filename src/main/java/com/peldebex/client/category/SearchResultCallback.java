/*
 * Applies a search reply to SearchActivity. With error code 0 it shows the result list, hides
 * history and the no-result panel, and replaces the results in both the field and the adapter. A
 * null result shows the no-result panel. A non-zero code only clears the progress indicator.
 */
package com.peldebex.client.category;

import android.view.View;

import com.peldebex.client.R;
import com.peldebex.client.category.model.SearchResponse;
import com.peldebex.client.framwork.net.ResultCallback;

final class SearchResultCallback implements ResultCallback {
    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String rawResponse) {
        SearchResponse response = (SearchResponse)result;
        activity.dismissProgress();
        if (response != null) {
            if (response.errorCode == 0) {
                activity.resultList.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.search_history_layout).setVisibility(View.GONE);
                activity.findViewById(R.id.no_result).setVisibility(View.GONE);
                // Field and adapter get the same list, so onItemClick's position lookup matches
                // what is drawn.
                activity.resultItems = response.items;
                activity.recommendItems = response.recommend;
                activity.resultAdapter.setGoods(activity.resultItems);
                activity.resultAdapter.notifyDataSetChanged();
                // A non-empty recommend list hands over to showNoResults, which hides the result
                // list again and shows the recommendations.
                if ((activity.recommendItems != null) && !activity.recommendItems.isEmpty()) {
                    activity.showNoResults();
                }
            }
        } else {
            activity.resultList.setVisibility(View.GONE);
            activity.findViewById(R.id.search_history_layout).setVisibility(View.GONE);
            activity.findViewById(R.id.no_result).setVisibility(View.VISIBLE);
        }

    }

}
