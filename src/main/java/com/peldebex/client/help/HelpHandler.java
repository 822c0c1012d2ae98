/*
 * Rebuilds the help list's adapter over activity.displayed for messages 1, 2 and 3. Message 3,
 * posted once help data arrives, also calls loadTab(0), which comes back as message 1.
 */
package com.peldebex.client.help;

import android.os.Handler;
import android.os.Message;

import com.peldebex.client.help.adapter.AnswerAdapter;

final class HelpHandler extends Handler {
	final HelpActivity activity;
	HelpHandler(HelpActivity activity){
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		// The adapter is cleared first, so a message with any other what value leaves it null.
		activity.adapter = null;
		switch (msg.what) {
			case 1:
				activity.adapter = new AnswerAdapter(activity, activity.displayed);
				activity.listView.setAdapter(activity.adapter);
				break;
			case 2:
				activity.adapter = new AnswerAdapter(activity, activity.displayed);
				activity.listView.setAdapter(activity.adapter);
				break;
			case 3:
				activity.adapter = new AnswerAdapter(activity, activity.displayed);
				activity.listView.setAdapter(activity.adapter);
				activity.adapter.notifyDataSetChanged();
				activity.loadTab(0);
				break;
		}
	}
}
