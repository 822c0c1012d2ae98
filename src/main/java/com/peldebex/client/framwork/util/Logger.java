/*
 * Debug logging gated by a static flag. log prefixes each message with Class.method:line taken
 * from a fixed stack frame.
 */
package com.peldebex.client.framwork.util;

import android.util.Log;

import java.util.Locale;

/**
 * 日志输出类
 */
public final class Logger {

	/**
	 * !true is false, so log and logWithTag currently do nothing.
	 */
	private static boolean enabled = !true;

	public static void log(String content) {
		if (enabled) {
			StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
			String location = String.format(Locale.CHINA, "%s.%s:%d", caller.getClassName(), caller.getMethodName(), caller.getLineNumber());
			Log.d("peldebexClint", location + "--->" + content);
		}
	}

	public static void logWithTag(String tag, String content) {
		if (enabled) {
			Log.d(tag, "" + "--->" + content);
		}
	}
}
