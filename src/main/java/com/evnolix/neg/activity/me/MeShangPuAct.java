/*
 * Shows the signed-in supplier's shop: its name, owner, region, business scope, a strip of
 * pictures and a list of goods, with entry points to edit the shop and to publish goods. init
 * binds the views, and if the user is not certified or not a supplier it shows a blocking dialog
 * that finishes the activity. onResume repeats the same two checks and only then requests
 * MY_SHOPS. baseHandleMessage parses that response into the list and bean fields, setInfo fills
 * the header from bean, and the adapter receives the goods. A failed goods deletion triggers a
 * reload of the shop.
 */
package com.evnolix.neg.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.gongying.GongYingFabuActivity;
import com.evnolix.neg.activity.gongying.GongYingRegistActivity;
import com.evnolix.neg.activity.pay.BindBankCardActivity;
import com.evnolix.neg.adapter.MeShangPuAdapter;
import com.evnolix.neg.bean.GongYingBean;
import com.evnolix.neg.bean.GongYingInfoBean;
import com.evnolix.neg.bean.GongYingInfoGoodsBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.CurrencyDialog;
import com.evnolix.neg.util.GsonUtil;
import com.evnolix.neg.util.PhotoUtil;
import com.evnolix.neg.view.ListViewForScrollView;

import java.util.ArrayList;

/**
 * 店铺
 */
public class MeShangPuAct extends BaseActivity {

	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.me_shop_name)
	TextView meShopName;

	@Bind(R.id.text_status)
	TextView text_status;

	@Bind(R.id.me_text_edit)
	TextView meTextEdit;
	@Bind(R.id.id_scrol)
	ScrollView scrol;
	@Bind(R.id.id_gallery)
	LinearLayout idGallery;
	@Bind(R.id.me_shop_owner)
	TextView meShopUser;

	@Bind(R.id.me_text_city)
	TextView meTextCity;
	@Bind(R.id.me_shop_sell)
	TextView meShopSell;

	@Bind(R.id.mu_shops_list)
	ListViewForScrollView listView;

	@Bind(R.id.btn_fabu)
	Button btnFabu;

	/**
	 * Created empty in initComp; its list is replaced on each successful MY_SHOPS response.
	 */
	private MeShangPuAdapter adapter;

	/**
	 * Goods from the latest MY_SHOPS response; the adapter is handed the same list.
	 */
	private ArrayList<GongYingInfoGoodsBean> list;

	/**
	 * Supplier details from the latest MY_SHOPS response, read by setInfo and passed to the edit
	 * screen.
	 */
	private GongYingBean bean;

	@Override
	public void onFinishRequest(int httpType) {
		super.onFinishRequest(httpType);
	}

	/**
	 * Responses arrive here by request type: MY_SHOPS loads the shop and its goods, and ME_GOODS_DEL reports a
	 * goods deletion.
	 */
	@Override
	public void baseHandleMessage(HttpResultBean httpResultBean) {
		switch (httpResultBean.getReqType()) {

		case MConstants.M_HTTP.MY_SHOPS:// 我的商家信息
			try {
				// Only a 200 result updates the screen. Any exception inside the try, such as a
				// body that does not match GongYingInfoBean, is printed and the earlier data stays
				// on screen.
				if (httpResultBean.getResult() == 200) {
					GongYingInfoBean info = GsonUtil.getGson().fromJson(
							httpResultBean.getBody(), GongYingInfoBean.class);
					ArrayList<GongYingInfoGoodsBean> goods = info.getProducts();
					list = goods;
					bean = info.getSupplier();
					// setInfo must run after bean is assigned, because it reads every header value
					// from bean.
					setInfo();
					adapter.setList(goods);
					adapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case MConstants.M_HTTP.ME_GOODS_DEL:// 删除商品
			if (httpResultBean.getResult() == 200) {
				showMToast("删除成功");
			} else {
				// On failure the shop is requested again so the goods list matches the server, and
				// the server's message is shown.
				MRequestUtil.reqMyShops(this);
				showMToast(httpResultBean.getMessage());
			}
			break;
		}
	}

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.me_shangpu_layout);
		ButterKnife.bind(this);
		initComp();

		// Certification is checked first, and the supplier check runs only for certified users, so
		// at most one dialog appears. Either button finishes this activity; the second button
		// first opens the bank-card or the supplier registration screen.
		if (!UserInfoManager.getIns().isCertification(this)) {
			cerDia = new CurrencyDialog(MeShangPuAct.this,
					R.string.nobind_bankcard, "确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							cerDia.dismiss();
							finish();
						}
					}, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							toNextActivity(MeShangPuAct.this,
									BindBankCardActivity.class);
							cerDia.dismiss();
							finish();
						}
					});
			// Not cancelable, so back or an outside tap cannot dismiss it and leave the user on a
			// shop that onResume never loads.
			cerDia.setCancelable(false);
			cerDia.show();
		} else {
			if (!UserInfoManager.getIns().isSupplier(this)) {
				supDia = new CurrencyDialog(MeShangPuAct.this, "尚未成为供应商，去注册？",
						"确定", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								supDia.dismiss();
								finish();
							}
						}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								toNextActivity(MeShangPuAct.this,
										GongYingRegistActivity.class);
								supDia.dismiss();
								finish();
							}
						});
				supDia.setCancelable(false);
				supDia.show();
			}
		}
	}

	/**
	 * Kept as fields so that the anonymous listeners can dismiss the dialog they belong to.
	 */
	CurrencyDialog cerDia;

	CurrencyDialog supDia;

	private void setInfo() {
		meShopName.setText(bean.getSupplierName());
		meShopUser.setText(bean.getRealName());
		// The verification label shows only when companyChecked is exactly "1"; any other string
		// hides it.
		if (bean.getCompanyChecked().equals("1")) {
			text_status.setVisibility(View.VISIBLE);
		} else {
			text_status.setVisibility(View.GONE);
		}
		meTextCity.setText(bean.getSupplierProvince() + "  "
				+ bean.getSupplierCity());
		meShopSell.setText("经营：" + bean.getBusinessScope());
		// Removes earlier thumbnails so that a reload after onResume does not append duplicates.
		idGallery.removeAllViews();
		// Picture URLs are joined by '|', which is escaped because split takes a regex; for
		// example "a.jpg|b.jpg" gives two thumbnails.
		String[] pictureUrls = bean.getPictures().split("\\|");
		ArrayList<String> imgList = new ArrayList<>();
		for (int i = 0; i < pictureUrls.length; i++) {
			ImageView img = new ImageView(this);
			// Each listener gets the shared imgList plus its own index. The loop fills the list as
			// it goes, so the list holds every URL by the time the loop ends, which is before any
			// tap can arrive.
			img.setOnClickListener(new MListener(imgList, i));
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			PhotoUtil.setImage(pictureUrls[i], this, img);
			idGallery.addView(img);
			// Layout params exist only after addView, so size and margins are set after adding.
			// Each image becomes a padding_70 square with a 15-pixel right margin.
			img.getLayoutParams().height = getResources()
					.getDimensionPixelSize(R.dimen.padding_70);
			img.getLayoutParams().width = getResources()
					.getDimensionPixelSize(R.dimen.padding_70);
			((LinearLayout.LayoutParams) img.getLayoutParams()).setMargins(0, 0, 15, 0);
			imgList.add(pictureUrls[i]);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads only for a certified supplier, so users stopped by the dialogs in init trigger no
		// request.
		if (UserInfoManager.getIns().isCertification(this)) {
			if (UserInfoManager.getIns().isSupplier(this)) {
				showProgressDialog("加载中...");
				MRequestUtil.reqMyShops(this);
			}
		}
	}

	private void initComp() {
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		meTextEdit.setOnClickListener(this);
		btnFabu.setOnClickListener(this);
		listView = (ListViewForScrollView) findViewById(R.id.mu_shops_list);
		adapter = new MeShangPuAdapter(this);
		listView.setAdapter(adapter);
		// With the ScrollView taking focus before its descendants, the embedded list does not
		// receive the initial focus.
		scrol.setFocusableInTouchMode(true);
		scrol.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
		case R.id.back:
			actZoomOut();
			break;
		case R.id.btn_fabu:
			Intent fabuIntent = new Intent(this, GongYingFabuActivity.class);
			fabuIntent.putExtra("flag", 1);
			startActivity(fabuIntent);
			break;
		case R.id.me_text_edit:
			Intent intent = new Intent(this, MeEditShangPuActivity.class);
			// bean stays null until a MY_SHOPS response succeeds, so editing before the load finishes
			// sends null.
			intent.putExtra("data", bean);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void clearData() {

	}

}
