/*
 * Wraps Android system services, mostly through the AppApplication instance: network state, bitmap
 * size and recycling, screen metrics, vibration, the Wi-Fi SSID, the time-zone offset, an SMS
 * compose intent, a device description and a foreground check. The helpers are static and keep no
 * state of their own. getPhoneInfo also writes screen width and height into the application
 * object, and it needs an Activity passed as its Context.
 */
package com.evnolix.neg.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.evnolix.neg.AppApplication;

import java.io.ByteArrayOutputStream;
import java.util.Date;

public class DeviceUtil {

	public static boolean isNetworkConnected() {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) AppApplication
				.getIns().getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, and that case is reported
		// as not connected.
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			return mNetworkInfo.isAvailable();
		}
		return false;
	}

	public static long getBitmapLen(Bitmap bitmap) {
		if (bitmap == null)
			return 0;
		else {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// The result is the size of a quality-100 JPEG encoding, not the in-memory size that
			// FileUtils.getBitmapsize gives. Each call compresses the whole image.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			byte[] imageInByte = stream.toByteArray();
			return imageInByte.length;
		}
	}

	public static void recycleBitmap(Bitmap bitmap) {
		// Skipping an already recycled bitmap lets this be called more than once. The bitmap must
		// not be drawn after it is recycled.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	@SuppressWarnings("unused")
	private static void setAlam(String str, long intervalTime, String serialNum) {
		// A null serial number becomes request code 0. Any other value must parse as an int, or
		// Integer.valueOf throws NumberFormatException.
		if (serialNum == null)
			serialNum = "0";
		AlarmManager am = (AlarmManager) AppApplication.getIns()
				.getSystemService(Context.ALARM_SERVICE);

		Intent i = new Intent("com.tengwang.chezhangguan.notice");
		i.putExtra("text", str);
		PendingIntent pi = PendingIntent.getBroadcast(AppApplication.getIns(),
				Integer.valueOf(serialNum), i, 0);
		// With RTC_WAKEUP, intervalTime is an absolute wall-clock time in milliseconds, not a
		// delay from now.
		am.set(AlarmManager.RTC_WAKEUP, intervalTime, pi);
	}

	public static int getPix(Activity activity) {
		WindowManager wm = activity
				.getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static DisplayMetrics getDisplayMetrics(Activity activity) {
		WindowManager wm = activity
				.getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	/**
	 * 判断wifi是否开启
	 * 
	 * @return
	 */
	public static boolean isWifi() {
		boolean wifiEnable = false;
		ConnectivityManager conMan = (ConnectivityManager) AppApplication
				.getIns().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMan
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (netInfo != null) {
			State wifi = netInfo.getState();
			// CONNECTING also counts as enabled, so true does not promise that traffic can flow
			// yet.
			if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
				wifiEnable = true;
			}
		}
		return wifiEnable;
	}

	public static boolean is3G() {
		boolean mobileEnable = false;
		ConnectivityManager conMan = (ConnectivityManager) AppApplication
				.getIns().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMan
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (netInfo != null) {
			State mobile = netInfo.getState();
			if (mobile == State.CONNECTED || mobile == State.CONNECTING) {
				mobileEnable = true;
			}
		}
		return mobileEnable;
	}

	public static synchronized void vibrate() {
		((Vibrator) (AppApplication.getIns()
				.getSystemService(Context.VIBRATOR_SERVICE))).vibrate(80);
	}

	// 获取当前wifi的SSID
	public static String getSsid(Context context) {
		WifiManager mWifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
		String ssid = StringUtil.removeSSIDQuotes(wifiInfo.getSSID());
		// After quote removal, both the platform's unknown-SSID placeholder and null become an
		// empty string.
		if ("<unknown ssid>".equals(ssid) || ssid == null) {
			ssid = "";
		}
		return ssid;
	}

	public static float getCurTimeZone() {
		Date date = new Date();

		// getTimezoneOffset is minutes west of UTC; dividing by 60 and negating gives hours
		// east, e.g. -480 -> 8 and -330 -> 5.5.
		float dstOffset = date.getTimezoneOffset() / 60f * -1;
		// Rounding through whole milliseconds leaves fractional offsets intact. For example, 5.5
		// becomes 19,800,000 ms and then 5.5 again.
		int dstOffset_ms = (int) (dstOffset * 3600 * 1000);
		return Float.valueOf(dstOffset_ms / (3600 * 1000f));
	}

	public static void sendSMS(String telephone, String msg, final Activity act) {
		Intent it = new Intent(Intent.ACTION_VIEW);
		it.putExtra("sms_body", msg);
		it.setType("vnd.android-dir/mms-sms");
		// The number goes into the content URI and the text into sms_body, so the messaging app
		// opens with both filled in.
		it.setDataAndType(Uri.parse("content://mms-sms/" + telephone), it.getType());
		act.startActivity(it);

		// ---sent的---
		String SENT_SMS_ACTION = "SENT_SMS_ACTION";
		// The receiver listens for SENT_SMS_ACTION broadcasts and shows a toast only on RESULT_OK.
		// Other result codes are ignored.
		act.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context _context, Intent _intent) {
				switch (getResultCode()) {
				case Activity.RESULT_OK: // 短信发送成功
					Toast.makeText(act, "短信发送成功", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
			}
		}, new IntentFilter(SENT_SMS_ACTION)); // Register broadcast receiver

	}

	// 取出设备参数
	public static String getPhoneInfo(Context context) {
		TelephonyManager systemService = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuilder sb = new StringBuilder();
		sb.append("_Model:" + android.os.Build.MODEL);
		sb.append("_Brand:" + android.os.Build.BRAND);
		sb.append("_Version:" + android.os.Build.VERSION.RELEASE);
		sb.append("_SDK:" + android.os.Build.VERSION.SDK);
		// This cast throws ClassCastException unless context is an Activity. The measured size is
		// also stored on the application as screen width and height.
		DisplayMetrics dm = DeviceUtil.getDisplayMetrics((Activity) context);
		AppApplication.getIns().setScreen_h(dm.heightPixels);
		AppApplication.getIns().setScreen_w(dm.widthPixels);
		sb.append("_Pixel:" + dm.widthPixels + "x" + dm.heightPixels);
		LogUtil.d("设备信息：" + sb.toString());
		return sb.toString();
	}

	public static boolean isRunningForeground(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task's top activity is compared with this app's package, so true means one
		// of this app's activities is in front.
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		String currentPackageName = cn.getPackageName();
		if(!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName())) { 
			return true ;
		}
		return false;
	}

}
