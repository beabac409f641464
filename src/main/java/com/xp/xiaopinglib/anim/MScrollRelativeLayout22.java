/*
 * Moves a RelativeLayout's content by animating its scroll offset with a Scroller. Callers pass
 * the start point, distance and duration to the public start and end methods, which do nothing
 * while isScrolling is set. computeScroll steps the offset on each draw until the Scroller
 * finishes. It then calls the listener with isHide and, after an exit, removes all child views and
 * sets the layout GONE.
 */
package com.xp.xiaopinglib.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * 可以滑动的RelativeLayout
 * 
 */
public class MScrollRelativeLayout22 extends RelativeLayout {

	private Scroller mScroller;
	private boolean isScrolling;//标示是否在滑动
	private boolean isHide;//是否是隐藏动画
	public MScrollRelativeLayout22(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller=new Scroller(context);
	}
	public MScrollRelativeLayout22(Context context) {
		super(context);
		mScroller=new Scroller(context);
	}
	
	/**
	 * The start point is absolute, so an entry can begin off to one side, for example startX -720
	 * with dx 720 ending at offset 0.
	 */
	public void startSrcollRight(int startX, int startY,int dx,int dy,int duration) {
		if (!isScrolling) {
			isScrolling=true;
			isHide=false;
			mScroller.startScroll(startX, startY,dx,dy, duration);  
			invalidate();  
		}
	}
	public void endScrollRight(int startX, int startY,int dx,int dy,int duration) {
		if (!isScrolling) {
			isScrolling=true;
			isHide=true;
			mScroller.startScroll(startX, startY,dx,dy, duration);  
			invalidate();  
		}
	}
	public void startSrcollBottom(int startX, int startY,int dx,int dy,int duration) {
		if (!isScrolling) {
			isScrolling=true;
			isHide=false;
			mScroller.startScroll(startX, startY,dx,dy, duration);  
			invalidate();  
		}
	}
	public void endScrollBottom(int startX, int startY,int dx,int dy,int duration) {
		if (!isScrolling) {
			isScrolling=true;
			isHide=true;
			mScroller.startScroll(startX, startY,dx,dy, duration);  
			invalidate();  
		}
	}
	
	@Override
	public void computeScroll() {
		// 动画时间未完成
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			// postInvalidate schedules the next draw, so computeScroll keeps running until
			// computeScrollOffset returns false.
			postInvalidate();  
		}
		// Runs once when a started scroll finishes; isScrolling keeps later draw passes out.
		if (isScrolling && mScroller.isFinished()) {
			if (mScrollListener!=null) {
				mScrollListener.mScroll(isHide);
			}
			if (isHide) {
				// The listener has already run and still saw the children; after this the layout
				// is empty and needs new children before the next entry.
				removeAllViews();//移出所有的view
				setVisibility(View.GONE);
			}
			isScrolling=false;
			
		}
	}
	private MScrollListener mScrollListener;
	/**
	 * Clearing the flag lets a new start call replace a running scroll.
	 */
	public void setScrolling(boolean isScrolling) {
		this.isScrolling = isScrolling;
	}

	public void setmScrollListener(MScrollListener mScrollListener) {
		this.mScrollListener = mScrollListener;
	}
	public interface MScrollListener{
		void mScroll(boolean isHide);
	}



}
