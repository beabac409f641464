/*
 * One-button confirmation dialog in the Theme_Dialog_white style that shows a message and a button
 * labelled postName, whose click goes straight to the caller's listener. The message is a string
 * resource when resMsg is non-zero and the plain message text otherwise; each constructor sets
 * only one of them.
 */
package com.evnolix.neg.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evnolix.neg.R;

public class SureDialog extends Dialog {

	Context context;
	View.OnClickListener postlistener;
	String message = "";
	int resMsg = 0;
	String postName = "";

	public SureDialog(Context context, int resMsg, String postName,
			View.OnClickListener postlistener) {
		super(context, R.style.Theme_Dialog_white);
		this.context = context;
		this.postlistener = postlistener;
		this.resMsg = resMsg;
		this.postName = postName;
	}


	public SureDialog(Context context, String message, String postName,
					  View.OnClickListener postlistener) {
		super(context, R.style.Theme_Dialog_white);
		this.context = context;
		this.postlistener = postlistener;
		this.message = message;
		this.postName = postName;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.dialog_sure);
		initView();
	}

	private void initView() {
		// resMsg of 0 marks the text constructor, which leaves resMsg at its default.
		if(resMsg == 0){
			((TextView) findViewById(R.id.text_message)).setText(message);
		}else{
			((TextView) findViewById(R.id.text_message)).setText(resMsg);
		}
		((Button) findViewById(R.id.btn_sure)).setText(postName);
		// The dialog does not dismiss itself here, so it stays open unless the listener closes it.
		findViewById(R.id.btn_sure).setOnClickListener(postlistener);
	}
}
