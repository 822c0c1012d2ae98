/*
 * Repaints the tab bar on every tab switch, using the current tab index rather than the tab id it
 * receives.
 */
package com.peldebex.client;

import android.widget.TabHost;

final class MainTabChangeListener implements TabHost.OnTabChangeListener {
	final MainTabActivity activity;

	MainTabChangeListener(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabChanged(String tabId) {
		this.activity.updateTabIcons(this.activity.tabHost.getCurrentTab());
	}
}
