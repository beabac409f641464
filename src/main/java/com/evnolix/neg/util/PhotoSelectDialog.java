/*
 * Dialog that inflates a caller-chosen layout and forwards clicks on its three buttons to a
 * CustomListener given at construction. The layout must hold views with ids btn_cancle,
 * btn_paizhao and btn_photos, since initView looks each one up and sets this dialog as its click
 * listener.
 */
package com.evnolix.neg.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evnolix.neg.R;

public class PhotoSelectDialog extends Dialog implements View.OnClickListener {
	
	private CustomListener listener;
	Context context;
	int layoutRes;
	
	public PhotoSelectDialog(Context context) {
		super(context);
		this.context = context;
	}

	public PhotoSelectDialog(Context context, int resLayout) {
		super(context);
		this.context = context;
		this.layoutRes = resLayout;
	}
	
	/**
	 * Only this constructor sets the listener; with the other two, button clicks are ignored.
	 */
	public PhotoSelectDialog(Context context, int theme, int resLayout,CustomListener listener) {
		super(context, theme);
		this.context = context;
		this.layoutRes = resLayout;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initView, because findViewById only finds views once
		// content exists.
		this.setContentView(layoutRes);
		initView();
	}
	
	private void initView(){
		findViewById(R.id.btn_cancle).setOnClickListener(this);
		findViewById(R.id.btn_paizhao).setOnClickListener(this);
		findViewById(R.id.btn_photos).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// The clicked View is passed on as is, so the receiver can use its id to tell the three
		// buttons apart.
		if (listener != null) listener.onClick(v);
	}
	
	public interface CustomListener  {
		public void onClick(View v);
	}

}
