/*
 * Accepts a mobile number only if it is exactly 11 digits and the first is 1. Null and empty
 * strings are rejected before the regex runs.
 */
package com.evnolix.neg.util;

public class MatchesUtil {

	private static final String PHONE_REX = "^(1)\\d{10}$"; //手机号码正则

	/**
	 * 检查手机号码是否合法
	 * @param phone
	 * @return
	 */
	public static boolean checkPhone(String phone) {
		if (phone == null || phone.equals("")) {
			return  false;
		}
		return phone.matches(PHONE_REX);
	}
}
