// Stand-in for ShareSDK's cn.sharesdk.framework.utils.R: the real SDK cannot be had here. Only
// getCachePath is provided.
package cn.sharesdk.framework.utils;

import android.content.Context;

import java.io.File;

public final class R {

	private R() {
	}

	/**
	 * A cache directory of the app (sub directory name, if given, below it), created if needed,
	 * with a trailing separator.
	 */
	public static String getCachePath(Context context, String name) {
		File dir = new File(context.getCacheDir(), name == null ? "sharesdk" : name);
		dir.mkdirs();
		return dir.getAbsolutePath() + File.separator;
	}

}
