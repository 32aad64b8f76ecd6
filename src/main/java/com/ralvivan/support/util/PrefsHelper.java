/*
 * Keeps one process-wide SharedPreferences file name, access mode and Context in static fields,
 * and reads or writes single typed values in that file. init must succeed before any other call
 * does real work: until then every put returns false and every get returns its default. Keys are
 * given as string resource IDs and resolved through the stored Context on each call, so the stored
 * key is the resource's text.
 */
package com.ralvivan.support.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 共用参数存储工具类
 * <p>
 * 目前用于Android终端的参数存储
 * </p>
 */
public class PrefsHelper {
	/** 应用程序上下文 */
	static Context appContext = null;

	/**
	 * 共享文件名：<br>
	 * 不要用“/”
	 */
	static String prefsName;

	/** 参数读写模式：Context.MODE_PRIVATE和Context.MODE_WORLD_READABLE */
	static int prefsMode = Context.MODE_PRIVATE;

	private static boolean isBlank(String string) {
		return string == null || "".equals(string.trim());
	}

	/**
	 * 指定上下文信息
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param shareFileName
	 *            共享文件名，不要用“/”
	 * @return 指定成功或失败
	 */
	public static boolean init(Context context, String shareFileName) {
		// Rejects a null context or a name that is null, empty or only whitespace, and leaves any
		// earlier settings in place.
		if (context != null && !isBlank(shareFileName)) {
			appContext = context;
			prefsName = shareFileName;
			return true;
		}

		return false;
	}

	/**
	 * 指定参数读写模式
	 * 
	 * @param mode
	 *            读写模式：Context.MODE_PRIVATE和Context.MODE_WORLD_READABLE
	 */
	public static void setMode(int mode) {
		// Only calls made after this one see the new mode.
		prefsMode = mode;
	}

	public static boolean putBoolean(int keyId, boolean value) {
		if (appContext == null || isBlank(prefsName)) {
			return false;
		}

		// The preferences object is fetched again on every call with the current name and mode
		// rather than cached.
		SharedPreferences prefs = appContext.getSharedPreferences(prefsName,
				prefsMode);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(appContext.getString(keyId), value);

		// commit writes synchronously and reports whether the write reached storage, and that
		// result is handed to the caller.
		return editor.commit();
	}

	public static boolean putInt(int keyId, int value) {
		if (appContext == null || isBlank(prefsName)) {
			return false;
		}

		SharedPreferences prefs = appContext.getSharedPreferences(prefsName,
				prefsMode);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(appContext.getString(keyId), value);

		return editor.commit();
	}

	public static boolean putFloat(int keyId, float value) {
		if (appContext == null || isBlank(prefsName)) {
			return false;
		}

		SharedPreferences prefs = appContext.getSharedPreferences(prefsName,
				prefsMode);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putFloat(appContext.getString(keyId), value);

		return editor.commit();
	}

	public static boolean putString(int keyId, String value) {
		boolean re;
		if (appContext == null || isBlank(prefsName)) {
			return false;
		}
		SharedPreferences prefs = appContext.getSharedPreferences(prefsName,
				prefsMode);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(appContext.getString(keyId), value);
		re = editor.commit();
		return re;
	}

	/**
	 * Returns false both when nothing is stored and before init, so a false result cannot tell
	 * these cases apart.
	 */
	public static boolean getBoolean2(int keyId) {
		if (appContext == null || isBlank(prefsName)) {
			return false;
		}

		SharedPreferences prefs = appContext.getSharedPreferences(prefsName,
				prefsMode);
		return prefs.getBoolean(appContext.getString(keyId), false);
	}

	public static int getInt2(int keyId, int defaultInt) {
		if (appContext == null || isBlank(prefsName)) {
			return defaultInt;
		}

		SharedPreferences prefs = appContext.getSharedPreferences(prefsName,
				prefsMode);
		return prefs.getInt(appContext.getString(keyId), defaultInt);
	}

	/**
	 * The default is taken as an int and widened to float, e.g. 3 becomes 3.0f.
	 */
	public static float getFloat2(int keyId, int defaultFloat) {
		if (appContext == null || isBlank(prefsName)) {
			return defaultFloat;
		}

		SharedPreferences prefs = appContext.getSharedPreferences(prefsName,
				prefsMode);
		return prefs.getFloat(appContext.getString(keyId), defaultFloat);
	}

	public static String getStringWithResDefault(final int mesgKeyId,
			final int mesgDefaultResId) {
		// The default text comes from a resource and is resolved before the lookup; before init it
		// is null, and so is the result.
		return getString2(mesgKeyId, getResString(mesgDefaultResId));
	}

	public static String getString2(int keyId, String defaultStr) {
		if (appContext == null || isBlank(prefsName)) {
			return defaultStr;
		}
		SharedPreferences prefs = appContext.getSharedPreferences(prefsName,
				prefsMode);
		return prefs.getString(appContext.getString(keyId), defaultStr);
	}

	public static String getResString(int mesgKeyStringId) {
		return null==appContext ? null : appContext.getString(mesgKeyStringId);
	}

}
