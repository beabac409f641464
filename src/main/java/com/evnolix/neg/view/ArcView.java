/*
 * Fills a white half-ellipse as wide as the screen, hanging down from the top edge of the view.
 * The arcWidth attribute is read into width, but onDraw replaces width with the display width each
 * time before drawing.
 */
package com.evnolix.neg.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.evnolix.neg.R;

public class ArcView extends View{
	
	private float width;
	
	public ArcView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public ArcView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
		int n = ta.getIndexCount();

		for (int i = 0; i < n; i++)
		{
			int attr = ta.getIndex(i);
			switch (attr)
			{
			case R.styleable.ArcView_arcWidth:
				// Converts the attribute to pixels. The fallback is 800 sp, converted with the
				// current display metrics.
				width = ta.getDimensionPixelSize(attr, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 800, getResources().getDisplayMetrics()));
				break;
			}
		}
		ta.recycle();
	}
	public ArcView(Context context) {
		super(context);
	}
	
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		// Width comes from the display, not from the view's own measured size.
		width = dm.widthPixels;
		Paint pt = new Paint();
		pt.setColor(0xffffffff);
		Log.v("变量", String.valueOf(width));
		// The oval is centred on the top edge. Sweeping from 0 to 180 degrees with useCenter true
		// fills its lower half. For example, a width of 1080 gives the oval (0, -270, 1080, 270),
		// and a half-ellipse 270 px tall shows.
		RectF rf1 = new RectF(0, -width/4, width, width/4);
		canvas.drawArc(rf1, 0, 180, true, pt);
	}
}
