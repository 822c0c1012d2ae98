/*
 * Reacts to the long-press action list: choosing entry 0, the only action offered, looks up the
 * entry at the stored position and asks the activity to delete it by its _id.
 */
package com.peldebex.client.mine.collect;

import android.content.DialogInterface;

import com.peldebex.client.mine.collect.model.CollectItem;

final class DeleteItemClickListener implements DialogInterface.OnClickListener {

    final CollectActivity activity;

    private final int position;

    DeleteItemClickListener(CollectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            CollectItem collectItem = (CollectItem) activity.items.get(position);
            activity.deleteCollect("delete", collectItem._id, position);
            dialog.dismiss();
        }
    }

}
