/*
 * Checks strings against fixed formats with precompiled regular expressions, plus a null-aware
 * equality test. Every isValid method except isValidSchool tests for null first, so null gives
 * false and does not throw. Most checks use matches(), so the whole string must fit the pattern.
 * isValidSchool instead asks StringUtils for a non-blank string and then uses find(), so one
 * Chinese character anywhere is enough.
 */
package com.peldebex.client.framwork.util;

import java.util.regex.Pattern;

/**
 * 字符串比较与格式校验
 */
public final class StringCompareUtils {

	/** 2–10 Chinese characters, a "·" allowed between parts (minority names). */
	private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5](?:[\\u4e00-\\u9fa5]|·(?=[\\u4e00-\\u9fa5])){1,9}$");
	/** 18 characters (17 digits plus a digit or X) or the old 15 digits. */
	private static final Pattern ID_CARD = Pattern.compile("^(\\d{17}[\\dXx]|\\d{15})$");
	/** Mainland mobile number. */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
	/**
	 * Unanchored on purpose: it is used only with find(), so "北京xx" passes the school check.
	 */
	private static final Pattern CJK = Pattern.compile("[\\u4e00-\\u9fa5]");
	/**
	 * Only the length is checked, 16 to 19 digits, with no checksum; "1234567890123456" passes.
	 */
	private static final Pattern BANK_CARD = Pattern.compile("^\\d{16,19}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

	/**
	 * 两个字符串是否相同（两个null也算相同）
	 */
	public static boolean isEqual(String a, String b) {
		// When a is null, b must also be null, so a null a never has equals called on it.
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * 姓名格式
	 */
	public static boolean isValidName(String str) {
		return str != null && NAME.matcher(str).matches();
	}

	/**
	 * 身份证号格式
	 */
	public static boolean isValidIdCard(String str) {
		return str != null && ID_CARD.matcher(str).matches();
	}

	/**
	 * 手机号格式
	 */
	public static boolean isValidPhone(String str) {
		return str != null && PHONE.matcher(str).matches();
	}

	/**
	 * 学校名称：非空且含有汉字
	 */
	public static boolean isValidSchool(String str) {
		return StringUtils.isNotBlank(str) && CJK.matcher(str).find();
	}

	/**
	 * 银行卡号格式
	 */
	public static boolean isValidBankCard(String str) {
		return str != null && BANK_CARD.matcher(str).matches();
	}

	/**
	 * 邮箱格式
	 */
	public static boolean isValidEmail(String str) {
		return str != null && EMAIL.matcher(str).matches();
	}

}
