/*
 * Watches the search box and, whenever its text becomes blank, switches the screen from results or
 * the no-result panel back to the search history.
 */
package com.peldebex.client.category;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.peldebex.client.R;
import com.peldebex.client.framwork.util.StringUtils;

final class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    //输入框清空时显示搜索历史
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including setText calls from KeywordSelectListener and history taps.
        // Non-blank text changes nothing here, so results stay on screen while typing.
        if (StringUtils.isBlank(s.toString())) {
            activity.resultList.setVisibility(View.GONE);
            activity.findViewById(R.id.search_history_layout).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.no_result).setVisibility(View.GONE);
        }
    }
}
