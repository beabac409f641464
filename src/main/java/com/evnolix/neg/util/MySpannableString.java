/*
 * Wraps a SpannableString with helpers that lay absolute-size, foreground-colour and style spans
 * over either an explicit range or the first place each given substring occurs in the text. Every
 * span uses SPAN_EXCLUSIVE_EXCLUSIVE. Each call adds new span objects without removing earlier
 * ones, so styling the same range twice stacks the spans.
 */
package com.evnolix.neg.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class MySpannableString extends SpannableString {
	public MySpannableString( CharSequence source ) {
		super( source );
	}
	
	/**
	 * fontSize goes to AbsoluteSizeSpan, so it is read as pixels, and fontStyle is a Typeface
	 * style such as BOLD; start and end must lie within the text with start not after end.
	 */
	public void setTextStyle(int start, int end, int resColor, int fontSize, int fontStyle){
		setSpan(new AbsoluteSizeSpan(fontSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		setSpan(new ForegroundColorSpan(resColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		setSpan(new StyleSpan(fontStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Applies the same three spans as the range overload to every argument found in the text; a
	 * null or empty args array does nothing.
	 */
	public void setTextStyle(int resColor, int fontSize, int fontStyle, String... args){
		if (args != null && args.length > 0){
			String mSpanStr = toString();
			int start, end;
			for (int i=0; i<args.length; i++){
				// Only the first occurrence of each argument is styled; later repeats and absent
				// arguments stay plain.
				start = mSpanStr.indexOf(args[i]);
				if(start == -1) continue;
				end = start + args[i].length();
				setSpan(new AbsoluteSizeSpan(fontSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				setSpan(new ForegroundColorSpan(resColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				setSpan(new StyleSpan(fontStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	/**
	 * Same search as the overload above but adds only size and colour, no StyleSpan.
	 */
	public void setTextStyle(int resColor, int fontSize, String... args){
		if (args != null && args.length > 0){
			String mSpanStr = toString();
			int start, end;
			for (int i=0; i<args.length; i++){
				start = mSpanStr.indexOf(args[i]);
				if(start == -1) continue;
				end = start + args[i].length();
				setSpan(new AbsoluteSizeSpan(fontSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				setSpan(new ForegroundColorSpan(resColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
	/**
	 * Size only; arguments not found are skipped with continue, as in the overloads above.
	 */
	public void setTextStyleSize(int fontSize, String... args){
		if (args != null && args.length > 0){
			String mSpanStr = toString();
			int start, end;
			for (int i=0; i<args.length; i++){
				start = mSpanStr.indexOf(args[i]);
				if(start == -1) continue;
				end = start + args[i].length();
				setSpan(new AbsoluteSizeSpan(fontSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	public void setTextStyle(int resColor, String... args){
		if (args != null && args.length > 0){
			String mSpanStr = toString();
			int start, end;
			for (String arg : args) {
				start = mSpanStr.indexOf(arg);
				end = start + arg.length();
				// Unlike the other search overloads, the first argument not found ends the loop,
				// so later arguments stay plain even if present: args "a", "zz", "b" on "ab"
				// colour only "a".
				if(start == -1){
					break;
				}
				setSpan(new ForegroundColorSpan(resColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
}
