/*
 * Shows the signed-in user's profile and routes taps on its rows to certification, enterprise
 * verification, payment password, bank card, address and logout flows. ButterKnife binds the views
 * in init, and initComp then sends every clickable row to the shared click handler. Requests go
 * through MRequest and MRequestUtil, and each reply reaches baseHandleMessage keyed by request
 * type. There a fresh profile is stored in UserInfoManager and drawn by updateUserInfoViews. A
 * change-password panel opens inside this screen and back() closes it first, while photoPath
 * carries a new head icon from capture or pick through upload.
 */
package com.evnolix.neg.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.LoginActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.ListManager.AdressManagerActivity;
import com.evnolix.neg.activity.pay.BankCardManagerActivity;
import com.evnolix.neg.activity.pay.BindBankCardActivity;
import com.evnolix.neg.activity.pay.UpdatePayPassActivity;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.thirdconfig.AppConfig;
import com.evnolix.neg.util.LogUtil;
import com.evnolix.neg.util.PhotoUtil;
import com.evnolix.neg.util.StringUtil;
import com.evnolix.neg.util.ToastUtil;

import java.util.ArrayList;

/**
 * 个人中心
 * 
 */
public class PersonalActivity extends BaseActivity {
	@Bind(R.id.img_headIco)
	ImageView meHead;
	@Bind(R.id.text_update_ico)
	TextView textUpdateIco;

	@Bind(R.id.per_item_1_value)
	TextView perItem1Value;
	@Bind(R.id.per_item_2_value)
	TextView perItem2Value;
	@Bind(R.id.per_item_3_value)
	TextView perItem3Value;
	@Bind(R.id.exit_btn)
	Button exitBtn;
	@Bind(R.id.upd_text_1)
	TextView updText1;
	@Bind(R.id.upd_edit_1)
	EditText updEdit1;
	@Bind(R.id.upd_edit_2)
	EditText updEdit2;
	@Bind(R.id.upd_edit_3)
	EditText updEdit3;
	@Bind(R.id.upd_btn)
	Button updBtn;
	@Bind(R.id.rlayout_updpass)
	RelativeLayout rlayoutUpdpass;

	@Bind(R.id.per_item_6)
	TextView myBankCard;

	@Bind(R.id.per_item_7)
	TextView myAdress;

	/**
	 * Same view as the bound rlayoutUpdpass, looked up again in initComp; back() and the
	 * change-password case toggle its visibility.
	 */
	private RelativeLayout updRlayout;

	/**
	 * Request codes given to showPhotoDialog and matched in onActivityResult to tell a camera
	 * capture from a gallery pick.
	 */
	public static final int CAMERAREQUEST = 15;
	public static final int PHOTOSREQUEST = 16;

	@Bind(R.id.per_item_1_container)
	RelativeLayout perItem1Container;
	private TextView title;
	private ImageView back;
	public static final int WRITE_PERMSSION = 17;

	@Override
	public void init(Bundle savedInstanceState) {
		// The layout must be set before ButterKnife.bind, which requires each bound id to exist,
		// and initComp needs the bound fields, so these three steps must run in this order.
		setContentView(R.layout.personal_layout);
		ButterKnife.bind(this);
		initComp();
	}

	private void initComp() {
		back = (ImageView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		back.setOnClickListener(this);

		textUpdateIco.setOnClickListener(this);
		perItem1Container.setOnClickListener(this);
		findViewById(R.id.per_item_2).setOnClickListener(this);
		findViewById(R.id.per_item_3).setOnClickListener(this);
		findViewById(R.id.per_item_4).setOnClickListener(this);
		findViewById(R.id.per_item_5).setOnClickListener(this);

		myBankCard.setOnClickListener(this);
		myAdress.setOnClickListener(this);
		findViewById(R.id.exit_btn).setOnClickListener(this);
		updBtn.setOnClickListener(this);
		updRlayout = (RelativeLayout) findViewById(R.id.rlayout_updpass);
		updRlayout.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		// Profile data is refetched on every resume so changes made in other screens show here;
		// the reply arrives as request type USER in baseHandleMessage.
		if (UserInfoManager.getIns().isLogin()) {
			MRequestUtil.reqUser(PersonalActivity.this);
		}
		super.onResume();
	}

	/**
	 * Fills the header and rows from the cached profile and does nothing when logged out. The icon
	 * URL is the fixed host prefix joined to the stored relative path, and the identity row is
	 * written only for certified users, as name followed by ID number in brackets.
	 */
	public void updateUserInfoViews() {
		if (UserInfoManager.getIns().isLogin()) {
			UserInfoBean info = UserInfoManager.getIns().getUserInfo();
			String url = "http://www.app.example" + info.getHeadIco();
			meHead.setScaleType(ImageView.ScaleType.FIT_XY);
			Glide.with(this).load(url).dontAnimate().into(meHead);
			if (UserInfoManager.getIns().isCertification(this)) {
				perItem1Value.setText(info.getRealName() + "（" + info.getIdNumber() + "）");
			}
			// Company row: the company name once enterprise-verified, otherwise a pending label
			// when companyChecked is "-1", and a prompt to verify in any other state.
			if (UserInfoManager.getIns().isEnterprise()) {
				perItem2Value.setText(info.getCompanyName());
			} else {
				if (UserInfoManager.getIns().getUserInfo().getCompanyChecked().equals("-1")) {
					perItem2Value.setText("审核中...");
				} else {
					perItem2Value.setText("点击认证");
				}
			}
			perItem3Value.setText(info.getTelephone());
		}
	}

	@Override
	public void clearData() {

	}

	@Override
	public void click(View v) {
		// Fetched before the switch, but only the per_item_5 case reads it.
		UserInfoBean info = UserInfoManager.getIns().getUserInfo();
		switch (v.getId()) {
		case R.id.back:
			back();
			break;
		case R.id.text_update_ico:
			if (UserInfoManager.getIns().isLogin()) {
				// The callback stores the photo path in photoPath; onActivityResult relies on that
				// field for the camera case, where the result Intent is not read.
				showPhotoDialog(new GetPhotoPath() {
					@Override
					public void getPhoto(String photo) {
						photoPath = photo;
					}
				}, CAMERAREQUEST, PHOTOSREQUEST);
			} else {
				toNextActivity(this, LoginActivity.class);
			}
			break;
		case R.id.per_item_1_container:
			// Uncertified users are sent to card binding; a certified user only gets a warning
			// toast.
			if (!UserInfoManager.getIns().isCertification(this)) {
				Intent authiIntent = new Intent(this, BindBankCardActivity.class);
				startActivity(authiIntent);
			} else {
				ToastUtil.showMessageShort(this, R.string.warning_user_auth);
			}

			break;
		case R.id.per_item_2:
			if (UserInfoManager.getIns().isEnterprise()) {
				showMToast("企业已认证");
			} else {
				if (UserInfoManager.getIns().getUserInfo().getCompanyChecked().equals("-1")) {
					showMToast("审核中...");
				} else {
					Intent authiIntent = new Intent(this, EnterpriseAuthActivity.class);
					startActivity(authiIntent);
				}
			}
			break;

		case R.id.per_item_4:
			// Opens change-password in place by retitling and showing the overlay panel instead of
			// starting an activity; back() reverses both steps.
			title.setText(R.string.xiugaimima);
			updRlayout.setVisibility(View.VISIBLE);
			break;
		case R.id.per_item_5:
			// Proceeds only when login(this) returns true, then opens the update screen only if a
			// payment password already exists.
			if (UserInfoManager.getIns().login(this)) {
				if (info.isPaypassword()) {
					toNextActivity(this, UpdatePayPassActivity.class);
				} else {
					ToastUtil.showMessageShort(this, R.string.dont_set_paypassword_info);
				}
			}
			break;
		case R.id.per_item_6:
			if (UserInfoManager.getIns().isCertification(this)) {
				// The outcome is routed in baseHandleMessage case MY_BANKCARD: 200 opens card
				// management, 201 opens card binding.
				showProgressDialog("");
				MRequest.getInstance().doPost("https://www.app.example/interface/my_bank_card.php", "", MConstants.M_HTTP.MY_BANKCARD,
						PersonalActivity.this);
			}else{
				// Uncertified users skip the card query and go straight to binding.
				toNextActivity(this, BindBankCardActivity.class);
			}
			break;
		case R.id.per_item_7:
			toNextActivity(this, AdressManagerActivity.class);
			break;

		case R.id.exit_btn:
			exitLogin();
			break;
		case R.id.upd_btn:
			// Checks run in order and the first failure toasts and stops: empty current password,
			// new one rejected by isPasswordValid, confirmation mismatch, then new equal to
			// current. For example, with all three fields "abc123" and that value accepted by
			// isPasswordValid, the first three checks pass and the last one stops it.
			if (UserInfoManager.getIns().isLogin()) {
				String oldPass = updEdit1.getText().toString();
				String password = updEdit2.getText().toString();
				String passwordAgin = updEdit3.getText().toString();
				if (TextUtils.isEmpty(oldPass)) {
					ToastUtil.showMessageShort(this, "原密码不能为空！");
				} else if (!StringUtil.isPasswordValid(password)) {
					ToastUtil.showMessageShort(this, getResources().getString(R.string.personal_password_tip));
				} else if (!password.equals(passwordAgin)) {
					ToastUtil.showMessageShort(this, "新密码不一致！");
				} else if (password.equals(oldPass)) {
					ToastUtil.showMessageShort(this, "新旧密码不能相同！");
				} else {
					showProgressDialog(" ");
					// The reply arrives as USER_CHANGE_PWD, whose success branch calls back() to
					// hide this panel.
					MRequestUtil.reqChangePassword(this, updEdit1.getText().toString(), updEdit2.getText().toString());
				}
			}
			break;
		}
	}

	/**
	 * Logs out locally and remotely: an empty UserInfoBean replaces the cached profile, the exit
	 * request is sent, the caller receives LOGIN_SUCC as the result code, the screen closes, and
	 * the stored telephone and passwordMd5 entries are blanked.
	 */
	private void exitLogin() {
		UserInfoManager.getIns().setUserInfo(new UserInfoBean());
		MRequestUtil.reqExit(PersonalActivity.this);
		setResult(LoginActivity.LOGIN_SUCC);
		actZoomOut();
		AppConfig.putString(PersonalActivity.this, "telephone", "");
		AppConfig.putString(PersonalActivity.this, "passwordMd5", "");
	}

	/**
	 * 返回
	 */
	private void back() {
		// Two-level back: an open change-password panel is hidden and the title restored first,
		// and only otherwise does the activity close. onBackPressed routes here too.
		if (updRlayout.getVisibility() == View.VISIBLE) {
			title.setText(R.string.gerenzhongxin);
			updRlayout.setVisibility(View.GONE);
		} else {
			actZoomOut();
		}
	}

	/**
	 * Local path of the captured or picked image; after a successful upload it is replaced by the
	 * path the uploader returns.
	 */
	private String photoPath;

	private void uploadIco() {
		showProgressDialog("上传中...");
		ArrayList<String> photos = new ArrayList<>();
		// uploadPhoto takes a list, so the single path is wrapped in a one-element list.
		photos.add(photoPath);
		PhotoUtil.uploadPhoto(this, photos, new PhotoUtil.PhotoUploadListener() {
			@Override
			public void setMpath(String path) {
				// A null or empty path from the uploader sends nothing; otherwise the user id and
				// returned path are posted as a form body, answered as HEAD_UPWNLOAD.
				if (path != null && !path.equals("")) {
					photoPath = path;
					String body = "userId=" + UserInfoManager.getIns().getUserInfo().getUserId()
							+ "&headIco=" + path;
					MRequest.getInstance().doPost("https://www.app.example/interface/user_upload_ico.php", body,
							MConstants.M_HTTP.HEAD_UPWNLOAD, PersonalActivity.this);
				}
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// photoPath is kept across recreation, since the activity may be rebuilt while the camera
		// app is in front and the camera result is only usable through this field.
		if (photoPath != null) {
			outState.putString("photoPath", photoPath);
		}
		LogUtil.i("onSave:" + photoPath);

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photoPath");
		}
		LogUtil.i("onReSave:" + photoPath);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera result: uses the path set by the photo dialog callback and ignores data; with no
		// path nothing is uploaded.
		if (requestCode == CAMERAREQUEST && resultCode == RESULT_OK) {
			if (photoPath != null) {
				uploadIco();
			}
		} else if (requestCode == PHOTOSREQUEST && resultCode == RESULT_OK && null != data) {
			// Gallery result: the content Uri is resolved to a file path, and one that cannot be
			// resolved shows a toast and returns before photoPath changes.
			Uri selectedImage = data.getData();
			String path = PhotoUtil.getPath(this, selectedImage);
			if (path == null) {
				showMToast("未识别的图片");
				return;
			}
			photoPath = path;
			uploadIco();

		} else if (requestCode == 0 && resultCode == LoginActivity.LOGIN_SUCC) {
			updateUserInfoViews();
		}
	}

	@Override
	public void onBackPressed() {
		back();
	}

	@Override

	public void baseHandleMessage(HttpResultBean httpResult) {
		switch (httpResult.getReqType()) {
		case MConstants.M_HTTP.HEAD_UPWNLOAD:
			// After the icon is saved, the profile is refetched so the new icon is loaded through
			// case USER.
			if (httpResult.getResult() == 200) {
				MRequestUtil.reqUser(this);
			}
			break;
		case MConstants.M_HTTP.USER:
			try {
				if (httpResult.getResult() == 200) {
					// The body is parsed into a new UserInfoBean that replaces the cached profile;
					// any exception thrown while parsing or redrawing is caught and ignored.
					UserInfoBean info = JSONObject.parseObject(httpResult.getBody(), UserInfoBean.class);
					UserInfoManager.getIns().setUserInfo(info);
					updateUserInfoViews();
				} else {
					showMToast(httpResult.getMessage());
				}
			} catch (Exception e) {
			}
			break;
		case MConstants.M_HTTP.USER_CHANGE_PWD:
			if (httpResult.getResult() == 200) {
				ToastUtil.showMessageShort(this, "修改密码成功！");
				back();
			} else {
				showMToast(httpResult.getMessage());
			}
			break;
		case MConstants.M_HTTP.MY_BANKCARD://我的银行卡
			// Any code other than 200 or 201 shows the server message instead of opening a screen.
			if (httpResult.getResult() == 200) {
				toNextActivity(this,BankCardManagerActivity.class);
			}else if(httpResult.getResult() == 201){
				toNextActivity(this,BindBankCardActivity.class);
			} else {
				showMToast(httpResult.getMessage());
			}
			break;
		case MConstants.M_HTTP.USER_CHANGE_COMPANY_STATUS:
            // On 200 the enterprise form opens and the method returns; any other code shows the
            // message and then runs on into default, which only breaks.
            if (httpResult.getResult() == 200) {
                Intent authiIntent = new Intent(this, EnterpriseAuthActivity.class);
                startActivity(authiIntent);
                return;
            }else{
                ToastUtil.showMessageShort(this, httpResult.getMessage());
            }
		default:
			break;
		}
	}

}
