/*
 * Static wrappers around SharedPreferences: every call opens the preferences file named by config
 * in private mode and reads or writes one typed value under key. Writes use commit, which saves
 * synchronously, and its success flag is not passed back. Reads return a fixed default when the
 * key is missing.
 */
package com.xp.xiaopinglib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePre 帮助类
 */
public class XPSharePre {
	/**
	 * 写一个字符串到 SharedPreferences
	 * 
	 * @param key
	 * @param val
	 */
	public static void put(String key, String val, Context ctx, String config) {
		SharedPreferences sp = ctx.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		// commit blocks until the value is written; its boolean result is not returned to the
		// caller.
		sp.edit().putString(key, val).commit();
	}

	/**
	 * 得到字符串
	 * 
	 * @param key
	 * @return
	 */
	public static String get(String key, Context ctx, String config) {
		SharedPreferences sp = ctx.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		// A missing key reads as "", the same as a stored empty string.
		return sp.getString(key, "");
	}

	/**
	 * The overload is picked by val's Java type: put(key, 5, ...) stores an int readable with
	 * getInt, while 5L stores a long. Reading a key with a getter of another type throws
	 * ClassCastException.
	 */
	public static void put(String key, int val, Context ctx, String config) {
		SharedPreferences sp = ctx.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		sp.edit().putInt(key, val).commit();
	}

	public static int getInt(String key, Context ctx, String config) {
		SharedPreferences sp = ctx.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		// A missing key reads as 0, indistinguishable from a stored 0.
		return sp.getInt(key, 0);
	}

	public static void put(String key, long val, Context ctx, String config) {
		SharedPreferences sp = ctx.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		sp.edit().putLong(key, val).commit();
	}

	public static long getLong(String key, Context ctx, String config) {
		SharedPreferences sp = ctx.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		return sp.getLong(key, 0);
	}

	public static void put(String key, boolean val, Context ctx, String config) {
		SharedPreferences sp = ctx.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		sp.edit().putBoolean(key, val).commit();
	}

	public static boolean getBoolean(String key, Context ctx, String config) {
		SharedPreferences sp = ctx.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		// A missing key reads as false.
		return sp.getBoolean(key, false);
	}

	public static void put(String key, float val, Context ctx, String config) {
		SharedPreferences sp = ctx.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		sp.edit().putFloat(key, val).commit();
	}

	public static float getFloat(String key, Context ctx, String config) {
		SharedPreferences sp = ctx.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		return sp.getFloat(key, 0.0f);
	}

}
