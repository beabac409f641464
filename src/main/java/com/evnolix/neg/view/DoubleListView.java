/*
 * A plain ListView subclass that adds no behaviour and can only be built from layout XML.
 */
package com.evnolix.neg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 二级联动选择中的一列列表
 */
public class DoubleListView extends ListView {

	public DoubleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
