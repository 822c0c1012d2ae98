/*
 * Returning true marks every group click as handled, so the ExpandableListView does not expand or
 * collapse a group on tap.
 */
package com.peldebex.client.mine.order;

import android.view.View;
import android.widget.ExpandableListView;

final class LogisticsGroupClickListener implements
			ExpandableListView.OnGroupClickListener {

		final LogisticsDetailsActivity activity;

		LogisticsGroupClickListener(LogisticsDetailsActivity activity) {
			this.activity = activity;
		}

		@Override
		public final boolean onGroupClick(ExpandableListView parent, View v,
				int groupPosition, long id) {
			return true;
		}
	}
