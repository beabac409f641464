/*
 * Drives a three-step sign-up panel in which only one step layout is visible at a time. Each
 * button checks its fields locally, shows a progress dialog and sends an MRequestUtil request. The
 * hosting activity gets the reply and calls showNext or smsCodeNext to move on. regPhone holds the
 * number accepted in step one and is reused by the code and register requests. A Handler countdown
 * locks the resend link for about a minute after each send.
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

/**
 * 注册界面：手机号 -> 短信验证码 -> 设置密码，三步依次显示。
 * 请求的回调交给所在的LoginActivity处理（1014、1009、1001）。
 */
public class RegisterView extends BaseRelativeLayout {

	/**
	 * The hosting activity, used for toasts, progress dialogs and as the request context.
	 */
	private BaseActivity context;
	private TextView txtTitle;
	private EditText editPhone;
	private EditText editCode;
	private EditText editPass1;
	private EditText editPass2;
	private TextView txtPhone;
	private TextView txtGetCode;
	private Button btnNext1;
	private Button btnNext2;
	private Button btnRegister;
	private RelativeLayout rlayout1;
	private RelativeLayout rlayout2;
	private RelativeLayout rlayout3;
	/**
	 * Phone number fixed when step two opens; it is empty before that and after resetView.
	 */
	private String regPhone = "";

	public RegisterView(Context context) {
		super(context);
	}

	public RegisterView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = (BaseActivity) context;

		LayoutInflater.from(context).inflate(R.layout.register_layout, this);
		initComp();
	}

	private void initComp() {
		txtTitle = (TextView) findViewById(R.id.reg_title);
		editPhone = (EditText) findViewById(R.id.reg_phone_edit);
		editCode = (EditText) findViewById(R.id.reg_rlayout2_edit1);
		editPass1 = (EditText) findViewById(R.id.new_pwd_edit1);
		editPass2 = (EditText) findViewById(R.id.new_pwd_edit2);
		txtPhone = (TextView) findViewById(R.id.reg_rlayout2_text1_1);
		txtGetCode = (TextView) findViewById(R.id.reg_rlayout2_text2);
		btnNext1 = (Button) findViewById(R.id.reg_rlayout1_btn1);
		btnNext2 = (Button) findViewById(R.id.reg_rlayout2_btn1);
		btnRegister = (Button) findViewById(R.id.reg_rlayout3_btn1);
		rlayout1 = (RelativeLayout) findViewById(R.id.reg_rlayout1);
		rlayout2 = (RelativeLayout) findViewById(R.id.reg_rlayout2);
		rlayout3 = (RelativeLayout) findViewById(R.id.reg_rlayout3);

		btnNext1.setOnClickListener(this);
		btnNext2.setOnClickListener(this);
		btnRegister.setOnClickListener(this);
		txtGetCode.setOnClickListener(this);
		findViewById(R.id.reg_back_id).setOnClickListener(this);
	}

	// 每次打开注册界面时回到第一步
	public void resetView() {
		// Stopping the countdown also restores the resend link, so a reopened panel never inherits
		// a running timer.
		editPhone.setText("");
		editCode.setText("");
		editPass1.setText("");
		editPass2.setText("");
		regPhone = "";
		stopCountDown();

		rlayout1.setVisibility(View.VISIBLE);
		rlayout2.setVisibility(View.GONE);
		rlayout3.setVisibility(View.GONE);
		txtTitle.setText(R.string.reg_tip_1);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.reg_back_id:
			doBack();
			break;
		case R.id.reg_rlayout1_btn1:
			// 检查手机号是否已注册
			checkPhone();
			break;
		case R.id.reg_rlayout2_text2:
			// 重新获取验证码
			sendSmsCode();
			break;
		case R.id.reg_rlayout2_btn1:
			// 校验验证码
			checkSmsCode();
			break;
		case R.id.reg_rlayout3_btn1:
			// 提交注册
			reqRegister();
			break;
		}
	}

	private void checkPhone() {
		String phone = editPhone.getText().toString();
		// Checks run in order, first empty and then format, and only a number that passes both
		// reaches the server.
		if (StringUtil.isStringEmpty(phone)) {
			context.showMToast(context.getString(R.string.reg_hint_1));
		} else if (!StringUtil.isPhoneNum(phone)) {
			context.showMToast(context.getString(R.string.reg_error_tip_1));
		} else {
			LayoutUtil.hideSoftInputBoard(context, RegisterView.this);
			context.showProgressDialog(null);
			MRequestUtil.reqUserExist(context, phone);
		}
	}

	// 1014返回成功：手机号未注册，进入填写验证码并发送短信
	public void showNext() {
		// The number is read again from the field here, because checkPhone never stored it.
		regPhone = editPhone.getText().toString();
		editCode.setText("");
		txtPhone.setText(String.format(getResources().getString(R.string.reg_hint_4), regPhone));
		rlayout1.setVisibility(View.GONE);
		rlayout2.setVisibility(View.VISIBLE);
		txtTitle.setText(R.string.reg_tip_2);
		// Entering step two sends the first SMS at once, so the user does not have to tap the
		// resend link.
		sendSmsCode();
	}

	private void sendSmsCode() {
		context.showProgressDialog(null);
		MRequestUtil.reqSmsCode(context, regPhone, "86");
		// The countdown starts as soon as the request is sent, whatever the server later answers.
		startCountDown();
	}

	private void checkSmsCode() {
		if (StringUtil.isStringEmpty(editCode.getText().toString())) {
			context.showMToast(context.getString(R.string.reg_hint_2));
		} else {
			LayoutUtil.hideSoftInputBoard(context, RegisterView.this);
			context.showProgressDialog(null);
			// The code is checked against regPhone, not the phone field, which only showNext
			// copies into regPhone.
			MRequestUtil.reqSmsCodeOk(context, editCode.getText().toString(), regPhone);
		}
	}

	// 1009返回成功：验证码正确，进入设置密码
	public void smsCodeNext() {
		// Both password fields are cleared each time step three is entered, including after going
		// back to step two and forward again.
		editPass1.setText("");
		editPass2.setText("");
		rlayout2.setVisibility(View.GONE);
		rlayout3.setVisibility(View.VISIBLE);
		txtTitle.setText(R.string.reg_tip_3);
	}

	private void reqRegister() {
		String pass1 = editPass1.getText().toString();
		// Checks run in this order: first password empty, first password rule, confirmation empty,
		// then equality. The first failure shows its toast and stops.
		if (StringUtil.isStringEmpty(pass1)) {
			context.showMToast(context.getString(R.string.reg_hint_5));
		} else if (!StringUtil.isPasswordValid(pass1)) {
			context.showMToast(context.getString(R.string.reg_error_tip_3));
		} else if (StringUtil.isStringEmpty(editPass2.getText().toString())) {
			context.showMToast(context.getString(R.string.reg_hint_6));
		} else if (!pass1.equals(editPass2.getText().toString())) {
			context.showMToast(context.getString(R.string.reg_error_tip_2));
		} else {
			LayoutUtil.hideSoftInputBoard(context, RegisterView.this);
			context.showProgressDialog(null);
			// Only the MD5 digest of the password is sent, together with the code still in the
			// step-two field.
			MRequestUtil.reqRegister(context, regPhone, editCode.getText().toString(),
					Encryption.MD5(pass1, 32));
		}
	}

	public String getRegPhone() {
		return regPhone;
	}

	/**
	 * Returns the plain text of the first password field, which stays filled after a register
	 * request.
	 */
	public String getRegPass() {
		return editPass1.getText().toString();
	}

	// 返回上一步，第一步时滑出注册界面
	public void doBack() {
		// Back moves one layout at a time, from three to two and from two to one, and leaves the
		// panel from step one. Fields keep their text when stepping back.
		if (rlayout3.getVisibility() == View.VISIBLE) {
			rlayout3.setVisibility(View.GONE);
			rlayout2.setVisibility(View.VISIBLE);
			txtTitle.setText(R.string.reg_tip_2);
		} else if (rlayout2.getVisibility() == View.VISIBLE) {
			rlayout2.setVisibility(View.GONE);
			rlayout1.setVisibility(View.VISIBLE);
			txtTitle.setText(R.string.reg_tip_1);
		} else {
			LayoutUtil.hideSoftInputBoard(context, RegisterView.this);
			mRightOut();
		}
	}

	/**
	 * 倒计时
	 */
	Handler codeHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 100 is the only tick: each one lowers mTime by one, and reaching zero ends
			// the countdown instead of showing the number.
			if (msg.what == 100) {
				mTime--;
				if (mTime == 0) {
					stopCountDown();
				} else {
					txtGetCode.setText(String.format(getResources().getString(
							R.string.reg_hint_3), mTime));
					// Posting itself again one second later keeps the tick chain going until mTime
					// hits zero or stopCountDown removes the pending tick.
					sendEmptyMessageDelayed(100, 1000);
				}
			}
		}
	};
	private int mTime;

	private void startCountDown() {
		// Pending ticks are dropped first so that a resend never runs two chains at once, which
		// would count down twice as fast.
		codeHandler.removeMessages(100);
		// The count starts at 61 because the first tick runs at once and decrements before
		// displaying. The link shows 60, 59, and so on down to 1, and the tick after 1 restores it
		// about 60 seconds later.
		mTime = 61;
		txtGetCode.setClickable(false);
		codeHandler.sendEmptyMessage(100);
	}

	private void stopCountDown() {
		codeHandler.removeMessages(100);
		txtGetCode.setText(R.string.huoquyanzhengma);
		txtGetCode.setClickable(true);
	}
}
