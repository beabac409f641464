/*
 * Parses timestamps in the "yyyy-MM-dd HH:mm:ss" pattern and reformats them or Date values,
 * building a new SimpleDateFormat on each call. Every method swallows exceptions. parseDate then
 * returns null and the string methods return an empty string, so callers must check for those
 * values instead of catching.
 */
package com.evnolix.neg.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    public static Date parseDate(String dateTime) {
        Date date = null;
        // DateFormat.parse only needs a leading match, so text after the seconds is ignored. A
        // date-only string such as "2020-01-01" throws at the hour field and yields null.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            date = df.parse(dateTime);
        } catch (Exception e) {
        }
        return date;
    }

    public static String getDate(String dateTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String strDate = "";
        try {
            Date repayTime = df.parse(dateTime);
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            strDate = dateFormat.format(repayTime);
        } catch (Exception e) {
        }
        return strDate;
    }

    public static String getFormatString(String dateTime, String format) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String strFormat = "";
        try {
            Date repayTime = df.parse(dateTime);
            DateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
            strFormat = dateFormat.format(repayTime);
        } catch (Exception e) {
        }
        return strFormat;
    }

    public static String getFormatString(Date date, String format) {
        String strFormat = "";
        try {
            DateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
            strFormat = dateFormat.format(date);
        } catch (Exception e) {
        }
        return strFormat;
    }
}
