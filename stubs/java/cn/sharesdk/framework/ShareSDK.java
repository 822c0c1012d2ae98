// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): the real SDK cannot be had here. It only
// remembers that it was initialised.
package cn.sharesdk.framework;

import android.content.Context;

public final class ShareSDK {

	public static boolean initialized;

	private ShareSDK() {
	}

	public static void initSDK(Context context) {
		initialized = true;
		System.out.println("ShareSDK: initSDK");
	}

}
