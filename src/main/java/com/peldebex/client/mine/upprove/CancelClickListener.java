/*
 * Closes the given dialog and then finishes the activity on click, so cancelling the choice also
 * leaves the upload screen.
 */
package com.peldebex.client.mine.upprove;

import android.app.AlertDialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final UploadImageActivity activity;
    private final AlertDialog dialog;

    CancelClickListener(UploadImageActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
    }

    @Override
	public final void onClick(View view) {
      dialog.dismiss();
      activity.finish();
    }
}
