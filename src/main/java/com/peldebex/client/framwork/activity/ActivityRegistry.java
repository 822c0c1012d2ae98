package com.peldebex.client.framwork.activity;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities so the app can finish them all at once. All members are static;
 * getInstance() exists for the callers that go through an instance.
 */
public final class ActivityRegistry {

	private static ActivityRegistry instance;
	private static final List<Activity> activities = new ArrayList<Activity>();

	private ActivityRegistry() {
	}

	public static ActivityRegistry getInstance() {
		if (instance == null) {
			instance = new ActivityRegistry();
		}
		return instance;
	}

	public static void register(Activity activity) {
		activities.add(activity);
	}

	public static void unregister(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * Finishes every registered activity and ends the process.
	 */
	public static void exitApp(Context context) {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
