/*
 * Styles the RadioButton children of a horizontal radio group as flat segments once inflation
 * ends. Children added after that are not styled.
 */
package com.evnolix.neg.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evnolix.neg.R;

/**
 * 分段选择器：横排的RadioButton，选中的一段橙底白字，其余白底橙字
 */
public class SegmentedGroup extends RadioGroup {

	public SegmentedGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		int checkedColor = getResources().getColor(R.color.c_orange);
		int normalColor = getResources().getColor(R.color.white);
		// The empty state set matches every state, so it must stay last or it would shadow the
		// checked entry.
		int[][] states = {{android.R.attr.state_checked}, {}};
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof RadioButton) {
				RadioButton button = (RadioButton) child;
				StateListDrawable bg = new StateListDrawable();
				bg.addState(states[0], new ColorDrawable(checkedColor));
				bg.addState(states[1], new ColorDrawable(normalColor));
				button.setBackground(bg);
				// Removing the button drawable hides the radio circle so that only the coloured
				// segment remains.
				button.setButtonDrawable(null);
				button.setGravity(Gravity.CENTER);
				// Text colours swap with the background: the checked segment gets the white colour
				// and the rest get the orange one.
				button.setTextColor(new ColorStateList(states, new int[]{normalColor, checkedColor}));
			}
		}
	}
}
