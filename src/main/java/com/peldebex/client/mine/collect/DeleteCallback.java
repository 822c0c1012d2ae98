/*
 * Finishes a delete started by CollectActivity.deleteCollect. On errorCode 0 it removes the entry
 * at the stored position and shows a tip dialog, and otherwise it shows the server's message.
 */
package com.peldebex.client.mine.collect;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.BaseResponse;

final class DeleteCallback implements ResultCallback {

    final CollectActivity activity;

    private final int position;

    DeleteCallback(CollectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResult(Object response, String raw) {
        final BaseResponse result = (BaseResponse) response;
        // Progress closes before the null check, so it closes for every reply this callback
        // receives.
        activity.dismissProgress();
        if (result != null) {
            // 删除一项
            if (result.errorCode == 0) {
                // Removal goes by index, so items must still be the list the position was taken
                // from.
                activity.items.remove(position);
                activity.adapter.setItems(activity.items);
                activity.adapter.notifyDataSetInvalidated();
                activity.showTipDialog("取消收藏");
                // 删除失败
            } else {
                activity.showToast(result.message);
            }
        }
    }

}
