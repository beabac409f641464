/*
 * Shows a two-button confirmation dialog in the white dialog theme. One constructor takes the
 * message as text and the other takes a string resource id. onCreate inflates dialog_currency,
 * then sets the message, the confirm button's label and both click handlers. The confirm button
 * gets postlistener as given. The cancel button gets nativelistener, or a plain dismiss when that
 * listener is null.
 */
package com.evnolix.neg.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evnolix.neg.R;

/**
 *通用dialog
 * 
 *
 */
public class CurrencyDialog extends Dialog {

	Context context;

	View.OnClickListener nativelistener;
	View.OnClickListener postlistener;
	String message="";
	int resMsg=0;
	String postName="";
	public CurrencyDialog(Context context, int resMsg,String postName,View.OnClickListener nativelistener,View.OnClickListener postlistener) {
		super(context, R.style.Theme_Dialog_white);
		this.context = context;
		this.postlistener=postlistener;
		this.nativelistener=nativelistener;
		this.resMsg=resMsg;
		this.postName=postName;
	}
	public CurrencyDialog(Context context, String message,String postName,View.OnClickListener nativelistener,View.OnClickListener postlistener) {
		super(context, R.style.Theme_Dialog_white);
		this.context = context;
		this.postlistener=postlistener;
		this.nativelistener=nativelistener;
		this.message=message;
		this.postName=postName;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_currency);
		initView();
	}

	private void initView() {
		// A resMsg of 0 means the text constructor was used, so message is shown. Any non-zero
		// value is passed to setText as a string resource id.
		if(resMsg==0){
			((TextView)findViewById(R.id.text_message)).setText(message);
		}else{
			((TextView)findViewById(R.id.text_message)).setText(resMsg);
		}
		((Button)findViewById(R.id.btn_sure)).setText(postName);
		// postlistener is not wrapped, so the dialog stays open after a confirm tap unless that
		// listener dismisses it.
		findViewById(R.id.btn_sure).setOnClickListener(postlistener);
		if(nativelistener==null){
			findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					CurrencyDialog.this.dismiss();
				}
			});
		}else{
			findViewById(R.id.btn_cancle).setOnClickListener(nativelistener);
		}
	}
}
