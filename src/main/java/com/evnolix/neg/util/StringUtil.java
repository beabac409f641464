/*
 * Static helpers for checking and reshaping strings and numbers: phone, mail and password checks,
 * chunking, image URL and tag handling, full-width conversion, DecimalFormat rounding, minute
 * counts to clock text, angles, SSIDs and time zone values. The only shared state is the compiled
 * phone pattern and the SDK level constant; isStringEmpty is reused by getArr and getIpAddr.
 */
package com.evnolix.neg.util;

import android.location.Location;
import android.os.Build;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
	private static final Pattern phonePattern = Pattern.compile("1[0-9]{10}");
	private static final int BUILD_VERSION_JELLYBEAN = 17;

	public static boolean isPhoneNum(String phoneNum){
		// matches() requires the whole string to be 1 followed by ten digits, 11 in all.
		Matcher phoneMatcher = phonePattern.matcher(phoneNum);
		if(phoneMatcher.matches()){
			return true;
		}
		return false;
	}

	public static int toInt(String str) {
		int defvalue = 0;
		try {
			defvalue = Integer.parseInt(str);
		} catch (Exception e) {
		}
		return defvalue;
	}
	
	public static boolean isPasswordValid(String pwd) {
		if (pwd.length() < 6 || pwd.length() > 18)
			return false;
		return true;
	}

	public static boolean isStringEmpty(String str) {
		if (str == null || "".equals(str))
			return true;
		else
			return false;
	}

	public static String[] getArr(String str, int pageCount) {
		// 判空
		String[] arr = null;
		if (isStringEmpty(str)) {
			return arr;
		} else {
			// A pageCount of 0 throws at the division before arr is allocated, so the method
			// returns null.
			try {
				// 每 pageCount 个一组，获得总组数
				int length = str.length();
				// Ceiling division: "abcdefg" with pageCount 3 gives 7/3 = 2 plus 1 for the
				// remainder, so the chunks are "abc", "def" and "g".
				int page = length / pageCount;
				if (str.length() % pageCount != 0) {
					page += 1;
				}
				arr = new String[page];
				for (int i = 0; i < page; i++) {
					if (i < page - 1) {
						arr[i] = str.substring(i * pageCount,
								(i + 1) * pageCount);
					} else {
						arr[i] = str.substring(i * pageCount, length);
					}
				}
			} catch (Exception e) {
			}
			return arr;
		}
	}

	public static List<String> getImgUrl(String str) {
		String regex = "http://.{0,}?.[jGpP][pPnN][gG]";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(str);
		List<String> mList = new ArrayList<String>();
		while (matcher.find()) {
			mList.add(matcher.group());
		}
		return mList;
	}

	/**
	 * 全角转半角
	 * 
	 * @param input
	 *            String.
	 * @return 半角字符串
	 */
	public static String toDBC(String input) {
		char c[] = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '　') {
				c[i] = ' ';
			} else if (c[i] > '\uff00' && c[i] < '｟') {
				// 65248 is the fixed gap between the full-width forms and ASCII, so 'Ａ' (U+FF21)
				// becomes 'A' (U+0041).
				c[i] = (char) (c[i] - 65248);

			}
		}
		return new String(c);
	}
	public static String removeImgTag(String inputStr) {
		String regEx = "<img[^>]+>"; // <img>标签的正则表达式
		Pattern pat = Pattern.compile(regEx);
		Matcher mat = pat.matcher(inputStr); // 整个<img>标签
		StringBuffer result = new StringBuffer(inputStr);
		while (mat.find()) { // 找到一个<img>标签
			String imgTag = mat.group();
			result = new StringBuffer(result.toString().replace(imgTag, ""));
		}
		return result.toString();
	}
	
	/**
	 * 检验手机号码是否合法
	 * 
	 * @param phone
	 * @return false - 不合法 true - 合法
	 */
	public static boolean matchPhone(String phone) {

		// Two-digit prefix plus nine digits gives 11 digits; unlike isPhoneNum, other second
		// digits fail.
		String PHONE_REGEX = "(13|14|15|18)\\d{9}";
		return phone.matches(PHONE_REGEX);
	}
	
	/**
	 * 检验邮件
	 * @param mail
	 * @return false - 不合法 true - 合法
	 */
	public static boolean matchMail(String mail) {
		// Local part of letters, digits, underscore or dot, one domain label, then one or two
		// alphabetic suffixes such as ".com" or ".com.cn".
		String MAIL_REGEX = "^[a-zA-Z0-9_.]+@[a-z|A-Z|0-9|-]+(\\.[a-z|A-Z]+){1,2}$";
		return mail.matches(MAIL_REGEX);
	}
	
	/**
	 * 获取两点之间的距离（公里）
	 * 
	 * @param startLat
	 * @param startLon
	 * @param endLat
	 * @param endLon
	 * @return
	 */
	public static String getDistance(double startLat, double startLon,
			double endLat, double endLon) {
		String string = "";
		try {
			float distance[] = new float[1];
			// distanceBetween writes metres into distance[0]; dividing by 1000 with one fraction
			// digit in the default locale turns 12345 m into "12.3", and any exception leaves "".
			Location.distanceBetween(startLat, startLon, endLat, endLon,
					distance);
			NumberFormat f = NumberFormat.getInstance();
			f.setMaximumFractionDigits(1);
			string = f.format(distance[0] / 1000);
		} catch (Exception e) {
		}
		return string;
	}
	
	
	/**
	 * Rounds via a formatted string, written with US symbols so that valueOf reads it back in
	 * every locale.
	 */
	public static float getTwoPoint(float f) {   
        DecimalFormat   fnum =   new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));   
        return Float.valueOf(fnum.format(f));
    } 
	
	public static Double getTwoPoint(Double f) {   
        DecimalFormat   fnum =   new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));   
        return Double.valueOf(fnum.format(f));
    } 
	
	public static float getOnePoint(float f) {   
        DecimalFormat   fnum =   new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));   
        return Float.valueOf(fnum.format(f));
    } 
	
	public static String getTimeStr(int time){
		// time is in minutes: 1530 gives hour 25, wrapped to 1, so "01:30"; division truncates
		// toward zero, so -90 gives hour -1, wrapped to 23, and minute -30 made positive, so
		// "23:30".
		int hour = time / 60;
		if(hour >= 24){// 小时超出 0~23 时调整回范围内
			hour = hour - 24;
		}else if(hour < 0){
			hour = hour + 24;
		}
		hour = Math.abs(hour);
		int min = time % 60;
		min = Math.abs(min);
		String hourStr = hour + "";
		String minStr = min+"";
		if(hour < 10){
			hourStr = "0" + hourStr;
		}
		if(min < 10){
			minStr = "0" + minStr;
		}
		return hourStr + ":" +minStr;
	}
	public static int getHour(int time){
		int hour = time / 60;
		if(hour >= 24){// 小时超出 0~23 时调整回范围内
			hour = hour - 24;
		}else if(hour < 0){
			hour = hour + 24;
		}
		return Math.abs(hour);
	}
	public static int getMinutes(int time){
		int min = time % 60;
		return  Math.abs(min);	
	}
	
	public static double turnAngle(float x1, float y1, float x2, float y2,
			float x3, float y3) {
		double angle1 = (Math.atan2((y1 - y2), (x1 - x2)) * 180 / Math.PI);
		double angle2 = (Math.atan2((y3 - y2), (x3 - x2)) * 180 / Math.PI);
		double angle = angle2 - angle1;
		// The difference lies in [-360,360]; adding 360 then % 360 maps it to [0,360), so points
		// (1,0), (0,0), (0,1) give 90.
		angle = (angle + 360) % 360;

		return angle;
	}
	
	public static String[] getIpAddr(String str) {
		String[] iparr = null;
		if (isStringEmpty(str))
			return iparr;
		else {
			iparr = new String[2];
			// Splits at the first colon: "host:80" gives {"host","80"}, while ":80" gives null
			// because the part before the colon is empty.
			String ip = str.substring(0, str.indexOf(":"));
			if (isStringEmpty(ip)) {
				iparr = null;
			} else {
				iparr[0] = ip;
				iparr[1] = str.substring(str.indexOf(":") + 1);
			}
		}
		return iparr;
	}
	
	public static double getTwoDouble(double d){
		DecimalFormat   df = new DecimalFormat("########0.00", new DecimalFormatSymbols(Locale.US));
		// Divides by 30 before rounding to two decimals, so 100 gives 3.33.
		return Double.valueOf(df.format(d/Double.valueOf(30)));
	}
	
	public static String removeSSIDQuotes(String connectedSSID) {
		// Strips one pair of surrounding double quotes only on SDK level 17 or higher.
		if (Build.VERSION.SDK_INT >= BUILD_VERSION_JELLYBEAN && connectedSSID.startsWith("\"") && connectedSSID.endsWith("\"")) {
			connectedSSID = connectedSSID.substring(1, connectedSSID.length() - 1);
		}
		return connectedSSID;
	}

	public static float getCurTimeZone(){
		// Sign flipped to hours east of UTC, with their fraction; a +5:30 zone yields 5.5.
		float zone = new Date().getTimezoneOffset()/60f*-1;
		// The round trip through whole milliseconds keeps the fraction: 5.5 hours is 19800000 ms
		// and returns 5.5.
		int offset = (int) (zone*3600*1000);
		return Float.valueOf(offset/3600000f);
	}

	public static String getTimeStrByLong(long time){
		Timestamp tt = new Timestamp(time);
		String tts=String.valueOf(tt);  
		// Timestamp.toString gives yyyy-mm-dd hh:mm:ss.f in the default time zone; characters 5 to
		// 15 are the MM-dd HH:mm part.
		return tts.substring(5,16);
	}

	public static String getWeekDay(String[] week_arr_2,Calendar c){
		String week = "";
		// week_arr_2 needs seven entries, Sunday at index 0 and Monday to Saturday at 1 to 6.
		int weekDay = c.get(Calendar.DAY_OF_WEEK);
		if(Calendar.MONDAY == weekDay) {
			week = week_arr_2[1];
		}else if(Calendar.TUESDAY == weekDay){
			week = week_arr_2[2];
		}else if(Calendar.WEDNESDAY == weekDay){
			week = week_arr_2[3];
		}else if(Calendar.THURSDAY == weekDay){
			week = week_arr_2[4];
		}else if(Calendar.FRIDAY == weekDay){
			week = week_arr_2[5];
		}else if(Calendar.SATURDAY == weekDay){
			week = week_arr_2[6];
		}else if(Calendar.SUNDAY == weekDay){
			week = week_arr_2[0];
		}
		return week;
	}
}
