/*
 * Hides the soft keyboard for the window that holds the given view, using that view's window
 * token.
 */
package com.evnolix.neg.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 布局相关工具
 */
public class LayoutUtil {

	/**
	 * 收起软键盘
	 */
	public static void hideSoftInputBoard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Skipped when the input method service is unavailable.
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
