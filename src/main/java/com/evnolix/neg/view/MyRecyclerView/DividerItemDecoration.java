/*
 * Reserves a gap after each item of a vertical or horizontal list and paints a divider of the
 * given colour into that gap. getItemOffsets and onDraw must agree: the offset opens space at each
 * child's bottom or right edge, and onDraw fills exactly that band.
 */
package com.evnolix.neg.view.MyRecyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分割线：每个条目之后画一条指定颜色、指定粗细(px)的线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private Paint mPaint;
	private int mOrientation;
	private int mDividerHeight;

	public DividerItemDecoration(Context context, int orientation, int dividerColor, int dividerHeight) {
		mOrientation = orientation;
		mDividerHeight = dividerHeight;
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(dividerColor);
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, com.android.internal.widget.RecyclerView parent,
			RecyclerView.State state) {
		// Any orientation other than vertical is treated as horizontal, so the gap goes on the
		// item's right instead of its bottom.
		if (mOrientation == LinearLayoutManager.VERTICAL) {
			outRect.set(0, 0, 0, mDividerHeight);
		} else {
			outRect.set(0, 0, mDividerHeight, 0);
		}
	}

	@Override
	public void onDraw(Canvas c, com.android.internal.widget.RecyclerView parent, RecyclerView.State state) {
		int childCount = parent.getChildCount();
		if (mOrientation == LinearLayoutManager.VERTICAL) {
			int left = parent.getPaddingLeft();
			int right = parent.getWidth() - parent.getPaddingRight();
			for (int i = 0; i < childCount; i++) {
				View child = parent.getChildAt(i);
				// The divider starts at the child's bottom edge: with a bottom of 200 and a
				// thickness of 2 it fills y 200 to 202, and this includes the last item.
				int top = child.getBottom();
				c.drawRect(left, top, right, top + mDividerHeight, mPaint);
			}
		} else {
			int top = parent.getPaddingTop();
			int bottom = parent.getHeight() - parent.getPaddingBottom();
			for (int i = 0; i < childCount; i++) {
				View child = parent.getChildAt(i);
				int left = child.getRight();
				c.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
			}
		}
	}
}
