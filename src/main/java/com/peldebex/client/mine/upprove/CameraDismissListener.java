/*
 * Click handler that SlotActionListener.onSampleClick attaches to the popup's first prompt area
 * (layout_prompt_one); a click only dismisses the sample popup it was given.
 */
package com.peldebex.client.mine.upprove;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 类CameraDismissListener
 * 
 *         弹窗消失监听
 */
final class CameraDismissListener implements View.OnClickListener {
    final UploadImageActivity activity;
    private final PopupWindow window;

    CameraDismissListener(UploadImageActivity uploadActivity, PopupWindow popup) {
        activity = uploadActivity;
        window = popup;
    }

    @Override
    public final void onClick(View view) {
        window.dismiss();
    }

}
