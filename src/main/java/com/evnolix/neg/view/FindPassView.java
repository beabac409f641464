/*
 * A password-reset panel that slides in and out through the base class and requires a BaseActivity
 * host for toasts, the progress dialog and network calls. The get-code label checks the phone
 * number and asks MRequestUtil for an SMS code. startCountDown then locks that label for a
 * 60-second countdown. Submitting checks phone, code and both password fields in order, then sends
 * the code, phone and hashed password. back either slides the whole panel out or returns from the
 * second section to the first. initView clears the fields before the panel is reused.
 */
package com.evnolix.neg.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.Encryption;
import com.evnolix.neg.util.LayoutUtil;
import com.evnolix.neg.util.StringUtil;

public class FindPassView extends BaseRelativeLayout {

	private BaseActivity context;
	private TextView txtTitle;
	private EditText editPhone;
	private EditText editCode;
	private EditText editPass1;
	private EditText editPass2;
	private TextView txtGetCode;
	private Button btnNext;
	private RelativeLayout rlayout1;
	private RelativeLayout rlayout2;
	private String countryCode;
	private String key;

	/**
	 * Inflates nothing and leaves every widget field null. Only the two-argument constructor
	 * builds the layout.
	 */
	public FindPassView(Context context) {
		super(context);
	}

	public FindPassView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The cast throws ClassCastException unless the view is inflated inside a BaseActivity.
		this.context = (BaseActivity) context;

		LayoutInflater.from(context).inflate(R.layout.find_pass, this);
		initComp();
	}

	private void initComp() {
		txtTitle = (TextView) findViewById(R.id.fp_title);
		editPhone = (EditText) findViewById(R.id.fp_rlayout2_edit1);
		editCode = (EditText) findViewById(R.id.fp_rlayout2_edit2);
		btnNext = (Button) findViewById(R.id.next_btn);
		editPass1 = (EditText) findViewById(R.id.fp_rlayout2_edit3);
		editPass2 = (EditText) findViewById(R.id.fp_rlayout2_edit4);
		txtGetCode = (TextView) findViewById(R.id.fp_rlayout2_text4);
		rlayout1 = (RelativeLayout) findViewById(R.id.fp_title_rlayout_2);
		rlayout2 = (RelativeLayout) findViewById(R.id.fp_title_rlayout_3);

		btnNext.setOnClickListener(this);
		txtGetCode.setOnClickListener(this);
		rlayout1.setOnClickListener(this);
		rlayout2.setOnClickListener(this);
		// Tapping the empty background only hides the soft keyboard.
		findViewById(R.id.fp_root).setOnClickListener(this);
		findViewById(R.id.fp_back_id).setOnClickListener(this);
		findViewById(R.id.fp_rlayout2_btn1).setOnClickListener(this);
	}

	public void initView() {
		editPhone.setText("");
		editCode.setText("");
		editPass1.setText("");
		editPass2.setText("");
		countryCode = "86";
		key = "";

		txtTitle.setText(R.string.zhaohuimima);
	}

	@Override
	public void onClick(View v) {
		// The base onClick is empty, so this call has no effect.
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.fp_root:
			// 隐藏软键盘
			LayoutUtil.hideSoftInputBoard(context, FindPassView.this);
			break;
		case R.id.fp_back_id:
			back();
			break;
		case R.id.fp_rlayout2_text4:
			// 获取验证码
			if (StringUtil.isStringEmpty(editPhone.getText().toString())) {
				context.showMToast(context.getString(R.string.reg_hint_1));
			} else if (editPhone.getText().toString().length() < 11) {
				context.showMToast(context.getString(R.string.login_error_tip_3));
			} else {
				// 启动进度对话框
				context.showProgressDialog(null);

				// 通过网络获取验证码
				MRequestUtil.reqForgetSmsCode(context, editPhone
						.getText().toString());
			}
			break;
		case R.id.fp_rlayout2_btn1:
			// 提交重置密码
			reqFindPass();
			break;
		}
	}
	
	/**
	 * 倒计时
	 */
	Handler codeHandler = new Handler() {
		// The countdown state lives in this handler instance and survives between runs. It is
		// reset to 60 only when a countdown reaches 0.
		private int mTime = 60;
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// mTime is decremented before it is shown, so the first tick displays 59. Each tick
			// reschedules itself one second later. At 0 the label text and its clickability are
			// restored.
			if (msg.what == 100) {
				
				mTime--;
				txtGetCode.setText(String.format(getResources().getString(
						R.string.reg_hint_3), mTime));
				txtGetCode.setClickable(false);

				if (mTime == 0) {
					// Drops any pending tick so that no further decrement follows the reset.
					removeMessages(100);
					txtGetCode.setText(getResources().getString(
							R.string.huoquyanzhengma));
					txtGetCode.setClickable(true);
					mTime = 60;
				} else{
					sendEmptyMessageDelayed(100, 1000);
				}
			}
		}
	};
	
	/**
	 * Posts the first tick right away. The handler then reschedules itself once a second until it
	 * reaches 0.
	 */
	public void startCountDown(){
		codeHandler.sendEmptyMessage(100);
	}

	// 实现返回上一个界面的逻辑
	private void back() {

		// In the first section, back slides the whole panel out to the right. Otherwise it swaps
		// back to the first section and restores the title.
		if (rlayout1.getVisibility() == View.VISIBLE) {
			// 隐藏软键盘
			LayoutUtil.hideSoftInputBoard(context, FindPassView.this);

			mRightOut();
		} else {
			rlayout2.setVisibility(View.GONE);
			rlayout1.setVisibility(View.VISIBLE);
			txtTitle.setText(R.string.zhaohuimima);
		}
	}

	/**
	 * Checks phone and code with the same rules as reqFindPass before switching to the second
	 * section and its title.
	 */
	private void next() {
		if (StringUtil.isStringEmpty(editPhone.getText().toString())) {
			context.showMToast(context.getString(R.string.reg_hint_1));
		} else if (editPhone.getText().toString().length() < 11) {
			context.showMToast(context.getString(R.string.login_error_tip_3));
		} else if (StringUtil.isStringEmpty(editCode.getText().toString())) {
			context.showMToast(context.getString(R.string.reg_hint_2));
		} else {
			rlayout1.setVisibility(View.GONE);
			rlayout2.setVisibility(View.VISIBLE);
			txtTitle.setText(R.string.chongzhimima);
		}
	}

	/**
	 * The checks run in a fixed order, and the first failure shows its toast and stops. Nothing is
	 * sent until all of them pass, including equal passwords.
	 */
	private void reqFindPass() {
		if (StringUtil.isStringEmpty(editPhone.getText().toString())) {
			context.showMToast(context.getString(R.string.reg_hint_1));
		} else if (editPhone.getText().toString().length() < 11) {
			context.showMToast(context.getString(R.string.login_error_tip_3));
		} else if (StringUtil.isStringEmpty(editCode.getText().toString())) {
			context.showMToast(context.getString(R.string.reg_hint_2));
		} else if (StringUtil.isStringEmpty(editPass1.getText().toString())) {
			context.showMToast(context.getString(R.string.reg_hint_5));
		} else if (!StringUtil.isPasswordValid(editPass1.getText()
				.toString())) {
			context.showMToast(context.getString(R.string.login_error_tip_4));
		} else if (StringUtil.isStringEmpty(editPass2.getText().toString())) {
			context.showMToast(context.getString(R.string.reg_hint_6));
		} else if (!editPass1.getText().toString()
				.equals(editPass2.getText().toString())) {
			context.showMToast(context.getString(R.string.reg_error_tip_2));
		} else {
			// 隐藏软键盘
			LayoutUtil.hideSoftInputBoard(context, FindPassView.this);
			// 启动进度条对话框
			context.showProgressDialog(null);

			// Arguments go in the order code, phone, password. The password is passed through
			// Encryption.MD5 rather than sent as typed.
			MRequestUtil.findLoginpwd(context, editCode.getText()
					.toString(), editPhone.getText().toString(),
					Encryption.MD5(editPass1.getText().toString(), 32));
		}
	}

	/**
	 * Stores the key. initView resets it to an empty string.
	 */
	public void setKey(String key){
		this.key = key;
	}
}
