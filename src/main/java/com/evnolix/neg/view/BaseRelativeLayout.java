package com.evnolix.neg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.evnolix.neg.AppApplication;

/**
 * A base panel that slides itself in or out with a TranslateAnimation, using distances of one
 * screen width or height taken from AppApplication, or a given length. It listens to its own
 * animations. isAnimationing drops any new request while one is running. isHide marks an exit, so
 * onAnimationEnd hides the view. The in methods set VISIBLE before that check, and the out methods
 * set isHide before it. So an out call made during an in animation still leaves the view GONE when
 * the in animation ends.
 */
public class BaseRelativeLayout extends RelativeLayout implements Animation.AnimationListener, View.OnClickListener {

	private static final int TIME_IN = 400;
	private static final int TIME_OUT = 200;
	/**
	 * True from the start of a slide until onAnimationEnd. While it is true, every slide method
	 * skips creating an animation.
	 */
	private boolean isAnimationing;
	/**
	 * Set by the out methods and read once at the end of an animation. It is cleared there, so the
	 * next in animation does not hide the view.
	 */
	private boolean isHide;

	public BaseRelativeLayout(Context context) {
		super(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Hiding happens only after the slide finishes, so the view stays drawn while it moves off
		// screen.
		isAnimationing = false;
		if (isHide)
			setVisibility(View.GONE);
		isHide = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	// 从右向左滑入
	public void mRightIn() {
		setVisibility(View.VISIBLE);
		if (!isAnimationing) {
			isAnimationing = true;
			// Starts one full screen width to the right (x = screen width) and ends at its
			// laid-out position (x = 0).
			TranslateAnimation ta = new TranslateAnimation(AppApplication
					.getIns().getScreen_w(), 0, 0, 0);
			ta.setDuration(TIME_IN);
			this.startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}

	// 从右向左滑入
	public void mRightIn(long time) {
		setVisibility(View.VISIBLE);
		if (!isAnimationing) {
			isAnimationing = true;
			TranslateAnimation ta = new TranslateAnimation(AppApplication
					.getIns().getScreen_w(), 0, 0, 0);
			ta.setDuration(time);
			this.startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}

	// 向右滑出
	public void mRightOut(long time) {
		isHide = true;
		if (!isAnimationing) {
			isAnimationing = true;
			// Moves from its position to one screen width to the right. Without the GONE in
			// onAnimationEnd, the view would spring back when the animation ends.
			TranslateAnimation ta = new TranslateAnimation(0, AppApplication
					.getIns().getScreen_w(), 0, 0);
			ta.setDuration(time);
			this.startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}		
	
	//向右滑出
	public void mRightOut(){		
		isHide = true;
		if(!isAnimationing){
			isAnimationing = true;	
			// Same slide as the timed version, using the fixed 200 ms TIME_OUT.
			TranslateAnimation ta = new TranslateAnimation(0, AppApplication.getIns().getScreen_w(), 0, 0);	
			ta.setDuration(TIME_OUT);
			this.startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}

	// 从左向右滑入
	public void mLeftIn(long time) {
		setVisibility(View.VISIBLE);
		if (!isAnimationing) {
			isAnimationing = true;
			// A negative start offset places the view one screen width to the left.
			TranslateAnimation ta = new TranslateAnimation(-AppApplication
					.getIns().getScreen_w(), 0, 0, 0);
			ta.setDuration(time);
			this.startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}

	// 向左滑出
	public void mLeftOut(long time) {
		isHide = true;
		if (!isAnimationing) {
			isAnimationing = true;
			TranslateAnimation ta = new TranslateAnimation(0,
					-AppApplication.getIns().getScreen_w(), 0, 0);
			ta.setDuration(time);
			this.startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}

	// 从下往上滑入
	public void mBottomIn(long time) {
		setVisibility(View.VISIBLE);
		if (!isAnimationing) {
			isAnimationing = true;
			// Starts one full screen height below its position and rises into place.
			TranslateAnimation ta = new TranslateAnimation(0, 0,
					AppApplication.getIns().getScreen_h(), 0);
			ta.setDuration(time);
			this.startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}

	// 从上往下滑出
	public void mBottomOut(long time) {
		isHide = true;
		if (!isAnimationing) {
			isAnimationing = true;
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0,
					AppApplication.getIns().getScreen_h());
			ta.setDuration(time);
			this.startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}

	// 从下往上滑入
	public void mBottomIn(long time, int length) {
		setVisibility(View.VISIBLE);
		if (!isAnimationing) {
			isAnimationing = true;
			// length is a pixel offset, which allows a short slide, such as a bottom sheet,
			// instead of a full screen.
			TranslateAnimation ta = new TranslateAnimation(0, 0, length, 0);
			ta.setDuration(time);
			this.startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}

	// 从上往下滑出
	public void mBottomOut(long time, int length) {
		isHide = true;
		if (!isAnimationing) {
			isAnimationing = true;
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0, length);
			ta.setDuration(time);
			this.startAnimation(ta);
			ta.setAnimationListener(this);
		}
	}
}
