/*
 * Gets the status bar height in pixels by reflecting on the platform's internal dimen resource
 * class for status_bar_height. Any failure returns 0.
 */
package com.peldebex.client.framwork.util;

import android.content.Context;

public final class StatusBarUtils {
	/**
	 * 获得状态栏的高度
	 */
	public static int getStatusBarHeight(Context context) {

		int statusHeight = 0;
		try {
			Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
			Object dimenInstance = dimenClass.newInstance();
			// The field holds a resource id, which is read through toString and parsed back to an
			// int.
			int statusBarHeightId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString());
			statusHeight = context.getResources().getDimensionPixelSize(statusBarHeightId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusHeight;
	}
}
