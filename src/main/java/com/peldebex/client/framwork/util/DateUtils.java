/*
 * Shared SimpleDateFormat patterns for formatting and parsing times, plus a check that orders two
 * yyyy-MM-dd strings.
 */
package com.peldebex.client.framwork.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {
	/**
	 * HH:mm:ss
	 */
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	/**
	 * HHmmss
	 */
	public static SimpleDateFormat compactTimeFormat = new SimpleDateFormat("HHmmss");

	/**
	 * yyyyMMddHHmmss
	 */

	public static SimpleDateFormat fullCompactFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	/**
	 * MMddyyyyHHmmss
	 */

	public static SimpleDateFormat usFullFormat = new SimpleDateFormat("MMddyyyyHHmmss");

	/**
	 * MMddHHmmss
	 */

	public static SimpleDateFormat shortCompactFormat = new SimpleDateFormat("MMddHHmmss");

	/**
	 * yyyy-MM-dd
	 */

	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * yyyyMMdd
	 */

	public static SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");

	/**
	 * yyyy-MM-dd E
	 */

	public static SimpleDateFormat weekDateFormat = new SimpleDateFormat("yyyy-MM-dd E");

	/**
	 * yyyy-MM-dd HH:mm
	 */

	public static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * yyyy-MM-dd HH:mm:ss
	 */

	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * HH:mm
	 */

	public static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");

	/**
	 * yyyyMMdd_HHmmss
	 */

	public static SimpleDateFormat fileTimestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

	/**
	 * Returns true only when startDate is strictly later than endDate, with both parsed by
	 * dateFormat. Equal dates, an earlier start, or text that fails to parse all give false; a
	 * parse failure also prints a stack trace.
	 */
	public static boolean isDateAfter(String startDate, String endDate) {
		try {
			Date startTime = dateFormat.parse(startDate);
			Date endTime = dateFormat.parse(endDate);
			// Compares epoch milliseconds. Because dateFormat has no time fields, both values fall
			// at midnight of their day in the default time zone, so only the calendar day decides.
			if (startTime.getTime() > endTime.getTime()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
