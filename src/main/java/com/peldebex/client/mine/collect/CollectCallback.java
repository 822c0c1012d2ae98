/*
 * Handles the reply to a collect listing request for CollectActivity and remembers which kind of
 * load started it. A non-empty list replaces the activity's items and is bound to the adapter
 * again. An empty list or a nonzero errorCode clears the list, shows notify_msg and opens the
 * empty dialog, which closes the activity once confirmed. A null reply changes nothing except
 * closing the first-load progress dialog.
 */
package com.peldebex.client.mine.collect;

import android.view.View;

import com.peldebex.client.R;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.collect.model.CollectResponse;

final class CollectCallback implements ResultCallback {

    final CollectActivity activity;

    private final int loadType;

    CollectCallback(CollectActivity activity, int loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public final void onResult(Object response, String raw) {
        // The cast expects the reply to have been parsed as a CollectResponse, and any other type
        // throws ClassCastException.
        final CollectResponse result = (CollectResponse) response;
        // 100 = first load, 101 = pull to refresh
        switch (loadType) {
            // Progress is shown only for type 100, so only that type dismisses it, and this
            // happens before the null check so a null reply still closes it.
            case 100:
                activity.dismissProgress();
                break;
            default:
                break;
        }
        if (result != null) {
            // 获取成功
            if (result.errorCode == 0) {
                if (result.items != null && result.items.size() > 0) {
                    activity.findViewById(R.id.notify_msg).setVisibility(View.GONE);
                    switch (loadType) {
                        case 100:
                            // Clearing empties the old list the adapter held before result.items
                            // takes its place, and setItems points the adapter at the new list.
                            // Types 100 and 101 run the same steps, and any other type leaves the
                            // list as it was.
                            activity.items.clear();
                            activity.items = result.items;
                            activity.adapter.setItems(activity.items);
                            activity.adapter.notifyDataSetChanged();
                            break;
                        case 101:
                            activity.items.clear();
                            activity.items = result.items;
                            activity.adapter.setItems(activity.items);
                            activity.adapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                    // 没有数据项目
                } else {
                    // An empty result also opens the empty dialog, so a refresh that comes back
                    // empty closes the screen once the dialog is confirmed.
                    activity.items.clear();
                    activity.adapter.setItems(activity.items);
                    activity.adapter.notifyDataSetChanged();
                    activity.findViewById(R.id.notify_msg).setVisibility(View.VISIBLE);
                    activity.showEmptyDialog();
                }
                // 获取出错
            } else {
                activity.items.clear();
                activity.adapter.setItems(activity.items);
                activity.adapter.notifyDataSetChanged();
                activity.findViewById(R.id.notify_msg).setVisibility(View.VISIBLE);
                activity.showEmptyDialog();
            }
        }
    }

}
