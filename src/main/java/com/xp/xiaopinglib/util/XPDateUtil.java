/*
 * Static, stateless date helpers: truncating a time string, reporting the whole-hour UTC offset,
 * testing for a weekend, formatting tomorrow's date and checking whether a date lies within a
 * number of days from today. Date strings are parsed as yyyy-MM-dd in the default time zone, and
 * parse failures yield false instead of an exception.
 */
package com.xp.xiaopinglib.util;

import android.annotation.SuppressLint;

import com.evnolix.neg.util.StringUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 获取日期时间的帮助类
 */
public class XPDateUtil {

	/**
	 * Returns the first `to` characters, e.g. "2015-02-11 10:30:00" with to 10 gives "2015-02-11".
	 * Shorter strings come back unchanged, and input that StringUtil.isStringEmpty reports empty
	 * gives "".
	 */
	public static String getTimeStr(String timeStr, int to) {
		if (StringUtil.isStringEmpty(timeStr)) {
			timeStr = "";
		} else {
			if (timeStr.length() >= to) {
				return timeStr.substring(0, to);
			}
		}
		return timeStr;
	}

	/**
	 * 获取当前属于的时区（按整小时计算）
	 * 
	 * @return
	 */
	public static float getCurTimeZone() {
		// getTimezoneOffset gives minutes behind UTC: UTC+8 yields -480, /60 gives -8, negated 8.
		// Integer division drops half hours, so UTC+5:30 yields 5, and the millisecond round trip
		// returns 8.0 or 5.0.
		int zone = new Date().getTimezoneOffset() / 60 * -1;
		int offset = zone * 3600 * 1000;
		return offset / 3.6E06F;
	}
	
	
	
	/**
	 * 判断当前日期是否是周未
	 * @return
	 */
	public static boolean isTodayZhouMo() {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(System.currentTimeMillis()));
		int i = c.get(Calendar.DAY_OF_WEEK);

		if (i == Calendar.SUNDAY || i == Calendar.SATURDAY)
			return true;
		else
			return false;
	}

	/**
	 * 判断当前日期是否是周未
	 * 
	 * 参数为String类型的日期：例如 2008-6-23
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static boolean isDataStrZhouMo(String dataStr) {
		boolean isOk = false;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// SimpleDateFormat is lenient by default, so "2008-6-23" parses; that date is a
			// Monday, giving false. Unparsable text leaves isOk false.
			Date date = format.parse(dataStr);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			int i = c.get(Calendar.DAY_OF_WEEK);

			if (i == Calendar.SUNDAY || i == Calendar.SATURDAY)
				isOk = true;
		} catch (Exception e) {
		}
		return isOk;
	}

	/**
	 * 
	 * 获取明天日期的str 如： 2015-2-11
	 * 
	 * @return
	 */
	public static String getTomorrowStr() {

		Calendar c = Calendar.getInstance();
		// Adds 24 hours to now. Month and day are not zero-padded, so the result looks like
		// 2015-2-11.
		c.setTimeInMillis(System.currentTimeMillis() + (1000 * 60 * 60 * 24));
		int y = c.get(Calendar.YEAR);
		int m = c.get(Calendar.MONTH) + 1;
		int d = c.get(Calendar.DAY_OF_MONTH);

		return y + "-" + m + "-" + d;
	}

	/**
	 * 判断是否是：2天内 亦或者是3天内可以配送！
	 * 
	 * @param end 时间 2 或者 3 
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static boolean judgeTime(String timeEndStr,int end) {
		int dayMillis = 1000 * 60 * 60 * 24;
		// Timestamp.toString begins with yyyy-mm-dd, so its first 10 characters are today's date;
		// parsing both strings puts them at midnight.
		String timeNowStr = String.valueOf(new Timestamp(System
				.currentTimeMillis())).substring(0, 10);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		long lNow = 0;
		long lEnd = 0;
		try {
			lEnd = sdf.parse(timeEndStr).getTime();
			lNow = sdf.parse(timeNowStr).getTime();
		} catch (Exception e) {
		}

		boolean isOk = false;
		long diff = (lEnd - lNow);
		// True when the end date is today or at most `end` days later. With today 2015-02-11 and
		// end 2, "2015-02-13" passes, while "2015-02-14" or any past date fails.
		if (diff >= 0 && diff <= (end * dayMillis))
			isOk = true;
		return isOk;
	}

}
