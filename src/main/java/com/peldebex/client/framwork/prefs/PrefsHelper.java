/*
 * Wraps one private SharedPreferences file with typed getters and setters keyed by fixed strings;
 * every call looks the file up through SoftApplication.instance, and every write commits at once.
 * Some profile-flag setters and their getters have different names, and the device id is read from
 * AppConfig rather than stored here.
 */
package com.peldebex.client.framwork.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldebex.client.SoftApplication;
import com.peldebex.client.framwork.config.AppConfig;

/**
 * The one preference store of the app (login state, profile-completeness flags, device values
 * sent with requests, offline caches, counters). All members are static; getInstance() exists for
 * the callers that go through an instance.
 */
public final class PrefsHelper {

	private static final String FILE = "peldebex_prefs";

	private static final String USER_ID = "user_id";
	private static final String IS_LOGIN = "is_login";
	private static final String ACCOUNT = "account";
	private static final String PASSWORD = "password";
	private static final String LOAD_HEAD = "load_head";
	private static final String BLACKBOX = "blackbox";
	private static final String IP_ADDRESS = "ip_address";
	private static final String INFO_PERSON = "info_person";
	private static final String INFO_HOME = "info_home";
	private static final String INFO_STUDENT = "info_student";
	private static final String JUXINLI_DATA = "juxinli_data";
	private static final String UPLOAD_IMAGE = "upload_image";
	private static final String FAST_ATTESTATION = "fast_attestation";
	private static final String CLICK = "click";
	private static final String HOME_DATE = "home_date";
	private static final String CATEGORY_DATE = "category_date";
	private static final String HOME_HOT_SEARCH = "home_hot_search";
	private static final String MESSAGE_SIZE = "message_size";
	private static final String TITLE_HEIGHT = "title_height";

	/**
	 * Holds no state; it only gives instance-style callers a handle.
	 */
	private static PrefsHelper instance;

	private PrefsHelper() {
	}

	public static PrefsHelper getInstance() {
		if (instance == null) {
			instance = new PrefsHelper();
		}
		return instance;
	}

	private static SharedPreferences prefs() {
		// SoftApplication.instance must be set before the first call, because every read and write
		// goes through here.
		return SoftApplication.instance.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	private static String getString(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	private static void putString(String key, String value) {
		// commit writes synchronously on the calling thread and returns only after the write.
		prefs().edit().putString(key, value).commit();
	}

	private static boolean getBoolean(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	private static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	// ---- login and identity ----

	public static String getUserId() {
		// An absent id, including one removed by storing null, reads as the empty string.
		return getString(USER_ID, "");
	}

	public static void setUserId(String userId) {
		putString(USER_ID, userId);
	}

	public static boolean isLoginIslogin() {
		// Defaults to false, so a fresh install reads as logged out.
		return getBoolean(IS_LOGIN, false);
	}

	public static void setLoginIslogin(boolean isLogin) {
		putBoolean(IS_LOGIN, isLogin);
	}

	public static String getAccount() {
		return getString(ACCOUNT, "");
	}

	public static void setAccount(String account) {
		putString(ACCOUNT, account);
	}

	public static void setPassword(String password) {
		putString(PASSWORD, password);
	}

	/** Whether the avatar must be (re)loaded. */
	public static boolean isLoadHead() {
		// Reads false until setLoadHead(true) is stored.
		return getBoolean(LOAD_HEAD, false);
	}

	public static void setLoadHead(boolean loadHead) {
		putBoolean(LOAD_HEAD, loadHead);
	}

	// ---- device values sent with requests ----

	public static String getBlackbox() {
		return getString(BLACKBOX, "");
	}

	public static String getIpAddress() {
		return getString(IP_ADDRESS, "");
	}

	public static void setIpAddress(String ip) {
		putString(IP_ADDRESS, ip);
	}

	/** The device id SoftApplication.onCreate gathered. */
	public static String getDeviceId() {
		// This call may first load the configuration through AppConfig.getInstance.
		return AppConfig.getInstance().deviceId;
	}

	// ---- profile completeness ----

	public static void setInfoPerson(boolean done) {
		// Stored under INFO_PERSON and read back by hasBasicInfo.
		putBoolean(INFO_PERSON, done);
	}

	public static boolean hasBasicInfo() {
		return getBoolean(INFO_PERSON, false);
	}

	public static void setInfoHome(boolean done) {
		// Read back by hasNativeInfo.
		putBoolean(INFO_HOME, done);
	}

	public static boolean hasNativeInfo() {
		return getBoolean(INFO_HOME, false);
	}

	public static void setInfoStudent(boolean done) {
		// Read back by hasClassmateInfo.
		putBoolean(INFO_STUDENT, done);
	}

	public static boolean hasClassmateInfo() {
		return getBoolean(INFO_STUDENT, false);
	}

	public static void setJuxinliData(boolean done) {
		// Read back by isCertified.
		putBoolean(JUXINLI_DATA, done);
	}

	public static boolean isCertified() {
		return getBoolean(JUXINLI_DATA, false);
	}

	public static void setUploadImage(boolean done) {
		// Read back by hasDocuments.
		putBoolean(UPLOAD_IMAGE, done);
	}

	public static boolean hasDocuments() {
		return getBoolean(UPLOAD_IMAGE, false);
	}

	public static void setFastAttestation(boolean value) {
		putBoolean(FAST_ATTESTATION, value);
	}

	public static boolean isFastAttestation() {
		return getBoolean(FAST_ATTESTATION, false);
	}

	// ---- update check ----

	/** False only between a manual update check and its "already latest" toast. */
	public static boolean isClick() {
		// Defaults to true, so before any value is stored the flag reads as if no manual check is
		// pending.
		return getBoolean(CLICK, true);
	}

	public static void setClick(boolean click) {
		putBoolean(CLICK, click);
	}

	// ---- offline caches (raw reply text; a null or blank reply never replaces the stored copy) ----

	public static String getHomeData() {
		return getString(HOME_DATE, "");
	}

	public static void setHomeData(String json) {
		// "   " trims to length 0 and leaves the stored copy as it was.
		if (json != null && json.trim().length() > 0) {
			putString(HOME_DATE, json);
		}
	}

	public static String getCategoryData() {
		return getString(CATEGORY_DATE, "");
	}

	public static void setCategoryData(String json) {
		if (json != null && json.trim().length() > 0) {
			putString(CATEGORY_DATE, json);
		}
	}

	public static String getHomeHotSearch() {
		return getString(HOME_HOT_SEARCH, "");
	}

	public static void setHomeHotSearch(String hotSearch) {
		// Unlike the two setters above, this one has no guard: storing null removes the key, and
		// the getter then returns the empty string.
		putString(HOME_HOT_SEARCH, hotSearch);
	}

	// ---- counters and UI ----

	/** Number of messages already seen (for the badge). */
	public static int getMessageSize() {
		// Reads 0 until setMessageSize stores a value.
		return prefs().getInt(MESSAGE_SIZE, 0);
	}

	public static void setMessageSize(int size) {
		prefs().edit().putInt(MESSAGE_SIZE, size).commit();
	}

	public static int getTitleHeight() {
		// Reads 0 until a value is stored under TITLE_HEIGHT.
		return prefs().getInt(TITLE_HEIGHT, 0);
	}

}
