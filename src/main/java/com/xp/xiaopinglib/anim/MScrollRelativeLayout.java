/*
 * Slides a RelativeLayout's content horizontally or vertically by animating its scroll offset with
 * a Scroller. The four public start and end methods accept explicit start point, distance and
 * duration and ignore calls while isScrolling is set. The s helpers fill those in from a width or
 * height. computeScroll advances the offset on each draw until the Scroller finishes. It then
 * reports isHide to the listener, sets the view GONE after an exit, and clears the flag.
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
public class MScrollRelativeLayout extends RelativeLayout {

	private Scroller mScroller;
	private boolean isScrolling;//标示是否在滑动
	private boolean isHide;//是否是隐藏动画
	public MScrollRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller=new Scroller(context);
	}
	
	public void startSrcollRight(int startX, int startY,int dx,int dy,int duration) {
		if (!isScrolling) {
			isScrolling=true;
			isHide=false;
			// Starting a scroll does not move anything yet; the invalidate leads to computeScroll,
			// which applies each step.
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
			// scrollTo moves only the content inside the view; the view's own bounds stay put.
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();  
		}
		// Runs once when a started scroll finishes; isScrolling keeps later draw passes out.
		if (isScrolling && mScroller.isFinished()) {
			if (mScrollListener!=null) {
				mScrollListener.mScroll(isHide);
			}
			if (isHide) {
				setVisibility(View.GONE);
			}
			isScrolling=false;
			
		}
	}
	private MScrollListener mScrollListener;
	/**
	 * Clearing this mid-scroll lets the next start call restart the Scroller from new values.
	 */
	public void setScrolling(boolean isScrolling) {
		this.isScrolling = isScrolling;
	}

	public void setmScrollListener(MScrollListener mScrollListener) {
		this.mScrollListener = mScrollListener;
	}
	
	/**
	 * 向右出现
	 */
	public void sRightIn(int s_w) {
		setVisibility(View.VISIBLE);
		startSrcollRight(-s_w, 0, s_w, 0, 1000);
	}
	/**
	 * 向右消失
	 */
	public void sRightOut(int s_w) {
		setVisibility(View.VISIBLE);
		endScrollRight(0, 0, -s_w, 0, 500);
	}
	/**
	 * 向下出现
	 */
	public void sBottomIn(int s_h) {
		setVisibility(View.VISIBLE);
		// Scroll y runs from -s_h to 0 over 1000 ms; a negative offset draws content lower, so it
		// rises from below into place.
		startSrcollBottom(0, -s_h, 0, s_h, 1000);
	}
	/**
	 * 向下消失
	 */
	public void sBottomOut(int s_h) {
		// This method does not set VISIBLE, unlike sBottomIn, so on a GONE view the scroll is not
		// seen but still ends with the listener call.
		endScrollBottom(0, 0, 0, -s_h, 500);
	}
	public interface MScrollListener{
		void mScroll(boolean isHide);
	}



}
