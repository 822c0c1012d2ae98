package com.peldebex.client.mine.upprove;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.mine.upprove.adapter.ItemCallback;

/**
 * 类SlotActionListener
 * 
 *         图片操作监听
 */
final class SlotActionListener implements ItemCallback {
    final UploadImageActivity activity;

    SlotActionListener(UploadImageActivity uploadimageactivity) {
        activity = uploadimageactivity;
    }

    /**
     * Records the slot first, because the pick dialog and the upload read selectedIndex. Bound
     * types get a notice instead of a new upload.
     */
    @Override
    public final void onItemOpen(int i) {
        activity.selectedIndex = i;
        if (activity.boundTypes.contains(activity.uploadTypes.get(i))) {
            String s = (new StringBuilder(String.valueOf((String)activity.uploadTypes.get(i)))).append("\u5DF2\u7ED1\u5B9A!").toString();
            activity.showBoundDialog(s);
        } else {
            activity.showPickDialog();
        }
    }

    /**
     * Full-screen popup at the bottom of the screen (gravity 80). Slots 0 to 2 hide the type bar.
     * Other slots show it, hide the first prompt and set a fixed background.
     */
    @Override
    public final void onItemDelete(int i) {
        View view = View.inflate(activity, R.layout.dlg_bigimg, null);
        // -1 is MATCH_PARENT for width and height.
        PopupWindow popupwindow = new PopupWindow(view, -1, -1);
        popupwindow.setOutsideTouchable(true);
        popupwindow.update();
        popupwindow.setTouchable(true);
        popupwindow.setFocusable(true);
        popupwindow.showAtLocation(activity.backLayout, 80, 0, 0);
        LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.layout_type);
        RelativeLayout relativelayout = (RelativeLayout)view.findViewById(R.id.layout_prompt_one);
        view.findViewById(R.id.layout_prompt_two);
        NetworkImageView networkimageview = (NetworkImageView)view.findViewById(R.id.img_cert_snapshot);
        if (i == 0) {
            linearlayout.setVisibility(View.GONE);
            networkimageview.setDefaultImageResId(0x7f020038);
            networkimageview.setErrorImageResId(0x7f020038);
        } else
        if (i == 1) {
            linearlayout.setVisibility(View.GONE);
            networkimageview.setDefaultImageResId(0x7f020039);
            networkimageview.setErrorImageResId(0x7f020039);
        } else
        if (i == 2) {
            linearlayout.setVisibility(View.GONE);
            networkimageview.setDefaultImageResId(0x7f02003b);
            networkimageview.setErrorImageResId(0x7f02003b);
        } else {
            linearlayout.setVisibility(View.VISIBLE);
            relativelayout.setVisibility(View.GONE);
            linearlayout.setBackgroundColor(activity.getResources().getColor(0x7f060002));
            networkimageview.setDefaultImageResId(0x7f02003a);
            networkimageview.setErrorImageResId(0x7f02003a);
        }
        networkimageview.setImageUrl(null, CacheManager.getInstance().getImageLoader());
        networkimageview.setOnClickListener(new ImageDismissListener(activity, popupwindow));
        // Every tappable area of the popup only dismisses it.
        view.findViewById(R.id.layout_prompt_one).setOnClickListener(new CameraDismissListener(activity, popupwindow));
        view.findViewById(R.id.layout_type).setOnClickListener(new AlbumDismissListener(activity, popupwindow));
        view.findViewById(R.id.layout_prompt_two).setOnClickListener(new CancelDismissListener(activity, popupwindow));
    }

}
