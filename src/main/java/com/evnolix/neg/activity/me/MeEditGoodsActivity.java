/*
 * Lets a supplier edit an existing product and resubmit it. init fills the form from a serialized
 * bean in the launching intent, or from the saved bundle after recreation, and shows the product's
 * pictures through an adapter backed by the static list. click opens a photo dialog, starts
 * category or origin picker activities for a result, or calls submit. onActivityResult adds photos
 * or updates category and place, and hides the camera button at six entries; the adapter asks for
 * it back through mHandler. submit validates the form, uploads the photos, then sends the edit
 * request, whose reply arrives in baseHandleMessage.
 */
package com.evnolix.neg.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.ListManager.CategoryActivity;
import com.evnolix.neg.activity.ListManager.CitysActivity;
import com.evnolix.neg.adapter.MeShopGoodEditAdapter;
import com.evnolix.neg.bean.GongYingInfoGoodsBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.PhotoSelectDialog;
import com.evnolix.neg.util.PhotoUtil;
import com.evnolix.neg.widget.HorizontalListView;

import java.util.ArrayList;

/**
 * 供应商编辑商品
 */
public class MeEditGoodsActivity extends BaseActivity {

	/**
	 * Null until ButterKnife.bind in init runs the generated binder.
	 */
	@Bind(R.id.dj_back) ImageView djBack;
	@Bind(R.id.hLisView) 
	HorizontalListView listView;
	@Bind(R.id.edit_categoryName) TextView editCategoryName;
	@Bind(R.id.edit_des) EditText editDes;
	@Bind(R.id.edit_price) EditText editPrice;
	@Bind(R.id.edit_startCount) EditText edit_startCount;
	@Bind(R.id.edit_yuanchandi) TextView textYuanchandi;
	@Bind(R.id.btn_fabu) Button btnFabu;
	@Bind(R.id.camera1) ImageView camera1;
	
	PhotoSelectDialog dia;
	
	/**
	 * Set by the photo dialog callback before the camera returns and read when CAMERAREQUEST comes
	 * back; it is saved in the bundle so it survives recreation while the camera is open.
	 */
	private String photoPath;
	/**
	 * Request codes that let onActivityResult tell the four launched flows apart, so they must
	 * stay distinct.
	 */
	private static final int CAMERAREQUEST=11,PHOTOSREQUEST=22,CAIGOU_CATEGORY=33,CITYSREQUEST=44;
	
	/**
	 * Product being edited; its product id goes into the edit request, and the pickers update its
	 * category name and place.
	 */
	private GongYingInfoGoodsBean bean;
	
	MeShopGoodEditAdapter gridAdaper;
	/**
	 * Message code the adapter sends through mHandler to ask for the camera button back.
	 */
	public static final int SHOW_CAMERA=3;
	/**
	 * Holds remote URLs for existing pictures and local paths for new ones, and is uploaded as a
	 * whole by submit. Being static, it is shared by all instances and replaced on each init.
	 */
	public static ArrayList<String> list;
	//收到适配器通知时重新显示拍照按钮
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
		/**
		 * Category id sent with the edit; it starts as the bean's category id and is replaced by
		 * the category picker's result.
		 */
		private String id;
		/**
		 * Origin parts from the last city pick, split on "|".
		 */
		private String[] strs;
	
		@Override
		public void baseHandleMessage(HttpResultBean httpResultBean) {
			switch (httpResultBean.getReqType()) {
			// ME_GOODS_EDIT is the request type of the goods-edit call sent from submit; only a result of
			// 200 closes the screen.
			case MConstants.M_HTTP.ME_GOODS_EDIT:
				if(httpResultBean.getResult()==200){
					this.showMToast("修改成功");
					finish();
				}else
					this.showMToast(httpResultBean.getMessage());
				break;
			}
		}
	
	
	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_me_edit_goods);
		ButterKnife.bind(this);
		djBack.setOnClickListener(this);
		btnFabu.setOnClickListener(this);
		camera1.setOnClickListener(this);
		editCategoryName.setOnClickListener(this);
		textYuanchandi.setOnClickListener(this);
		list=new ArrayList<String>();
		
		gridAdaper = new MeShopGoodEditAdapter(this, list,mHandler);
		listView.setAdapter(gridAdaper);
		// After recreation the bundle wins over the intent, so photos added before recreation are
		// kept.
		if (savedInstanceState != null) {
			bean=(GongYingInfoGoodsBean) savedInstanceState.getSerializable("bean");
			strs=savedInstanceState.getStringArray("strs");
			id = savedInstanceState.getString("id");
			photoPath=savedInstanceState.getString("photo");
			@SuppressWarnings("unchecked")
			ArrayList<String> savedList=(ArrayList<String>) savedInstanceState.getSerializable("list");
			list.clear();
			list.addAll(savedList);
			gridAdaper.notifyDataSetChanged();
			// Six entries is the limit: with zero to five the camera button stays visible, and at
			// six or more it is hidden.
			if (list.size()>=6) {
				camera1.setVisibility(View.GONE);
			}
		} else {
			Intent intent = getIntent();
			if (intent == null) {
				showMToast("获取商品信息失败");
				finish();
				return;
			}
			GongYingInfoGoodsBean mbean = (GongYingInfoGoodsBean) intent.getSerializableExtra("data");
			if (mbean == null) {
				showMToast("获取商品信息失败");
				finish();
				return;
			}
			bean = mbean;
			id=bean.getCategoryId();
			// Stored pictures are one "|"-joined string; for example "|/a.jpg|/b.jpg" splits into
			// "", "/a.jpg" and "/b.jpg". Empty pieces are skipped and the rest get the host
			// prefix, giving two entries.
			String[] pictures = bean.getPictures().split("\\|");
			list.clear();
			for(int i=0;i<pictures.length;i++){
				if(!pictures[i].equals(""))
					list.add("http://www.market.example"+pictures[i]);
			}
			gridAdaper.notifyDataSetChanged();
			if (list.size()>=6) {
				camera1.setVisibility(View.GONE);
			}
		}
		setInfo();
	}
	private void setInfo() {
		editCategoryName.setText(bean.getCategoryName());
		editDes.setText(bean.getProductDes());
		textYuanchandi.setText(bean.getPlace());
		editPrice.setText(bean.getPrice()+"");
		edit_startCount.setText(bean.getStartCount()+"");
	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
		case R.id.camera1:
			showDialog(view);
			break;
		case R.id.dj_back:
			this.actZoomOut();
			break;
		case R.id.lin_photos://照片
			showDialog(view);
			break;
		case R.id.edit_categoryName:
			Intent intent=new Intent(this,CategoryActivity.class);
			// This picker reports success with result code 50 rather than RESULT_OK.
			this.startActivityForResult(intent, CAIGOU_CATEGORY);
			break;
		case R.id.edit_yuanchandi://原产地
			intent = new Intent(this, CitysActivity.class);
			this.startActivityForResult(intent, CITYSREQUEST);
			break;
		case R.id.btn_fabu://提交
			submit();
			break;
		}
	}
	private void submit(){
		final String category=editCategoryName.getText().toString();
		final String des=editDes.getText().toString();
		final String chandi=textYuanchandi.getText().toString();
		final String price=editPrice.getText().toString();
		final String startCount=edit_startCount.getText().toString();
		// Checks run in order and stop at the first failure, so each tap shows one toast; at least
		// one photo is required before any field is checked.
		if(list.size()<1){
			this.showMToast(this.getResources().getString(R.string.gongying_photo_count));
		}else if(category.equals("")){
			this.showMToast("请选择品类");
		}else if(des.equals("")){
			this.showMToast("请输入品类描述");
			editDes.requestFocus();
		}else if(price.equals("")){
			this.showMToast("请填写单价");
			editPrice.requestFocus();
		}else if(startCount.equals("")){
			this.showMToast("请填写起批量");
			edit_startCount.requestFocus();
		}else if(chandi.equals("")){
			this.showMToast("请选择原产地");
			textYuanchandi.requestFocus();
		}else{
			// The progress dialog stays up through the upload; the server reply is handled in
			// baseHandleMessage.
			showProgressDialog("提交中...");
			PhotoUtil.uploadPhoto(this,list,new PhotoUtil.PhotoUploadListener() {
				
				@Override
				public void setMpath(String mpath) {
					// The edit request is sent only when the upload reports a path; with null no
					// request is made and ME_GOODS_EDIT never arrives.
					if(mpath!=null){
						// Sends the bean's product id, the current category id, the form texts and
						// the uploaded picture path mpath.
						MRequestUtil.reqMeGoodsEdit(MeEditGoodsActivity.this, bean.getProductId(), id, category, des, price, startCount, chandi, mpath, "");
					}
				}
			});
		}
	}
	
	/**
	 * Passes both request codes to the dialog; the camera path is only recorded here and is added
	 * to list when CAMERAREQUEST returns RESULT_OK.
	 */
	private void showDialog(View view) {
		showPhotoDialog(new GetPhotoPath() {
			@Override
			public void getPhoto(String path) {
				photoPath=path;
			}
		}, CAMERAREQUEST, PHOTOSREQUEST);
	}
	@Override
	public void clearData() {}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CAMERAREQUEST
				&& resultCode == RESULT_OK){
			// A null photoPath means the dialog reported no path, so nothing is added.
			if(photoPath==null)return;
			list.add(photoPath);
			gridAdaper.notifyDataSetChanged();
		}else if (requestCode == PHOTOSREQUEST && resultCode == RESULT_OK
				&& data != null) {
				Uri selectedImage = data.getData(); // 获取系统返回的照片的Uri
				// Resolves the gallery Uri to a file path; this local variable shadows the field.
				String photoPath = PhotoUtil.getPath(this, selectedImage);
				if(photoPath==null){
					showMToast("未识别的图片");
					return;
				}
				list.add(photoPath);
				gridAdaper.notifyDataSetChanged();
		}else if(requestCode==CAIGOU_CATEGORY&&resultCode==50&&data!=null){
			id=data.getStringExtra("categoryId");
			String categoryName=data.getStringExtra("category");
			editCategoryName.setText(categoryName);
			bean.setCategoryName(categoryName);
		}else if(requestCode==CITYSREQUEST&&resultCode==RESULT_OK){
				 // Expects at least two "|"-separated parts; for example "A|B" shows "AB".
				 strs = data.getStringExtra("city").split("\\|");
				 textYuanchandi.setText(strs[0]+strs[1]);
				 bean.setPlace(strs[0]+strs[1]);
		}
		// Checked after every result, so adding the sixth photo hides the camera button.
		if (list.size()>=6) {
			camera1.setVisibility(View.GONE);
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read in init's restore branch.
		outState.putSerializable("bean", bean);
		outState.putStringArray("strs", strs);
		outState.putString("id", id);
		outState.putString("photo", photoPath);
		outState.putSerializable("list", list);
	}
	
}
