/*
 * Shares one default-configured Gson instance across callers rather than building one per use.
 */
package com.evnolix.neg.util;

import com.google.gson.Gson;

public class GsonUtil {

	private static final Gson gson = new Gson();

	public static Gson getGson() {
		return gson;
	}
}
