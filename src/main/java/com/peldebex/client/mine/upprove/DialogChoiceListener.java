/*
 * Handles a two-item choice dialog: index 0 dismisses it and opens the gallery, index 1 dismisses
 * it and takes a photo, and any other index leaves the dialog open.
 */
package com.peldebex.client.mine.upprove;

import android.content.DialogInterface;

final class DialogChoiceListener implements DialogInterface.OnClickListener {
    final UploadImageActivity activity;

    DialogChoiceListener(UploadImageActivity activity) {
      this.activity = activity;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
      if (which == 0)  {
        dialog.dismiss();
        activity.openGallery();
      }
      else if (which == 1)  {
        dialog.dismiss();
        UploadImageActivity.takePhoto(activity);
      }
      return;
    }
}
