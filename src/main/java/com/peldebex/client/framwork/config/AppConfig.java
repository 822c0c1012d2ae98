package com.peldebex.client.framwork.config;

import com.peldebex.client.SoftApplication;

/**
 * Device facts the Application fills in, and the outside addresses the app talks to (read by
 * AppConfigLoader from assets/app_config.properties, each overridable by a JVM system property of
 * the same key).
 */
public final class AppConfig {

	private static AppConfig instance;

	public String deviceId;
	public String osVersion;
	public int versionCode;

	/** Own backend, ends with "/". */
	public String baseUrl;
	/** Credit-data service, ends with "/". */
	public String creditUrl;
	/** Page that shows the caller's public IP. */
	public String publicIpUrl;

	AppConfig() {
		instance = this;
	}

	/**
	 * The loaded configuration; loads it (from the application's assets when there is one) on
	 * first use.
	 */
	public static AppConfig getInstance() {
		if (instance == null) {
			AppConfigLoader.loadConfig(SoftApplication.instance);
		}
		return instance;
	}

}
