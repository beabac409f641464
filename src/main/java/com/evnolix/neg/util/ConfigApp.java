/*
 * Stores a few user settings in the private SharedPreferences file named by CONFIG_NAME, reached
 * through the application object from AppApplication.getIns(). Each setter writes one key with a
 * synchronous commit. Each getter returns a default when its key is absent: 0 for the photo time
 * and an empty string for the text values.
 */
package com.evnolix.neg.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evnolix.neg.AppApplication;

public class ConfigApp {
	private static final String CONFIG_NAME = "neg";

	private static final String USER_COOKIES = "userCookies"; // 用户cookies

	private static final String TELEPHONE = "telephone"; // 用户手机号码
	private static final String SDCARD_PATH = "sdcard_path";

	private static String PHOTO_UPDATE_TIME="photoupdatetime";
	
	/**
	 * 设置头像下载时间
	 * 
	 * @param photoupdatetime
	 */
	public static void setPhotoUpdateTime(long photoupdatetime) {
		SharedPreferences prefer = AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		// commit() blocks until the value is written to disk, and its boolean result is ignored.
		prefer.edit().putLong(PHOTO_UPDATE_TIME, photoupdatetime).commit();
	}

	/**
	 * 得到getPhotoupdatetime
	 * 
	 * @return
	 */
	public static long getPhotoUpdateTime() {
		SharedPreferences prefer = AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		// This returns 0 before the first set, so in FileUtils.deletePhotoFile now minus 0 is
		// always at least 30 days and the first call clears the head directory.
		return prefer.getLong(PHOTO_UPDATE_TIME, 0);
	}
	
	public static void setTelephone(String telephone) {
		SharedPreferences prefer = AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		prefer.edit().putString(TELEPHONE, telephone).commit();
	}

	public static String getTelephone() {
		SharedPreferences prefer = AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		return prefer.getString(TELEPHONE, "");
	}

	public static void setSDCardPath(String sdcardPath) {
		SharedPreferences prefer = AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		prefer.edit().putString(SDCARD_PATH, sdcardPath).commit();
	}

	public static String getSDCardPath() {
		SharedPreferences prefer = AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		return prefer.getString(SDCARD_PATH, "");
	}

}
