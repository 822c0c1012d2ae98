/*
 * Puts a tapped hot keyword into the search box and moves the cursor to its end. It does not start
 * a search, so the user still has to submit.
 */
package com.peldebex.client.category;

import com.peldebex.client.goods.adapter.OnListChoiceListener;

final class KeywordSelectListener implements OnListChoiceListener {
    final SearchActivity activity;

    KeywordSelectListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(String value, int position) {
        activity.searchInput.setText(value);
        activity.searchInput.setSelection(value.length());
    }
}
