/*
 * Click handler for a category section's more button. It opens GoodsActivity with only the
 * section's category under goods_type, so no brand filter is sent.
 */
package com.peldebex.client.category;

import android.os.Bundle;
import android.view.View;

import com.peldebex.client.goods.GoodsActivity;

final class CategoryClickListener implements View.OnClickListener {
    final CategoriesActivity activity;
    private final String category;

    CategoryClickListener(CategoriesActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_type", category);
        activity.openActivity(GoodsActivity.class, bundle);
    }

}
