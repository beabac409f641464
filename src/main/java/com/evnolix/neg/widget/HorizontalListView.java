/*
 * Lays out every adapter item side by side in one row and scrolls that row by dragging, clamped to
 * the content. A data change or a new adapter sets mDataChanged and requests layout. The next
 * onMeasure then rebuilds all children and sums their widths, and onLayout places them left to
 * right. The touch methods share mLastX and mDragging: interception starts a drag only after the
 * touch slop is passed, and onTouchEvent then moves the scroll position.
 */
package com.evnolix.neg.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：按适配器生成全部条目并从左到右排成一行，内容超出宽度时可左右拖动。
 * 点击事件直接交给条目自己的监听。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	/**
	 * Stays true until fillChildren runs. onMeasure checks it, so children are rebuilt on the next
	 * measure pass rather than when the data change.
	 */
	private boolean mDataChanged = true;
	/**
	 * Summed child widths plus left and right padding from the last measure; the upper scroll
	 * bound comes from it.
	 */
	private int mContentWidth;
	private float mLastX;
	private boolean mDragging;
	private final int mTouchSlop;

	private DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
			invalidate();
		}

		@Override
		public void onInvalidated() {
			mDataChanged = true;
			requestLayout();
			invalidate();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		mDataChanged = true;
		scrollTo(0, 0);
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	// 按适配器重新生成全部条目
	private void fillChildren() {
		removeAllViewsInLayout();
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		for (int i = 0; i < count; i++) {
			// Each item is built fresh with no recycled view, so the cost grows with the adapter's
			// size.
			View child = mAdapter.getView(i, null, this);
			LayoutParams lp = child.getLayoutParams();
			if (lp == null) {
				lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			}
			// Adding in layout avoids requesting another layout from inside the measure pass.
			addViewInLayout(child, -1, lp, true);
		}
		mDataChanged = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mDataChanged) {
			fillChildren();
		}
		int paddingV = getPaddingTop() + getPaddingBottom();
		int width = getPaddingLeft() + getPaddingRight();
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = child.getLayoutParams();
			// A fixed item width is enforced exactly. Match or wrap widths are measured without a
			// limit, because the row may be wider than the view.
			int childWidthSpec = lp.width >= 0
					? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, paddingV, lp.height));
			width += child.getMeasuredWidth();
			height = Math.max(height, child.getMeasuredHeight());
		}
		mContentWidth = width;
		// Example: three 300 px items with 10 px padding on each side give 620. Under an AT_MOST
		// spec of 400 the view takes 400 and can scroll 220.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height + paddingV, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int left = getPaddingLeft();
		int top = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			left += child.getMeasuredWidth();
		}
		// 条目减少后不要停在内容之外
		scrollTo(Math.min(getScrollX(), getMaxScrollX()), 0);
	}

	private int getMaxScrollX() {
		return Math.max(0, mContentWidth - getWidth());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastX = ev.getX();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mDragging && Math.abs(ev.getX() - mLastX) > mTouchSlop) {
				mDragging = true;
				// Restarting from the crossing point keeps the slop distance from being applied as
				// a sudden scroll, and the parent is then barred from taking the gesture.
				mLastX = ev.getX();
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastX = ev.getX();
			return true;
		case MotionEvent.ACTION_MOVE:
			int x = getScrollX() + (int) (mLastX - ev.getX());
			// Dragging left raises scrollX. The value is clamped to the range from 0 to
			// getMaxScrollX, for example 0 to 520 for 920 px of content in a 400 px view.
			scrollTo(Math.max(0, Math.min(x, getMaxScrollX())), 0);
			mLastX = ev.getX();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
