/*
 * Dismisses the prompt dialog, opens the screen for the section named in sectionTag, then finishes
 * the order form. Five phrases are checked in a fixed order, and each target gets the same
 * GoodsInfo marker in its Bundle. A tag matching none of them still closes the dialog and the form
 * without opening anything.
 */
package com.peldebex.client.goods;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.peldebex.client.mine.authInfo.AuthInfoIndexActivity;
import com.peldebex.client.mine.info.InfoHomeActivity;
import com.peldebex.client.mine.info.InfoPersonActivity;
import com.peldebex.client.mine.info.InfoStudentActivity;
import com.peldebex.client.mine.upprove.UploadImageActivity;

final class GoodsInfoSectionClickListener implements View.OnClickListener {
    final GoodsInfoActivity activity;
    private final AlertDialog messageDialog;
    private final String sectionTag;

    GoodsInfoSectionClickListener(GoodsInfoActivity goodsInfoActivity, AlertDialog alertDialog, String message) {
        this.activity = goodsInfoActivity;
        this.messageDialog = alertDialog;
        this.sectionTag = message;
    }

    @Override
    public final void onClick(View view) {
        this.messageDialog.dismiss();
        Bundle bundle = new Bundle();
        // The checks run in order, so a tag holding two phrases opens only the earlier one's
        // screen.
        if (this.sectionTag.contains("基本信息")) {
            bundle.putString("GoodsInfo", "GoodsInfo");
            this.activity.openActivity(InfoPersonActivity.class, bundle);
        } else if (this.sectionTag.contains("同学信息")) {
            bundle.putString("GoodsInfo", "GoodsInfo");
            this.activity.openActivity(InfoStudentActivity.class, bundle);
        } else if (this.sectionTag.contains("原籍信息")) {
            bundle.putString("GoodsInfo", "GoodsInfo");
            this.activity.openActivity(InfoHomeActivity.class, bundle);
        } else if (this.sectionTag.contains("证件资料")) {
            bundle.putString("GoodsInfo", "GoodsInfo");
            this.activity.openActivity(UploadImageActivity.class, bundle);
        } else if (this.sectionTag.contains("信息认证")) {
            bundle.putString("GoodsInfo", "GoodsInfo");
            this.activity.openActivity(AuthInfoIndexActivity.class, bundle);
        }
        this.activity.finish();
    }
}
