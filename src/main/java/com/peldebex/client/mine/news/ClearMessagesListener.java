package com.peldebex.client.mine.news;

import android.content.DialogInterface;

/**
 * Empties the displayed list and invalidates the adapter. Rows in message_list are left as they
 * are.
 */
final class ClearMessagesListener implements DialogInterface.OnClickListener {
    final NewsActivity activity;

    ClearMessagesListener(NewsActivity activityVal) {
        activity = activityVal;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        activity.newsList.clear();
        activity.adapter.setItems(activity.newsList);
        activity.adapter.notifyDataSetInvalidated();
        paramDialogInterface.dismiss();
    }
}
