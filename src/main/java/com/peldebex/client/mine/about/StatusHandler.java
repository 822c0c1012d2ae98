/*
 * Applies UI updates on the handler's thread by msg.what: 1 closes a showing dialog, 2 shows the
 * news badge with the count in msg.obj, 3 reloads the avatar from the URL in msg.obj and shows the
 * stored account, and 4 shows the account in msg.obj and hides the badge. Other codes are ignored.
 */
package com.peldebex.client.mine.about;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.framwork.prefs.PrefsHelper;

final class StatusHandler extends Handler {
	final AboutMeActivity activity;

	StatusHandler(AboutMeActivity aboutMeActivity) {
		this.activity = aboutMeActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;

		case 1:
			if ((this.activity.dialog != null) && (this.activity.dialog.isShowing()))
				this.activity.dialog.dismiss();
			break;
		case 4:
			// Codes 2, 3 and 4 call toString on msg.obj, so each of those messages must carry a
			// non-null object.
			String account = msg.obj.toString();
			this.activity.usernameView.setText(account);
			this.activity.newsBadge.setVisibility(View.GONE);
			break;
		case 3:
			String filepath = msg.obj.toString();
			this.activity.avatarView.resetView();
			this.activity.avatarView.clearImage();
			this.activity.avatarView.setImageUrl(filepath, CacheManager.getInstance().getImageLoader());
			this.activity.usernameView.setText(PrefsHelper.getInstance().getAccount());
			break;
		case 2:
			String newSize = msg.obj.toString();
			this.activity.newsBadge.setVisibility(View.VISIBLE);
			this.activity.newsBadge.setText(newSize);
			break;
		}
	}
}
