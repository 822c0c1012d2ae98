/*
 * Handles the server's category reply for CategoriesActivity, writing straight into the activity's
 * layout and list fields. A reply with error code 0 is saved and drawn into the four sections. A
 * non-zero code shows the server's message. A null result falls back to the saved copy through
 * loadCategories.
 */
package com.peldebex.client.category;

import android.view.View;

import com.peldebex.client.category.model.CategoryResponse;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.prefs.PrefsHelper;

final class CategoriesCallback implements ResultCallback {

    final CategoriesActivity activity;

    CategoriesCallback(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String rawResponse) {
        CategoryResponse response = (CategoryResponse)result;
        // Progress is dismissed first, so every outcome clears it, including the fallback.
        activity.dismissProgress();
        if (response != null) {
            if (response.errorCode == 0) {
                // Only a good reply is saved, and loadCategories parses it later when offline.
                PrefsHelper.getInstance().setCategoryData(rawResponse);
                activity.phoneLayout.setVisibility(View.VISIBLE);
                activity.laptopLayout.setVisibility(View.VISIBLE);
                activity.cameraLayout.setVisibility(View.VISIBLE);
                activity.wearableLayout.setVisibility(View.VISIBLE);
                activity.phoneList = response.phone;
                activity.laptopList = response.laptop;
                activity.cameraList = response.camera;
                activity.wearableList = response.chuandai;
                activity.addCategorySection(activity.phoneLayout, "智能手机", activity.phoneList);
                activity.addCategorySection(activity.laptopLayout, "电脑", activity.laptopList);
                activity.addCategorySection(activity.cameraLayout, "相机", activity.cameraList);
                activity.addCategorySection(activity.wearableLayout, "智能穿戴", activity.wearableList);
            } else {
                // On an error code nothing is drawn and the saved copy is not consulted.
                activity.showToast(response.message);
            }
        } else {
            // A null result is treated like having no network: the last good reply is shown if one
            // was saved.
            activity.loadCategories();
        }

    }

}
