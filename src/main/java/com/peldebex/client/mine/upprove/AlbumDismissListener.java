/*
 * Click handler that SlotActionListener.onSampleClick attaches to the popup's type bar
 * (layout_type); a click only dismisses the full-screen sample popup it was given.
 */
package com.peldebex.client.mine.upprove;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 类AlbumDismissListener
 * 
 *         弹窗消失监听
 */
final class AlbumDismissListener implements View.OnClickListener {
    final UploadImageActivity activity;
    private final PopupWindow window;

    AlbumDismissListener(UploadImageActivity uploadActivity, PopupWindow popup) {
        activity = uploadActivity;
        window = popup;
    }

    @Override
    public final void onClick(View view) {
        window.dismiss();
    }
}
