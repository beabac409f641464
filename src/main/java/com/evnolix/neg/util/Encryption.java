/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the digest as lowercase hex, either whole or
 * trimmed.
 */
package com.evnolix.neg.util;

import java.security.MessageDigest;

/**
 * MD5 摘要，小写十六进制
 */
public class Encryption {

	public static String MD5(String s) {
		return MD5(s, 32);
	}

	/**
	 * @param bits 32 取全部 32 位，16 取中间 16 位
	 */
	public static String MD5(String s, int bits) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// & 0xff keeps negative bytes to two digits, for example -1 prints as ff.
				sb.append(String.format("%02x", b & 0xff));
			}
			// 16 keeps characters 8 to 23; any other bits value returns all 32. On failure the
			// result is "".
			return bits == 16 ? sb.substring(8, 24) : sb.toString();
		} catch (Exception e) {
			LogUtil.e("MD5 error: " + e.getMessage());
			return "";
		}
	}
}
