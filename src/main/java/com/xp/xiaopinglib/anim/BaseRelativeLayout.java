/*
 * Slides a RelativeLayout horizontally or from the bottom with a TranslateAnimation, and sets it
 * GONE after an exit slide. Each in or out method sets isHide, then starts an animation only if
 * isAnimationing is false, with this object as listener. When the animation ends, onAnimationEnd
 * clears the flag and hides the view only if the last request was an exit. Calls made mid-slide
 * therefore change only the outcome at the end, never the motion.
 */
package com.xp.xiaopinglib.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

/**
 * RelativeLayout的动画相关
 * 
 */
public class BaseRelativeLayout extends RelativeLayout implements Animation.AnimationListener,View.OnClickListener {

	private static final int TIME_OUT=200;//退出播放的时间
	private static final int TIME_IN=400;//进入播放的时间
	/**
	 * This is the guard every slide method checks; only onAnimationEnd resets it, so a slide that
	 * never ends blocks all later slides.
	 */
	private boolean isAnimationing;//标示是否在播放动画
	private boolean isHide;//标示是否要隐藏（如果隐藏动画播放完成后就要隐藏）
	public BaseRelativeLayout(Context context) {
		super(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	public void onAnimationEnd(Animation arg0) {
		// The flag is cleared first, so the next slide call is accepted even if hiding below
		// triggers layout work.
		isAnimationing=false;
		if (isHide) {//如果是隐藏动画，就让隐藏
			setVisibility(GONE);
		}
		isHide=false;
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		
	}

	@Override
	public void onClick(View v) {
		
		
	}
	
	/**
	 * 右边出来
	 * @param s_w 屏幕的参数
	 */
	public void mRightIn(int s_w) {
		// Shown before the guard, so a hidden view reappears at once even when a slide is running
		// and no new animation starts.
		setVisibility(VISIBLE);
		isHide=false;
		if (!isAnimationing) {
			isAnimationing=true;
			TranslateAnimation ta = new TranslateAnimation(s_w, 0, 0, 0);
			// The fixed variants use TIME_IN 400 ms for entry and TIME_OUT 200 ms for exit; the
			// long variants take any duration in milliseconds.
			ta.setDuration(TIME_IN);
			startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}
	public void mRightIn(long time,int s_w) {
		setVisibility(VISIBLE);
		isHide=false;
		if (!isAnimationing) {
			isAnimationing=true;
			TranslateAnimation ta = new TranslateAnimation(s_w, 0, 0, 0);
			ta.setDuration(time);
			startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}
	/**
	 * 向右退出
	 */
	public void mRightOut(long time,int s_w) {
		// Hiding is deferred: the view remains visible until the out slide, or any slide already
		// running, finishes.
		isHide=true;
		if (!isAnimationing) {
			isAnimationing=true;
			TranslateAnimation ta = new TranslateAnimation(0, s_w, 0, 0);
			ta.setDuration(time);
			startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}
	/**
	 * 向右退出
	 */
	public void mRightOut(int s_w) {
		isHide=true;
		if (!isAnimationing) {
			isAnimationing=true;
			TranslateAnimation ta = new TranslateAnimation(0, s_w, 0, 0);
			ta.setDuration(TIME_OUT);
			startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}
	
	/**
	 * 左边出来
	 * @param s_w 屏幕的参数
	 */
	public void mLeftIn(long time,int s_w) {
		setVisibility(VISIBLE);
		isHide=false;
		if (!isAnimationing) {
			isAnimationing=true;
			TranslateAnimation ta = new TranslateAnimation(-s_w, 0, 0, 0);
			ta.setDuration(time);
			startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}
	/**
	 * 向左退出
	 */
	public void mLeftOut(long time,int s_w) {
		isHide=true;
		if (!isAnimationing) {
			isAnimationing=true;
			// With s_w 720 the view moves from 0 to -720 px, sliding out past the left edge.
			TranslateAnimation ta = new TranslateAnimation(0, -s_w, 0, 0);
			ta.setDuration(time);
			startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}
	
	/**
	 * 底部出来
	 * @param s_h 屏幕的参数
	 */
	public void mBottomIn(long time,int s_h) {
		setVisibility(VISIBLE);
		isHide=false;
		if (!isAnimationing) {
			isAnimationing=true;
			TranslateAnimation ta = new TranslateAnimation(0, 0, s_h, 0);
			ta.setDuration(time);
			startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}
	/**
	 * 向底部退出
	 */
	public void mBottomOut(long time,int s_h) {
		isHide=true;
		if (!isAnimationing) {
			isAnimationing=true;
			// The view ends s_h pixels below its place, then onAnimationEnd sets it GONE.
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0, s_h);
			ta.setDuration(time);
			startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}
	
	

}
