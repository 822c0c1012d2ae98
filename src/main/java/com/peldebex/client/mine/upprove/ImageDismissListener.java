/*
 * Click handler that SlotActionListener.onSampleClick attaches to the sample image itself; a click
 * on the picture only dismisses the full-screen popup it was given.
 */
package com.peldebex.client.mine.upprove;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 类ImageDismissListener
 * 
 *         图片对话框消失监听
 */
final class ImageDismissListener implements View.OnClickListener {
    final UploadImageActivity activity;
    private final PopupWindow window;

    ImageDismissListener(UploadImageActivity uploadActivity, PopupWindow popup) {
        activity = uploadActivity;
        window = popup;
    }

    @Override
    public final void onClick(View view) {
        window.dismiss();
    }

}
