package com.peldebex.client.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host setting: Robolectric's activity shadow answers getParent() from its own field, so an
 * activity that LocalActivityManager started for a tab would see no parent. This one falls back to
 * the parent the framework really attached.
 */
@Implements(Activity.class)
public class TabParentActivity extends ShadowActivity {

	@Implementation
	@Override
	protected Activity getParent() {
		Activity parent = super.getParent();
		return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
	}
}
