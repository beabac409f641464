package com.xp.xiaopinglib.util;

import com.evnolix.neg.util.StringUtil;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * String to number helpers that return 0 instead of throwing.
 */
public class XPNumberUtil {

	/**
	 * 字符串转float转换失败就是 0
	 * 
	 * @param fStr
	 * @return
	 */
	public static float getFloatByString(String fStr) {
		float f = 0.0f;
		try {
			// Null or malformed text leaves f at 0.0f, so a failed parse cannot be told apart from
			// an actual "0".
			f = Float.parseFloat(fStr);
		} catch (Exception e) {
		}
		return f;
	}

	/**
	 * 字符串转int类型 转换失败时就是0
	 * 
	 * @param fStr
	 * @return
	 */
	public static int getIntByString(String fStr) {
		int i = 0;
		try {
			i = Integer.parseInt(fStr);
		} catch (Exception e) {
		}
		return i;
	}

	/**
	 * 保留两位小数点
	 * 
	 * @param f
	 * @return
	 */
	public static float getTwoPoint(float f) {
		// Rounds with DecimalFormat's default HALF_EVEN mode, then parses back to float, so 1.005
		// may not come out as 1.01. US symbols keep the decimal point that Float.valueOf reads.
		DecimalFormat fnum = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));
		return Float.valueOf(fnum.format(f));
	}

	/**
	 * 保存两位小数点的字符串
	 * 
	 * @param fstr
	 * @return
	 */
	public static String getTwoPoint(String fstr) {
		if (!StringUtil.isStringEmpty(fstr)) {
			DecimalFormat fnum = new DecimalFormat("0.00");
			// Non-empty text that is not a number makes Float.valueOf throw NumberFormatException;
			// empty or null is returned unchanged.
			fstr = fnum.format(Float.valueOf(fstr));
		}
		return fstr;
	}
}
