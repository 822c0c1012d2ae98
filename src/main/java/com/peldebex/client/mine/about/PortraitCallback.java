/*
 * Handles the portrait reply: on errorCode 0 with data present it posts the file path as a what=3
 * message to messageHandler, while any other errorCode shows an empty avatar and puts userId in
 * the name view. A null response or null data does nothing.
 */
package com.peldebex.client.mine.about;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.about.portrait.PortraitResponse;

final class PortraitCallback implements ResultCallback {
	final AboutMeActivity activity;

	PortraitCallback(AboutMeActivity aboutMeActivity) {
		this.activity = aboutMeActivity;
	}

	@Override
	public final void onResult(Object response, String message) {
		PortraitResponse portraitResponse = (PortraitResponse) response;

			if (portraitResponse != null) {
				if (portraitResponse.errorCode == 0) {
					if (portraitResponse.data != null) {
						this.activity.messageHandler.obtainMessage(3,
								portraitResponse.data.filepath).sendToTarget();
					}
				}else {
					activity.showAvatar("");
					activity.usernameView.setText(activity.userId);
				}
			}
	}
}
