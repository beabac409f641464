/*
 * Click listener that drops clicks arriving within 500 ms of the last accepted one, passing each
 * accepted view and its tag-stored position to a subclass.
 */
package com.evnolix.neg.listener;

import android.view.View;

import java.util.Calendar;

/**
 * 防止adapter嵌套时View重复点击；
 * 位置从以View id为key的tag中取出
 */

public abstract class OnNestedClickListener implements View.OnClickListener
{
	public static final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    @Override
    public void onClick ( View view )
    {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Strictly greater, so clicks at 1000 and 1400 ms fire once; lastClickTime starting at 0
        // lets the first click through.
        if ( currentTime - lastClickTime > MIN_CLICK_DELAY_TIME )
        {
            lastClickTime = currentTime;

            Integer position = ( Integer ) view.getTag ( view.getId () );
            onNestedClickListener ( position,view );
        }
    }

    public abstract void onNestedClickListener ( int position ,View view);
}
