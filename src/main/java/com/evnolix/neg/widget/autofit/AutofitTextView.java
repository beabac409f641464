/*
 * Refits on every text change and every width change. Each refit starts from the size the view had
 * at construction, so text that becomes shorter grows back.
 */
package com.evnolix.neg.widget.autofit;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 文字过长时自动缩小字号以放进一行（最小8sp）
 */
public class AutofitTextView extends TextView {

	private static final float MIN_TEXT_SIZE_SP = 8;
	private float mMaxTextSize;
	private float mMinTextSize;
	private TextPaint mPaint;

	public AutofitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mMaxTextSize = getTextSize();
		mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
				context.getResources().getDisplayMetrics());
		mPaint = new TextPaint();
	}

	private void refitText() {
		// The superclass constructor already sets the text, which triggers a refit before mPaint
		// is assigned, so those early calls return here.
		if (mPaint == null) {
			return;
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// Before layout the width is zero, so fitting waits until onSizeChanged.
		if (width <= 0) {
			return;
		}
		CharSequence text = getText();
		float size = mMaxTextSize;
		mPaint.set(getPaint());
		mPaint.setTextSize(size);
		// Example: at 40 px the text measures 500 px in a 400 px space, so the size drops to 39,
		// 38 and so on until it fits or reaches the floor.
		while (size > mMinTextSize && mPaint.measureText(text, 0, text.length()) > width) {
			size = Math.max(mMinTextSize, size - 1);
			mPaint.setTextSize(size);
		}
		if (size != getTextSize()) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		refitText();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			refitText();
		}
	}
}
