/*
 * Turns millisecond spans and date strings into display text. The getDiff* helpers and the two
 * count-time methods split a duration into days, hours, minutes and seconds, padded by
 * getDoubleStr. The string methods parse dates, then either label recent days or spell out the gap
 * between two timestamps. On a parse failure the stack trace is printed, and the input string or
 * an empty string is returned.
 */
package com.evnolix.neg.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateStringUtils {
	
	/**
	 * Pads single-digit values to two characters, e.g. 7 -> "07"; a negative single digit such as
	 * -5 already has length 2 and stays "-5".
	 */
	public static String getDoubleStr(long num){
		String str = num+"";
		if(str.length()==1){
			str = "0"+str;
		}
		return str;
	}
	
	// long to Days
	public static String getDiffdays(long overtime){
		return getDoubleStr(overtime/1000/60/60/24);
	}

	// long to hours
	public static String getDiffHours(long overtime){
		// Takes the seconds left within the current day and divides them into hours. For example,
		// 90,000,000 ms is 90,000 s, which leaves 3,600 after removing one day, giving "01".
		return getDoubleStr(overtime/1000%(60*60*24)/(60*60));
	}

	// long to minutes
	public static String getDiffMinutes(long overtime){
		return getDoubleStr(overtime/1000%(60*60)/60);
	}

	// long to seconds
	public static String getDiffSeconds(long overtime){
		return getDoubleStr(overtime/1000%60);
	}
	
	public static String[] getHourCountTime(long overtime){
		String[] timeArr = new String[]{"","",""};
		long d = overtime/(1000*60*60*24);
		long h = overtime/(1000*60*60)-24*d;
		long m = overtime/(1000*60)-24*d*60-60*h;
		long s = overtime/(1000)-24*d*60*60-60*h*60-60*m;
		// Days are folded into the hour field, so it can pass 24. For example, 90,061,000 ms gives
		// d=1, h=1, m=1, s=1 and the fields "25", "01", "01".
		timeArr[0] = getDoubleStr(d*24+h);
		timeArr[1] = getDoubleStr(m);
		timeArr[2] = getDoubleStr(s);
		return timeArr;
	}
	
	public static String[] getCountTime(long overtime){
		String[] timeArr = new String[]{"","","",""};
		long d = overtime/(1000*60*60*24);
		long h = overtime/(1000*60*60)-24*d;
		long m = overtime/(1000*60)-24*d*60-60*h;
		long s = overtime/(1000)-24*d*60*60-60*h*60-60*m;
		// Unlike the hour variant, days stay a separate, unpadded field and hours stay within 0 to
		// 23.
		timeArr[0] = String.valueOf(d);
		timeArr[1] = getDoubleStr(h);
		timeArr[2] = getDoubleStr(m);
		timeArr[3] = getDoubleStr(s);
		return timeArr;
	}

	/**
	 * 根据创建时间返回相应日期
	 * @param creatime
	 * @return
	 */
	public static String getMessageDateString(String creatime){
		try{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date creatimedate = sdf.parse(creatime);
			Date currentlong = new Date(System.currentTimeMillis());
			String currentstr = sdf.format(currentlong);
			Date currentdate = sdf.parse(currentstr);

			// Both dates become day numbers since the epoch, so their difference counts days.
			// Dates three or more days back, and future dates (negative days), keep the original
			// string.
			long lt = creatimedate.getTime()/86400000;

			long ct = currentdate.getTime()/86400000;
			int days = (int) (ct - lt);
			if(days==0){           
				creatime = "今天";
			}else if(days==1){
				creatime = "昨天";
			}else if(days==2){
				creatime = "前天";
			}
		}catch (ParseException e) {
			e.printStackTrace();
		}
		return creatime;
	}
	
	
	/**
	 * 获取时间差
	 * @param starttime
	 * @param endtime
	 * @return
	 */
	public static String getTimeDiff(String starttime,String endtime){
		String str = "";
		try {
			SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date begin = dfs.parse(starttime);
			Date end = dfs.parse(endtime);
			long between = (end.getTime()-begin.getTime())/1000;//除以1000是为了转换成秒
			
			long day1 = between / (24 * 3600);
			long hour1 = between % (24 * 3600) / 3600;
			long minute1 = between % 3600 / 60;
			long second1 = between % 60;
			str = day1 + "天" + hour1 + "小时" + minute1 + "分" + second1 + "秒";
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return str;
	}
}
