/*
 * A title-less dialog whose delete text runs the caller's listener; this code never closes the
 * dialog itself.
 */
package com.evnolix.neg.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.evnolix.neg.R;

/**
 * 删除确认弹框：点击"删除"执行传入的监听
 */
public class MyDialog extends Dialog {

	public MyDialog(Context context, View.OnClickListener onDelete) {
		super(context);
		// Window features must be requested before content is set, hence this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_dialog);
		findViewById(R.id.delete_text).setOnClickListener(onDelete);
	}
}
