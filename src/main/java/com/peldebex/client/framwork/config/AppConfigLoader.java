/*
 * Builds a new AppConfig holding the three service addresses, each taken from a system property,
 * else the assets file, else a built-in default.
 */
package com.peldebex.client.framwork.config;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads assets/app_config.properties; a JVM system property with the same key overrides each value.
 */
public final class AppConfigLoader {

	public static final String FILE = "app_config.properties";
	public static final String KEY_BASE_URL = "base_url";
	public static final String KEY_CREDIT_URL = "credit_url";
	public static final String KEY_PUBLIC_IP_URL = "public_ip_url";

	public static AppConfig loadConfig(Context context) {
		Properties props = new Properties();
		// With no context only system properties and the defaults apply; an unreadable asset
		// likewise leaves props empty.
		if (context != null) {
			try {
				InputStream in = context.getAssets().open(FILE);
				props.load(in);
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The AppConfig constructor registers the new object as the shared instance.
		AppConfig config = new AppConfig();
		config.baseUrl = read(props, KEY_BASE_URL, "https://api.installment.example/99api/");
		config.creditUrl = read(props, KEY_CREDIT_URL, "https://www.juxinli.com/orgApi/rest/");
		config.publicIpUrl = read(props, KEY_PUBLIC_IP_URL, "http://ip168.com/");
		return config;
	}

	private static String read(Properties props, String key, String defaultValue) {
		String value = System.getProperty(key);
		// A blank system property such as "  " counts as absent; the file or default value is
		// trimmed.
		if (value == null || value.trim().length() == 0) {
			value = props.getProperty(key, defaultValue).trim();
		}
		return value;
	}

}
