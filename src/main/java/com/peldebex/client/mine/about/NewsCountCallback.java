/*
 * Handles the news-list reply: on errorCode 0 with a non-null list it stores the saved message
 * count and the list size on the activity, then either hides the news badge or posts the unseen
 * count as a what=2 message to messageHandler. A null response, a nonzero errorCode or a null list
 * changes nothing.
 */
package com.peldebex.client.mine.about;

import android.view.View;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.mine.news.bean.NewsResponse;

final class NewsCountCallback implements ResultCallback {
	final AboutMeActivity activity;

	NewsCountCallback(AboutMeActivity aboutMeActivity) {
		this.activity = aboutMeActivity;
	}

	@Override
	public final void onResult(Object response, String message) {
		NewsResponse newsResponse = (NewsResponse) response;

		if (newsResponse == null)
			return;
		if (newsResponse.errorCode == 0) {
			if ((newsResponse.data != null)) {
				this.activity.messageSize = PrefsHelper.getInstance()
						.getMessageSize();
				this.activity.newsCount = newsResponse.data.size();
				// Show a badge with the number of news not seen yet
				if (this.activity.newsCount <= this.activity.messageSize){
					// An equal or smaller count hides the badge directly.
					this.activity.newsBadge.setVisibility(View.GONE);
				}else{
					// For example, 7 news with 4 stored gives a message object of Integer 3.
					this.activity.messageHandler.obtainMessage(2,
							Integer.valueOf(this.activity.newsCount - this.activity.messageSize))
							.sendToTarget();
				}
			}
		}
	}
}
