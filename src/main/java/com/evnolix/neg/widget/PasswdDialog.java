/*
 * A title-less dialog fragment holding one password field. Tapping submit passes the field's
 * current text to the listener, or does nothing if no listener is set.
 */
package com.evnolix.neg.widget;

import android.support.v4.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evnolix.neg.R;

/**
 * 交易密码输入框：点击提交把输入的密码交给监听，由调用方决定何时关闭
 */
public class PasswdDialog extends DialogFragment {

	private PasswdDialogListener mListener;
	/**
	 * Assigned in onCreateView and read only by the submit click.
	 */
	private EditText edtPasswd;

	public void setPasswdDialogListener(PasswdDialogListener listener) {
		mListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style is set here, before the fragment creates its dialog, so the title bar is
		// dropped; a theme of 0 keeps the default theme.
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_input_passwd, container, false);
		edtPasswd = (EditText) view.findViewById(R.id.edt_passwd_content);
		view.findViewById(R.id.btn_passwd_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onSubmitClick(edtPasswd.getText().toString());
				}
			}
		});
		return view;
	}

	public interface PasswdDialogListener {

		void onSubmitClick(String passwd);
	}
}
