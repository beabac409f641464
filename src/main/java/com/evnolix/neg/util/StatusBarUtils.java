/*
 * Makes the status bar translucent on API 19 and later; older versions are left unchanged, and
 * isUseStatusBar reports which case applies.
 */
package com.evnolix.neg.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：4.4 及以上窗口延伸到透明状态栏下，由各页面的 status_bg 占位
 */
public class StatusBarUtils {

	public static boolean isUseStatusBar() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static void setWindowStatusBarColor(Activity activity) {
		if (isUseStatusBar()) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}
}
