/*
 * Null and blank checks for strings. isBlank and isNotBlank trim first, so "  " counts as blank,
 * while isEmpty counts spaces as content.
 */
package com.peldebex.client.framwork.util;

/**
 * String工具类
 * 
 */

public final class StringUtils {

	/**
	 * 判断字符串是否为null或全为空格
	 */
	public static boolean isBlank(String str) {
		return str == null || "".equals(str.trim());
	}

	/**
	 * 判断字符串是否有值，如果有值返回true，否则返回false
	 */
	public static boolean isNotBlank(String str) {
		return str != null && !"".equals(str.trim());
	}

	/**
	 * 判断字符串是否为null或长度为0（空格算作内容）
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

}
