/*
 * Bridge object that CommonWebActivity registers under the name WebJavascript, so page scripts can
 * call clickcenter with a numeric type and text; it holds the owning activity.
 */
package com.evnolix.neg.activity;

import android.webkit.JavascriptInterface;

public class AndroidJSObject {

	public static int SHARE_TYPE = 1;
	public static int ALERTDIALOG_TYPE = 5;
	public static int TOAST_TYPE = 6;

	private CommonWebActivity activity;

	public AndroidJSObject(CommonWebActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void clickcenter(int type, String content) {
		if (type == ALERTDIALOG_TYPE) {
		} else if (type == TOAST_TYPE) {
		}
	}
}
