package com.peldebex.client.goods;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 turns the image carousel to the next page, wraps from the last page to 0 and
 * reschedules itself every 3000 ms. Message 2 closes the tip dialog. Message 3 follows the goods
 * detail reply: it closes the progress dialog and shows the price and stock of the selected SKU.
 */
final class BannerHandler extends Handler {
    final GoodsDetailActivity activity;

    BannerHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case GoodsDetailActivity.MSG_UPDATE_IMAGE:
                // With no image there is nothing to turn, and the carousel stops.
                if (activity.imageCount > 0) {
                    // With 3 images the pages go 0, 1, 2, 0, …
                    activity.currentPage = (activity.currentPage + 1) % activity.imageCount;
                    activity.pager.setCurrentItem(activity.currentPage);
                    activity.handler.sendEmptyMessageDelayed(GoodsDetailActivity.MSG_UPDATE_IMAGE, 3000);
                }
                break;
            case GoodsDetailActivity.MSG_DISMISS_TIP:
                activity.loadingDialog.dismiss();
                break;
            case 3:
                activity.dismissProgress();
                activity.refreshSku();
                break;
            default:
                break;
        }
    }
}
