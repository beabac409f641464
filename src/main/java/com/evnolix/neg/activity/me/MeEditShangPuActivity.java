/*
 * A form for editing a supplier's shop record. The record comes from the intent extra "data" or
 * from saved state. The form fields are filled from it, and the user can pick a city and add
 * photos. On submit the fields are checked, the photo list is uploaded through PhotoUtil, and only
 * then is the edit request sent; its reply comes back in baseHandleMessage. The photo list mixes
 * remote URLs and local file paths. It is shared by reference with the adapter, so every change is
 * followed by notifyDataSetChanged.
 */
package com.evnolix.neg.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.ListManager.CitysActivity;
import com.evnolix.neg.adapter.MeShopEditAdapter;
import com.evnolix.neg.bean.GongYingBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.MatchesUtil;
import com.evnolix.neg.util.PhotoUtil;
import com.evnolix.neg.widget.HorizontalListView;

import java.util.ArrayList;

public class MeEditShangPuActivity extends BaseActivity {

	@Bind(R.id.dj_back)
	ImageView back;
	@Bind(R.id.edit_categoryName)
	EditText editCategoryName;
	@Bind(R.id.edit_categoryType)
	EditText editCategoryType;
	@Bind(R.id.edit_contact)
	EditText editContact;
	@Bind(R.id.edit_phone)
	EditText editPhone;
	@Bind(R.id.text_city)
	TextView textCity;
	@Bind(R.id.edit_adress)
	EditText editAdress;
	@Bind(R.id.btn_submit)
	Button btnSubmit;
	@Bind(R.id.srollPhoto)
	LinearLayout srollPhoto;
	@Bind(R.id.camera1)
	ImageView camera1;
	@Bind(R.id.hLisView)
	HorizontalListView gridView;

	/**
	 * Request code for the city picker. It differs from CAMERAREQUEST (1) and PHOTOSREQUEST (2) so
	 * onActivityResult can tell the three results apart.
	 */
	private final int CITY_REQUEST = 6;

	/**
	 * Static, yet init replaces it with a new list each time. The adapter gets that same instance,
	 * so later clear, addAll and add calls change what it shows.
	 */
	public static ArrayList<String> list;
	MeShopEditAdapter gridAdaper;
	private static final int CAMERAREQUEST = 1;
	private static final int PHOTOSREQUEST = 2;

	/**
	 * Message code that mHandler reacts to. mHandler is handed to the adapter, and this code makes
	 * the add-photo button visible again.
	 */
	public static final int SHOW_CAMERA = 3;
	private GongYingBean bean;
	/**
	 * Province, city and district at indices 0, 1 and 2. setInfo, submit and the city result all
	 * read exactly these three slots.
	 */
	private String[] strs = new String[3];
	/**
	 * Filled by the photo dialog callback before the camera returns. It is also saved in state so
	 * a camera result that arrives after recreation can still be added.
	 */
	private String photoPath;

	@Override
	public void baseHandleMessage(HttpResultBean httpResultBean) {
		switch (httpResultBean.getReqType()) {
			// Only reply type ME_EDIT_SHANGPU is handled; a 200 result closes the screen and any other result
			// shows the server's message.
			case MConstants.M_HTTP.ME_EDIT_SHANGPU:
				if (httpResultBean.getResult() == 200) {
					showMToast("修改成功");
					finish();
				} else {
					showMToast(httpResultBean.getMessage());
				}
				break;
		}
	}

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_me_edit_shangpu);
		// The layout must be set before binding, and binding must come before any listener is set
		// on the bound fields.
		ButterKnife.bind(this);
		back.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		camera1.setOnClickListener(this);
		textCity.setOnClickListener(this);
		list = new ArrayList<>();
		gridAdaper = new MeShopEditAdapter(this, list, mHandler);
		gridView.setAdapter(gridAdaper);
		// Saved state takes precedence over the intent. This keeps photos added or a city picked
		// before recreation instead of reloading the original record.
		if (savedInstanceState != null) {
			bean = (GongYingBean) savedInstanceState.getSerializable("bean");
			strs = savedInstanceState.getStringArray("strs");
			photoPath = savedInstanceState.getString("photo");
			ArrayList<String> savedList = (ArrayList<String>) savedInstanceState.getSerializable("list");
			list.clear();
			list.addAll(savedList);
			gridAdaper.notifyDataSetChanged();
			// At six or more photos the add button is hidden, so no further photos can be added
			// from it.
			if (list.size() >= 6) {
				camera1.setVisibility(View.GONE);
			}
		} else {
			Intent intent = getIntent();
			if (intent == null) {
				showMToast("获取店铺信息失败");
				finish();
				return;
			}
			GongYingBean gbean = (GongYingBean) intent.getSerializableExtra("data");
			if (gbean == null) {
				showMToast("获取店铺信息失败");
				finish();
				return;
			}
			bean = gbean;
			strs[0] = bean.getSupplierProvince();
			strs[1] = bean.getSupplierCity();
			strs[2] = bean.getSupplierDistrict();

			// Pictures are one "|"-separated string of relative paths, so "a.jpg|b.jpg" gives two
			// URLs. An empty string still yields one element, which adds no URL.
			String[] pictures = bean.getPictures().split("\\|");
			list.clear();
			for (int i = 0; i < pictures.length; i++) {
				if (!pictures[i].equals("")) {
					list.add("http://www.shop-images.example" + pictures[i]);
				}
			}
			gridAdaper.notifyDataSetChanged();
			if (list.size() >= 6) {
				camera1.setVisibility(View.GONE);
			}
		}
		setInfo();
	}

	/**
	 * The city text joins the three parts with no separator, e.g. "P", "C", "D" shows as "PCD".
	 */
	private void setInfo() {
		editCategoryName.setText(bean.getSupplierName());
		editCategoryType.setText(bean.getBusinessScope());
		editContact.setText(bean.getRealName());
		editPhone.setText(bean.getTelephone());
		textCity.setText(strs[0] + strs[1] + strs[2]);
		editAdress.setText(bean.getSupplierAddress());
	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SHOW_CAMERA:
					camera1.setVisibility(View.VISIBLE);
					gridAdaper.notifyDataSetChanged();
					break;
			}
		}

	};

	@Override
	public void click(View view) {
		switch (view.getId()) {
			case R.id.dj_back:
				actZoomOut();
				break;
			case R.id.btn_submit:
				submit();
				break;

			case R.id.camera1:
				showDialog(view);
				break;
			case R.id.lin_photos:
				showDialog(view);
				break;
			// The picked city comes back through onActivityResult under CITY_REQUEST.
			case R.id.text_city:
				Intent intent = new Intent(this, CitysActivity.class);
				startActivityForResult(intent, CITY_REQUEST);
				break;
		}

	}

	/**
	 * The checks run in order and the first failure shows a toast and stops. An empty photo list
	 * is rejected before any text field is looked at.
	 */
	private void submit() {
		final String name = editCategoryName.getText().toString();
		final String type = editCategoryType.getText().toString();
		final String contact = editContact.getText().toString();
		final String phone = editPhone.getText().toString();
		String city = textCity.getText().toString();
		final String adress = editAdress.getText().toString();

		if (list.size() < 1) {
			showMToast(getResources().getString(R.string.gongying_photo_count));
			return;
		}
		if (name.equals("")) {
			showMToast("请填写店铺名称");
			return;
		}
		if (type.equals("")) {
			showMToast("请填写经营范围");
			return;
		}
		if (contact.equals("")) {
			showMToast("请填写联系人");
			return;
		}
		if (!MatchesUtil.checkPhone(phone)) {
			showMToast("联系电话格式不正确");
			return;
		}
		// Only the displayed city text is checked here. The request itself sends the three parts
		// held in strs.
		if (city.equals("")) {
			showMToast("请选择地址");
			return;
		}
		if (adress.equals("")) {
			showMToast("请填写详细地址");
			return;
		}
		boolean bo = true;
		showProgressDialog("提交中...");
		if (bo) {
			// 图片上传至服务器   获取到图片的路径地址
			PhotoUtil.uploadPhoto(this, list, new PhotoUtil.PhotoUploadListener() {

				@Override
				public void setMpath(String mpath) {
					if (mpath != null) {
						// The address is sent as the three strs parts plus the free-text address,
						// together with the uploaded path.
						MRequestUtil.reqMeEditShangPu(MeEditShangPuActivity.this, name, type, contact, phone, strs[0], strs[1], strs[2], adress, mpath);

					}

				}
			});
		}

	}

	/**
	 * The camera route stores its target path through the callback. The gallery route instead gets
	 * its path from the returned Uri in onActivityResult.
	 */
	private void showDialog(View view) {
		showPhotoDialog(new BaseActivity.GetPhotoPath() {
			@Override
			public void getPhoto(String path) {
				photoPath = path;
			}
		}, CAMERAREQUEST, PHOTOSREQUEST);
	}

	@Override
	public void clearData() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CAMERAREQUEST && resultCode == Activity.RESULT_OK) {
			// With no remembered camera path there is nothing to add, so the photo count check
			// below is skipped as well.
			if (photoPath == null) {
				return;
			}
			list.add(photoPath);
			gridAdaper.notifyDataSetChanged();
		} else if (requestCode == PHOTOSREQUEST && resultCode == Activity.RESULT_OK && data != null) {
			Uri selectedImage = data.getData();
			String path = PhotoUtil.getPath(this, selectedImage);
			if (path == null) {
				showMToast("未识别的图片");
				return;
			}
			list.add(path);
			gridAdaper.notifyDataSetChanged();
		} else if (requestCode == CITY_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
			// The picker returns "province|city|district". For example, "P|C|D" splits to
			// {"P","C","D"}, which refills all three slots.
			strs = data.getStringExtra("city").split("\\|");
			textCity.setText(strs[0] + strs[1] + strs[2]);
		}
		// Runs after any result, so reaching six photos by camera or gallery hides the add button.
		if (list.size() >= 6) {
			camera1.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys match the ones init reads back when savedInstanceState is not null.
		outState.putSerializable("bean", bean);
		outState.putStringArray("strs", strs);
		outState.putString("photo", photoPath);
		outState.putSerializable("list", list);
	}
}
