/*
 * Wraps the platform countdown and forwards its ticks and its finish to one optional listener. The
 * listener field is read on every callback, so it may be set, replaced or cleared after start.
 * While it is null, events are simply dropped.
 */
package com.evnolix.neg.widget;

/**
 * 倒计时：包装android.os.CountDownTimer，通过监听回调每次计时和结束（在创建它的线程上回调）
 */
public class CountDownTimer {

	private android.os.CountDownTimer mTimer;
	private OnCountDownListener mListener;

	public CountDownTimer(long millisInFuture, long countDownInterval) {
		mTimer = new android.os.CountDownTimer(millisInFuture, countDownInterval) {
			@Override
			public void onTick(long millisUntilFinished) {
				if (mListener != null) {
					mListener.onCountDownTick(millisUntilFinished);
				}
			}

			@Override
			public void onFinish() {
				if (mListener != null) {
					mListener.onCountDownFinish();
				}
			}
		};
	}

	public void setOnCountDownListener(OnCountDownListener listener) {
		mListener = listener;
	}

	public void start() {
		mTimer.start();
	}

	public void cancel() {
		mTimer.cancel();
	}

	public interface OnCountDownListener {

		void onCountDownTick(long millisLeft);

		void onCountDownFinish();
	}
}
