/*
 * Static helpers that query Android system services for connectivity, screen size, vibration and a
 * device summary string. Each call fetches its service from the given context afresh and keeps no
 * state between calls.
 */
package com.xp.xiaopinglib.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 判断设备相关的帮助类
 */
public class XPDeviceUtil {
	/**
	 * 判断网络是否可用
	 * 
	 * @param ctx
	 * @return
	 */
	public static boolean isNetConnected(Context ctx) {
		ConnectivityManager mConnectivityManager;
		NetworkInfo mNetworkInfo;
		mConnectivityManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the result is false; otherwise the network's isAvailable flag
		// decides.
		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			return mNetworkInfo.isAvailable();
		}
		return false;
	}

	/**
	 * 是否是wifi连接
	 * 
	 * @param ctx
	 * @return
	 */
	public static boolean isWifi(Context ctx) {
		ConnectivityManager conMan = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// wifi
		boolean isOk = false;

		NetworkInfo netInfo = conMan
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// getNetworkInfo returns null on devices without that network type, which counts as not
		// connected; a CONNECTING state already counts as connected.
		if (netInfo != null) {
			NetworkInfo.State wifi = netInfo.getState();
			if (wifi == NetworkInfo.State.CONNECTED
					|| wifi == NetworkInfo.State.CONNECTING) {
				isOk = true;
			}
		}
		return isOk;
	}

	/**
	 * 判断是否是3G连接
	 * 
	 * @param ctx
	 * @return
	 */
	public static boolean is3G(Context ctx) {
		ConnectivityManager conMan = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		boolean isOk = false;

		// mobile 3G Data Network
		NetworkInfo netInfo = conMan
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (netInfo != null) {
			NetworkInfo.State mobile = netInfo.getState();
			// Any TYPE_MOBILE connection counts, whatever its generation, and CONNECTING counts as
			// well.
			if (mobile == NetworkInfo.State.CONNECTED
					|| mobile == NetworkInfo.State.CONNECTING) {
				isOk = true;
			}
		}
		return isOk;
	}

	/**
	 * 获取装置的宽度
	 * 
	 * @param ctx
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static int getPixWidth(Activity ctx) {

		WindowManager manager = ctx.getWindowManager();

		DisplayMetrics dm = new DisplayMetrics();
		// Fills dm with the default display's metrics, in pixels, as reported through this
		// activity's window manager.
		manager.getDefaultDisplay().getMetrics(dm);

		return dm.widthPixels;
	}

	/**
	 * 获取装置的高度
	 * 
	 * @param ctx
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static int getPixHeight(Activity ctx) {

		WindowManager manager = ctx.getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * 震动一下
	 * 
	 * @param ctx
	 */
	public synchronized static void vibrate(Activity ctx) {
		// The method is synchronized on the class, so concurrent calls run one at a time; the
		// platform requires the VIBRATE permission for this call.
		Vibrator vibrator = (Vibrator) ctx
				.getSystemService(Context.VIBRATOR_SERVICE);

		// 震动80毫秒
		vibrator.vibrate(80);
	}

	/**
	 * 获取手机基本信息
	 * 
	 * @param ctx
	 * @return
	 */
	public static String getPhoneInfo(Context ctx) {

		TelephonyManager tm = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);

		// getDeviceId needs READ_PHONE_STATE. Every field starts with a newline, so the returned
		// string begins with a line break.
		String s_deviceid = "\n" + "DeviceId(IMEI) = " + tm.getDeviceId();

		String s_model = "\n" + "Model = " + android.os.Build.MODEL;

		String s_brand = "\n" + "Brand = " + android.os.Build.BRAND;

		String s_release = "\n" + "Version = "
				+ android.os.Build.VERSION.RELEASE;

		// VERSION.SDK holds the API level as a string.
		String s_sdk = "\n" + "SDK=" + android.os.Build.VERSION.SDK;

		return s_deviceid + s_model + s_brand + s_release + s_sdk;

	}
}
