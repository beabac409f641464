package com.evnolix.neg.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class SoftwareUtils {
	/**
	 * 去应用市场
	 **/
	public static void gotoAppMarketDetails(Context context) {
		try {
			Intent intent = getAppMarketDetailsIntent(context);
			if (hasAppMarket(context, intent)) {
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				ToastUtil.showMessageShort(context, "本地没有应用市场");
			}
		} catch (Exception e) {
		}
	}

	public static Intent getAppMarketDetailsIntent(Context context) {
		Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
		return new Intent(Intent.ACTION_VIEW, uri);
	}

	public static boolean hasAppMarket(Context context, Intent intent) {
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
		return (list != null) && (list.size() > 0);
	}
}
