package com.peldebex.client.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting: Robolectric's own TabHost shadow never starts a tab's activity. This shadow
 * implements nothing, so the real TabHost runs and MainTabActivity hosts its tab screens.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	/** The tab specs' own shadow is left out the same way. */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
