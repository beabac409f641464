package com.evnolix.neg.util;

import android.text.TextUtils;

import com.evnolix.neg.bean.LicaiBean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

public class ProfitCalculatorUtil {

	public static String calculate(String money, LicaiBean licaiInfo){
		String result = "0.0";
		// Any parse failure, such as a non-integer amount, returns "0.0" rather than "0.00".
		try{
			money = TextUtils.isEmpty(money) ? "0" : money;
			BigInteger amount = new BigInteger(money);
			int day = licaiInfo.getLoan_duration();
			// The percent rate is scaled by 100 from its decimal text, so 8.4 gives 840 and 8.125
			// gives 812.5.
			double rate = new BigDecimal(String.valueOf(licaiInfo.getInvest_rate())).movePointRight(2).doubleValue();
			// Simple daily interest over a 365-day year: 10000 × 30 days × 800 / 10000 / 365 gives
			// 65.75.
			double resultDouble = amount.doubleValue() * day * rate / 10000.0 / 365.0;
			result = formatDouble(resultDouble);
		}catch(Exception e){}
		return result;
	}
	
	public static String formatDouble(double _amount){
		// Truncates to two decimals instead of rounding, so 6.579 formats as "6.57".
		_amount = (int)(_amount * 1E2);
		_amount = _amount / 1E2;
		DecimalFormat df = new DecimalFormat("0.00");   
		return df.format(_amount);
	}
}
