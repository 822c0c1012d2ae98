/*
 * Lenient number parsing: null, empty or whitespace-only input gives 0, and so does unparseable
 * text, after printing a stack trace.
 */
package com.peldebex.client.framwork.util;

public final class ParseUtils {

	public static double parseDouble(String value) {
		double res = 0;
		if (value != null && !"".equals(value.trim())) {
			try {
				res = Double.parseDouble(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	public static int parseInt(String value) {
		int res = 0;
		if (value != null && !"".equals(value.trim())) {
			try {
				// The untrimmed value is parsed, so " 5" passes the blank check but
				// Integer.parseInt rejects it and 0 is returned.
				res = Integer.parseInt(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	public static float parseFloat(String value) {
		float res = 0;
		if (value != null && !"".equals(value.trim())) {
			try {
				res = Float.parseFloat(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return res;
	}
}
