// Stand-in for the Baidu Mobile Statistics SDK (com.baidu.mobstat.StatService): the real SDK
// cannot be had here. It keeps and prints what it is given, nothing is sent anywhere.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class StatService {

	/** Every call, oldest first, as "onResume ClassName", "onPause ClassName" or "onEvent id label count". */
	public static final List<String> records = new ArrayList<String>();

	private StatService() {
	}

	private static void record(String line) {
		synchronized (records) {
			records.add(line);
		}
		System.out.println("StatService: " + line);
	}

	public static void onResume(Context context) {
		record("onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		record("onPause " + context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String eventId, String label, int count) {
		record("onEvent " + eventId + " " + label + " " + count);
	}

}
