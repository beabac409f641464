/*
 * Checks an 18-character ID number in three stages: the pattern, the birth date held in characters
 * 7 to 14, then a weighted checksum over the first 17 digits.
 */
package com.evnolix.neg.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号校验（18 位）
 */
public class VerifyIDCardUtils {

	/** 前 17 位的加权因子 */
	private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

	/** 加权和模 11 对应的校验码 */
	private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

	/**
	 * 17 位数字加一位校验码（0-9 或 X），出生日期真实存在且不晚于今天，校验码符合 ISO 7064 MOD 11-2
	 */
	public static boolean isIDCardValidate(String idCard) {
		if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		String birthday = idCard.substring(6, 14);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient parsing rejects impossible days, such as a 30th of February, instead of
		// rolling them into the next month.
		format.setLenient(false);
		try {
			Date date = format.parse(birthday);
			if (date.after(new Date()) || Integer.parseInt(birthday.substring(0, 4)) < 1900) {
				return false;
			}
		} catch (ParseException e) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * WEIGHT[i];
		}
		// Example: a weighted sum of 189 gives 189 % 11 = 2, so the last character must be X; a
		// lowercase x is accepted too.
		return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODE[sum % 11];
	}
}
