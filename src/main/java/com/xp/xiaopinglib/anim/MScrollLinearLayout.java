/*
 * Slides a LinearLayout's content in from, or out to, the right by animating its scroll offset
 * with a Scroller. sRightIn and sRightOut start a scroll through private helpers, which do nothing
 * while isScrolling is set. computeScroll runs on each draw; it moves the content a step and asks
 * for another draw until the Scroller finishes. Once it finishes, computeScroll calls the listener
 * with isHide, sets the view GONE after an exit, and clears isScrolling.
 */
package com.xp.xiaopinglib.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 可以滑动的LinearLayout
 * 
 */
public class MScrollLinearLayout extends LinearLayout {

	private Scroller mScroller;
	private boolean isScrolling;//标示是否在滑动
	private boolean isHide;//是否是隐藏动画
	public MScrollLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller=new Scroller(context);
	}
	
	private void startSrcollRight(int startX, int startY,int dx,int dy,int duration) {
		if (!isScrolling) {
			isScrolling=true;
			isHide=false;
			// startScroll only records the start, distance and duration; invalidate causes the
			// draw that calls computeScroll and drives the motion.
			mScroller.startScroll(startX, startY,dx,dy, duration);  
			invalidate();  
		}
	}
	private void endScrollRight(int startX, int startY,int dx,int dy,int duration) {
		if (!isScrolling) {
			isScrolling=true;
			isHide=true;
			mScroller.startScroll(startX, startY,dx,dy, duration);  
			invalidate();  
		}
	}
	private void startSrcollBottom(int startX, int startY,int dx,int dy,int duration) {
		if (!isScrolling) {
			isScrolling=true;
			isHide=false;
			mScroller.startScroll(startX, startY,dx,dy, duration);  
			invalidate();  
		}
	}
	private void endScrollBottom(int startX, int startY,int dx,int dy,int duration) {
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
	 * A caller can clear the flag so the next start replaces a running scroll, or set it so the
	 * end step runs on the next draw once the Scroller is finished.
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
		// Scroll x runs from -s_w to 0 over 1000 ms; a negative offset draws content shifted
		// right, so with s_w 720 it slides in from the right edge.
		startSrcollRight(-s_w, 0, s_w, 0, 1000);
	}
	/**
	 * 向右消失
	 */
	public void sRightOut(int s_w) {
		setVisibility(View.VISIBLE);
		// Scroll x runs from 0 to -s_w over 500 ms, pushing the content off to the right; the
		// offset stays at -s_w after the view goes GONE.
		endScrollRight(0, 0, -s_w, 0, 500);
	}
	public interface MScrollListener{
		void mScroll(boolean isHide);
	}



}
