/*
 * Network queries: the first non-loopback IPv4 address of a local interface, whether an active
 * network is available, and the public address found in the reply from the configured public IP
 * URL. Both IP lookups report failure as null or an empty string instead of throwing.
 */
package com.peldebex.client.framwork.util;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.conn.util.InetAddressUtils;

import com.peldebex.client.framwork.config.AppConfig;

public final class NetworkUtils {

	public static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// Loopback and non-IPv4 addresses are skipped, and the first match in
					// enumeration order is returned.
					if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException ex) {
		}
		return null;
	}

	/**
	 * 得到网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the result is false; otherwise the active network's isAvailable
		// decides.
		return cm.getActiveNetworkInfo() != null ? cm.getActiveNetworkInfo().isAvailable() : false;
	}

	/**
	 * 获取公网IP地址
	 */
	public static String getPublicIp() {
		String ip = "";
		String publicIpUrl = AppConfig.getInstance().publicIpUrl;
		StringBuilder page = new StringBuilder();
		String line = "";
		URL url = null;
		HttpURLConnection urlConnection = null;
		BufferedReader in = null;
		try {
			url = new URL(publicIpUrl);
			urlConnection = (HttpURLConnection) url.openConnection();
			// Connect and read are each limited to 8 seconds.
			urlConnection.setConnectTimeout(8000);
			urlConnection.setReadTimeout(8000);
			if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
				while ((line = in.readLine()) != null) {
					// The whole body is gathered so the pattern can search all of it at once.
					page.append(line + "\n");
				}
				// Matches four dot-separated octets. Each octet is 25[0-5], 2[0-4] plus a digit, 1
				// plus two digits, or [1-9]? plus a digit, so every octet is 0-255 without leading
				// zeros. Only the first match in the page is kept.
				Pattern p = Pattern.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
				Matcher m = p.matcher(page.toString());
				if (m.find()) {
					ip = m.group();
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null)
					in.close();
				if (urlConnection != null)
					urlConnection.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Empty when the status is not 200, no address appears, or the request fails.
		return ip;
	}
}
