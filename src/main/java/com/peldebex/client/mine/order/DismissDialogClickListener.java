/*
 * Button handler for a LogisticsDetailsActivity dialog that closes the dialog and then finishes
 * the activity behind it.
 */
package com.peldebex.client.mine.order;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
		private final AlertDialog dialog;
		final LogisticsDetailsActivity activity;

		DismissDialogClickListener(LogisticsDetailsActivity activity, AlertDialog dialog) {
			this.activity = activity;
			this.dialog = dialog;
		}

		@Override
		public final void onClick(View v) {
			// Dismissing first keeps the dialog from outliving the activity window that finish
			// tears down.
			dialog.dismiss();
			activity.finish();
		}
	}
