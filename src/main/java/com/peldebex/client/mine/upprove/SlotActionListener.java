/*
 * Receives row events from the image-list adapter of UploadImageActivity. An upload tap records
 * the row index in the activity, then either warns that the type is already bound or opens the
 * pick dialog. A sample tap opens a full-screen popup with one of four local sample drawables, and
 * tapping the image, either prompt area or the type bar closes it.
 */
package com.peldebex.client.mine.upprove;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

    SlotActionListener(UploadImageActivity uploadActivity) {
        activity = uploadActivity;
    }

    @Override
    public final void onUploadClick(int position) {
        // Stored first because showPickDialog and the later upload steps read selectedIndex.
        activity.selectedIndex = position;
        // Bound types are compared by equals against the row's type name from uploadTypes.
        if (activity.boundTypes.contains(activity.uploadTypes.get(position))) {
            // The message is the type name followed by a fixed suffix.
            String message = (new StringBuilder(String.valueOf(activity.uploadTypes.get(position)))).append("\u5DF2\u7ED1\u5B9A!").toString();
            activity.showBoundDialog(message);
        } else {
            activity.showPickDialog();
        }
    }

    /**
     * Full-screen popup at the bottom of the screen. Slots 0 to 2 hide the type bar.
     * Other slots show it, hide the first prompt and set a fixed background.
     */
    @Override
    public final void onSampleClick(int position) {
        View view = View.inflate(activity, R.layout.dlg_bigimg, null);
        // MATCH_PARENT in both directions, so the popup covers the whole screen.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setOutsideTouchable(true);
        popup.update();
        popup.setTouchable(true);
        popup.setFocusable(true);
        // backLayout only supplies the window to attach to; with full-size content, Gravity.BOTTOM
        // and zero offsets put the popup over the whole screen.
        popup.showAtLocation(activity.backLayout, Gravity.BOTTOM, 0, 0);
        LinearLayout typeBar = (LinearLayout)view.findViewById(R.id.layout_type);
        RelativeLayout promptOne = (RelativeLayout)view.findViewById(R.id.layout_prompt_one);
        view.findViewById(R.id.layout_prompt_two);
        NetworkImageView sampleImage = (NetworkImageView)view.findViewById(R.id.img_cert_snapshot);
        if (position == 0) {
            typeBar.setVisibility(View.GONE);
            sampleImage.setDefaultImageResId(R.drawable.credit1);
            sampleImage.setErrorImageResId(R.drawable.credit1);
        } else
        if (position == 1) {
            typeBar.setVisibility(View.GONE);
            sampleImage.setDefaultImageResId(R.drawable.credit2);
            sampleImage.setErrorImageResId(R.drawable.credit2);
        } else
        if (position == 2) {
            typeBar.setVisibility(View.GONE);
            sampleImage.setDefaultImageResId(R.drawable.credit4);
            sampleImage.setErrorImageResId(R.drawable.credit4);
        } else {
            typeBar.setVisibility(View.VISIBLE);
            promptOne.setVisibility(View.GONE);
            typeBar.setBackgroundColor(activity.getResources().getColor(R.color.white));
            sampleImage.setDefaultImageResId(R.drawable.credit3);
            sampleImage.setErrorImageResId(R.drawable.credit3);
        }
        // A null URL makes Volley's NetworkImageView show the default drawable chosen above, so
        // nothing is fetched.
        sampleImage.setImageUrl(null, CacheManager.getInstance().getImageLoader());
        // Every wired area dismisses the same popup, so a tap on any of them closes it.
        sampleImage.setOnClickListener(new ImageDismissListener(activity, popup));
        view.findViewById(R.id.layout_prompt_one).setOnClickListener(new CameraDismissListener(activity, popup));
        view.findViewById(R.id.layout_type).setOnClickListener(new AlbumDismissListener(activity, popup));
        view.findViewById(R.id.layout_prompt_two).setOnClickListener(new CancelDismissListener(activity, popup));
    }

}
