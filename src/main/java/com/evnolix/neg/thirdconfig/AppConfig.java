/*
 * Reads and writes string settings through XPSharePre, always under the store name held in
 * CONFIG_NAME.
 */
package com.evnolix.neg.thirdconfig;

import android.content.Context;

import com.xp.xiaopinglib.util.XPSharePre;

/**
 * 字符串配置，与 ConfigApp 同存于 "neg"
 */
public class AppConfig {

    private static final String CONFIG_NAME = "neg";

    public static void putString(Context ctx, String key, String value) {
        XPSharePre.put(key, value, ctx, CONFIG_NAME);
    }

    public static String getString(Context ctx, String key) {
        return XPSharePre.get(key, ctx, CONFIG_NAME);
    }
}
