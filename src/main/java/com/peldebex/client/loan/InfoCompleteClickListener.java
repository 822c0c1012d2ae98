/*
 * Handles a click on a dialog button from LoanTypeActivity by first dismissing that AlertDialog,
 * then choosing a follow-up screen from the dialog title. Each branch tests the title for a fixed
 * substring and opens InfoPersonActivity, InfoStudentActivity, InfoHomeActivity,
 * AuthInfoIndexActivity or UploadImageActivity with a GoodsInfo extra, then finishes the loan
 * activity.
 */
package com.peldebex.client.loan;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

final class InfoCompleteClickListener implements View.OnClickListener {
    final LoanTypeActivity activity;
    private final AlertDialog dialog;
    private final String title;

    InfoCompleteClickListener(LoanTypeActivity activity, AlertDialog dialog, String title) {
        this.activity = activity;
        this.dialog = dialog;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        // The tests run in the order written and stop at the first hit, so a title holding two
        // substrings takes the earlier branch; a title holding none only closes the dialog, and
        // the activity stays open.
        if (title.contains("\u57FA\u672C\u4FE1\u606F")) {
            bundle.putString("GoodsInfo", "GoodsInfo");
            activity.openActivity(com.peldebex.client.mine.info.InfoPersonActivity.class, bundle);
            activity.finish();
        } else if (title.contains("\u540C\u5B66\u4FE1\u606F")) {
            bundle.putString("GoodsInfo", "GoodsInfo");
            activity.openActivity(com.peldebex.client.mine.info.InfoStudentActivity.class, bundle);
            activity.finish();
        } else if (title.contains("\u539F\u7C4D\u4FE1\u606F")) {
            bundle.putString("GoodsInfo", "GoodsInfo");
            activity.openActivity(com.peldebex.client.mine.info.InfoHomeActivity.class, bundle);
            activity.finish();
        } else if (title.contains("\u4FE1\u606F\u8BA4\u8BC1")) {
            bundle.putString("GoodsInfo", "GoodsInfo");
            activity.openActivity(com.peldebex.client.mine.authInfo.AuthInfoIndexActivity.class, bundle);
            activity.finish();
        } else if (title.contains("\u8BC1\u4EF6\u8D44\u6599")) {
            bundle.putString("GoodsInfo", "GoodsInfo");
            activity.openActivity(com.peldebex.client.mine.upprove.UploadImageActivity.class, bundle);
            activity.finish();
        }
    }
}
