/*
 * Sets up process-wide state when the application starts and exposes it through the static
 * instance field. onCreate publishes the instance, loads AppConfig and fills in the device id, OS
 * release and version code, then initialises the Volley request queue and the cache. The object
 * also holds the current order, address and help-answer objects, so screens can pass them to one
 * another through setters and getters. runTask starts an AsyncTaskRunner with a callback.
 */
package com.peldebex.client;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.peldebex.client.framwork.config.AppConfig;
import com.peldebex.client.framwork.config.AppConfigLoader;
import com.peldebex.client.framwork.net.AsyncTaskRunner;
import com.peldebex.client.framwork.net.RequestData;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.goods.model.OrderInfo;
import com.peldebex.client.help.bean.AnswerBean;
import com.peldebex.client.mine.info.model.AddressInfo;
import com.peldebex.client.network.volley.RequestManager;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.cache.CacheType;

public class SoftApplication extends Application {
	public static SoftApplication instance;

	/**
	 * 10 * 1024 * 1024 = 10,485,760. It is passed with the PNG format and quality 100 to
	 * CacheManager.init.
	 */
	private static int cacheSize = 10 * 1024 * 1024;
	private static Bitmap.CompressFormat cacheFormat = Bitmap.CompressFormat.PNG;
	private static int cacheQuality = 100;

	private AppConfig deviceInfo;
	private OrderInfo goodsStore;
	private AddressInfo userInfoStore;
	private AnswerBean helpStore;

	/** True while DownloadThread is fetching an app update. */
	public boolean downloading = false;

	/**
	 * Creates a new AsyncTaskRunner on each call and sets the callback before execute, so the
	 * result has a receiver.
	 */
	public static void runTask(RequestData requestData, ResultCallback callback) {
		AsyncTaskRunner taskRunner = new AsyncTaskRunner();
		taskRunner.setCallback(callback);
		taskRunner.execute(new RequestData[] { requestData });
	}
	
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public final AppConfig getDeviceInfo() {
		return this.deviceInfo;
	}

	public final void setGoodsStore(OrderInfo goodsStore) {
		this.goodsStore = goodsStore;
	}

	public final void setHelpStore(AnswerBean helpStore) {
		this.helpStore = helpStore;
	}

	public final void setUserInfoStore(AddressInfo userInfoStore) {
		this.userInfoStore = userInfoStore;
	}

	/**
	 * Reads this package's versionCode and returns 0 if the lookup throws NameNotFoundException.
	 */
	public final int getVersionCode() {
		int versionCode = 0;
		PackageManager pm = getPackageManager();
		PackageInfo packageinfo = null;
		try {
			packageinfo = pm.getPackageInfo(getPackageName(), 0);
			versionCode = packageinfo.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Same lookup as getVersionCode. On failure the initial value is kept.
	 */
	public final String getVersionName() {
		PackageManager pm = getPackageManager();
		String versionName = "";
		PackageInfo packageinfo = null;
		try {
			packageinfo = pm.getPackageInfo(getPackageName(), 0);
			versionName = packageinfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public final AnswerBean getHelpStore() {
		return this.helpStore;
	}

	public final OrderInfo getGoodsStore() {
		return this.goodsStore;
	}

	@Override
	public void onCreate() {
		// Set before super.onCreate and before loadConfig, which is given this instance.
		instance = this;
		super.onCreate();

		this.deviceInfo = AppConfigLoader.loadConfig(instance);

		TelephonyManager tm = (TelephonyManager) getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The object returned by loadConfig is written to directly, so it must not be null.
		this.deviceInfo.deviceId = tm.getDeviceId();
		this.deviceInfo.osVersion = android.os.Build.VERSION.RELEASE;
		this.deviceInfo.versionCode = getVersionCode();

		// Must run before any call to RequestManager.getRequestQueue, which throws until then.
		RequestManager.initialize(this);
		CacheManager.getInstance().init(this, getPackageCodePath(),
				cacheSize, cacheFormat, cacheQuality, CacheType.MEMORY);
	}
}
