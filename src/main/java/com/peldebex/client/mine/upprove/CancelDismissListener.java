/*
 * Click handler that SlotActionListener.onSampleClick attaches to the popup's second prompt area
 * (layout_prompt_two); a click only dismisses the sample popup it was given.
 */
package com.peldebex.client.mine.upprove;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 类CancelDismissListener
 * 
 *         图片取消对话框消失监听
 */
final class CancelDismissListener implements View.OnClickListener {
    final UploadImageActivity activity;
    private final PopupWindow window;

    CancelDismissListener(UploadImageActivity uploadActivity, PopupWindow popup) {
        activity = uploadActivity;
        window = popup;
    }

    @Override
    public final void onClick(View view) {
        window.dismiss();
    }

}
