/*
 * Runs the login screen: it checks the phone and password fields, sends a login request with an
 * MD5 hash of the password, and handles each server reply in baseHandleMessage by request type. A
 * successful LOGIN reply saves the phone and hash, then asks for user info. The USER reply stores
 * the user, binds the push id and finishes with LOGIN_SUCC. Two overlay views, RegisterView and
 * FindPassView, slide in over the form; their request replies also arrive here and drive their
 * next steps, and the back key closes them before it closes the screen.
 */
package com.evnolix.neg;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.thirdconfig.AppConfig;
import com.evnolix.neg.util.AppInfoUtils;
import com.evnolix.neg.util.ConfigApp;
import com.evnolix.neg.util.DeviceUtil;
import com.evnolix.neg.util.Encryption;
import com.evnolix.neg.util.FileUtils;
import com.evnolix.neg.util.LayoutUtil;
import com.evnolix.neg.util.LogUtil;
import com.evnolix.neg.util.StringUtil;
import com.evnolix.neg.view.FindPassView;
import com.evnolix.neg.view.RegisterView;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity
{
	/**
	 * Result code passed to setResult once the user info has loaded, so the calling screen can
	 * tell that login completed.
	 */
	public static int LOGIN_SUCC = 100;
	private EditText	loginEditName;
	private EditText	loginEditPass;
	private RegisterView registerView;
	private FindPassView findPass;

	@Override
	public void baseHandleMessage(HttpResultBean httpBean)
	{
		// In each case, a result of 200 moves the flow one step on; any other result shows the
		// server's message as a toast.
		switch (httpBean.getReqType())
		{
			case MConstants.M_HTTP.LOGIN:
				// The progress dialog opened by loginClicked closes before the result check, so it
				// goes away on failure as well as on success.
				dismissProgress();
				if (httpBean.getResult() == 200)
				{
					// The phone and the 32-character MD5 of the password are read back from the
					// fields at reply time and saved, so MainActivity.initData can log in again
					// later without asking.
					AppConfig.putString(LoginActivity.this, "telephone", loginEditName.getText().toString());
					AppConfig.putString(LoginActivity.this, "passwordMd5", Encryption.MD5(loginEditPass.getText().toString(), 32));
					// Login is not complete yet: the screen stays open until the USER reply is
					// handled.
					MRequestUtil.reqUser(LoginActivity.this);
				}
				else
				{
					showMToast(httpBean.getMessage());
				}
				break;

			case MConstants.M_HTTP.REGISTER:
				if (httpBean.getResult() == 200)
				{
					registerView.mRightOut();
					// The phone must be set before the password, because the phone field's
					// TextWatcher empties the password on every change.
					loginEditName.setText(registerView.getRegPhone());
					loginEditPass.setText(registerView.getRegPass());
					// Runs the same checks and request as a button press, so a new account is
					// logged in at once.
					loginClicked();
				}
				else
				{
					showMToast(httpBean.getMessage());
				}
				break;
			case MConstants.M_HTTP.SMS_CODE_OK: //获取验证码
				if (httpBean.getResult() == 200)
				{
					registerView.smsCodeNext();
				}
				else
				{
					showMToast(httpBean.getMessage());
				}
				break;

			case MConstants.M_HTTP.CHECK_TELEPHONE: //下一步提交到服务器
				if (httpBean.getResult() == 200)
				{
					registerView.showNext();
				}
				else
				{
					showMToast(httpBean.getMessage());
				}
				break;

			case MConstants.M_HTTP.FIND_PASS://找回密码下一步提交
				if (httpBean.getResult() == 200)
				{
					showMToast(httpBean.getMessage());
					// The find-password panel is slid out only if it is still showing.
					if (findPass.getVisibility()== View.VISIBLE){
						findPass.mRightOut();
					}
				}
				else
				{
					showMToast(httpBean.getMessage());
				}

				break;

			case MConstants.M_HTTP.FORGETSMS_CODE://找回密码获取验证码
				if (httpBean.getResult() == 200)
				{
					findPass.startCountDown();
				}
				else
				{
					showMToast(httpBean.getMessage());
				}
				break;

			case MConstants.M_HTTP.USER:
				try
				{
					if (httpBean.getResult() == 200)
					{
						// A parse failure is caught below and logged, and the screen then stays
						// open.
						UserInfoBean user = JSONObject.parseObject(httpBean.getBody(), UserInfoBean.class);
						UserInfoManager.getIns().setUserInfo(user);
						//调用米推绑定id
						if(user != null){
							// Reads the stored push registration id under "PUSH_REGID" and sends
							// it with the user id.
							String regId = AppConfig.getString(LoginActivity.this, "PUSH_REGID");
							MRequestUtil.reqMiPushId(LoginActivity.this, user.getUserId(), regId);
						}
						setResult(LOGIN_SUCC);
						finish();
					}
					else
					{
						showMToast(httpBean.getMessage());
					}
				}
				catch (Exception e)
				{
					LogUtil.e("登录解析异常");
					e.printStackTrace();
				}
				break;
			case MConstants.M_HTTP.SMS_CODE: //调用米推ID绑定
				dismissProgress();
				break;
		}
	}

	@Override
	public void init(Bundle savedInstanceState)
	{
		setContentView(R.layout.login);
		// Screen size is stored first, then the views are wired.
		initData();
		initComp();
	}

	private void initData()
	{
		DisplayMetrics dm = DeviceUtil.getDisplayMetrics(this);
		AppApplication.getIns().setScreen_h(dm.heightPixels);
		AppApplication.getIns().setScreen_w(dm.widthPixels);
		// Stored photo files are deleted each time this screen starts.
		FileUtils.deletePhotoFile();
	}

	private void initComp()
	{
		loginEditName = (EditText) findViewById(R.id.login_edit_name);
		loginEditPass = (EditText) findViewById(R.id.login_edit_pass);
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.login_top_right_btn).setOnClickListener(this);
		findViewById(R.id.login_back_id).setOnClickListener(this);
		loginEditName.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit to the phone field wipes the password, so a password typed for one
				// number is never sent with another.
				loginEditPass.setText("");
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		String loginphone = AppConfig.getString(LoginActivity.this, "telephone");
		// Prefills the phone saved after the last successful login, if one exists.
		if(!TextUtils.isEmpty(loginphone)) {
			loginEditName.setText(loginphone);
		}

		registerView = (RegisterView) findViewById(R.id.register_view_id);
		registerView.setOnClickListener(this);

		findPass = (FindPassView) findViewById(R.id.find_pass_view_id);

		findViewById(R.id.login_text_wang).setOnClickListener(this);

		findPass.setOnClickListener(this);
	}

	@Override
	public void click(View view)
	{
		switch (view.getId())
		{
			case R.id.login_back_id:
				this.finish();
				break;
			case R.id.login_top_right_btn:{
				LayoutUtil.hideSoftInputBoard(LoginActivity.this,loginEditName);
				registerView.setVisibility(View.VISIBLE);
				registerView.mRightIn();
				registerView.resetView();
				break;
			}
			case R.id.login_btn:
				loginClicked();
				break;
			case R.id.login_text_wang:{
				// The register panel is made visible before its slide-in, but this panel is not.
				findPass.mRightIn();
				findPass.initView();
			}
			break;
			default:
				break;
		}
	}

	private void loginClicked()
	{
		String loginName = loginEditName.getText().toString();
		// The checks run in order and the first failure shows its tip and stops; for example,
		// "1380013800" (10 digits) with a password fails at the length check.
		if (StringUtil.isStringEmpty(loginName))
		{
			showMToast(getString(R.string.login_error_tip_1));
			return;
		}
		String loginPass = loginEditPass.getText().toString();
		if (StringUtil.isStringEmpty(loginPass))
		{
			showMToast(getString(R.string.login_error_tip_2));
			return;
		}
		if (loginName.length() < 11)
		{
			showMToast(getString(R.string.login_error_tip_3));
			return;
		}
		if (!StringUtil.isPasswordValid(loginPass))
		{
			showMToast(getString(R.string.login_error_tip_4));
			return;
		}
		showProgressDialog(R.string.zhengzaidenglu);
		String phoneInfo = DeviceUtil.getPhoneInfo(LoginActivity.this);
		MRequestUtil.reqLogin(LoginActivity.this, loginEditName.getText().toString(),Encryption.MD5(loginEditPass.getText().toString(),32), AppInfoUtils.getVersionCode(LoginActivity.this), phoneInfo);
	}

	@Override
	public void onBackPressed()
	{
		// The back key closes the register panel first, then the find-password panel, and leaves
		// the screen only when neither is showing.
		if(registerView.getVisibility() == View.VISIBLE){
			registerView.doBack();
		}else if (findPass.getVisibility() == View.VISIBLE){
			findPass.mRightOut();
		}else {
			finish();
		}
	}

	@Override
	public void clearData()
	{
		dismissProgress();
		// Clears the stored telephone only when the phone field is empty.
		if (StringUtil.isStringEmpty(loginEditName.getText().toString()))
		{
			ConfigApp.setTelephone("");
		}
	}

}
