/*
 * Opens the tapped help entry. It stores displayed.get(position) through app.setHelpStore and
 * starts HelpDetailActivity, which reads it back, so displayed must match what the adapter shows.
 */
package com.peldebex.client.help;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.peldebex.client.help.bean.AnswerBean;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final HelpActivity activity;
	ItemClickListener(HelpActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		AnswerBean answer = activity.displayed.get(position);
		activity.app.setHelpStore(answer);
		Intent intent = new Intent(activity, HelpDetailActivity.class);
		activity.startActivity(intent);
	}
}
