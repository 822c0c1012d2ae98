/*
 * Routes the picture-source dialog's choice: item 0 closes the dialog and opens the gallery, item
 * 1 closes it and opens the camera, and any other index leaves the dialog open.
 */
package com.peldebex.client.mine.about;

import android.content.DialogInterface;

final class PictureChoiceListener implements DialogInterface.OnClickListener {
	final AboutMeActivity activity;

	PictureChoiceListener(AboutMeActivity aboutMeActivity) {
		this.activity = aboutMeActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			dialog.dismiss();
			this.activity.openGallery();
			
		} else if (which == 1) {
			dialog.dismiss();
			this.activity.openCamera();
		}
	}
}
