/*
 * Positive-button handler of the clear-all confirmation: it empties the activity's current message
 * list in place and makes the list view redraw from it.
 */
package com.peldebex.client.mine.news;

import android.content.DialogInterface;

final class ClearMessagesListener implements DialogInterface.OnClickListener {
    final NewsActivity activity;

    ClearMessagesListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The field is read at click time, so this empties whichever list the load callback last
        // installed; the stored read states in message_list are not touched.
        activity.newsList.clear();
        activity.adapter.setItems(activity.newsList);
        activity.adapter.notifyDataSetInvalidated();
        dialog.dismiss();
    }
}
