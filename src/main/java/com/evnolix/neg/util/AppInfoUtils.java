/*
 * Reads this app's own package info and returns its version code or name, falling back to 0 or an
 * empty string when the lookup fails.
 */
package com.evnolix.neg.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 应用版本信息
 */
public class AppInfoUtils {

	/**
	 * 版本号；取不到时为 0
	 */
	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	/**
	 * 版本名；取不到时为 ""
	 */
	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/**
	 * Any lookup exception is logged and turned into null, which the two public methods map to
	 * their fallbacks.
	 */
	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			LogUtil.e("获取版本信息失败：" + e);
			return null;
		}
	}
}
