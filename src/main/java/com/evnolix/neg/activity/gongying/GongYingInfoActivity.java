/*
 * Shows one supplier's shop. It reads a GongYingBean from the launching Intent, requests the shop
 * details for that supplier's user id, and fills the header, photo strip and goods list when the
 * GONGYING_INFO response reaches baseHandleMessage. The response replaces both the supplier bean
 * and the goods list. The adapter and click then share that one goods list, so the pay button
 * reads counts from the same objects the adapter shows. The contact button offers to dial the
 * supplier, and the pay button forwards the supplier and goods to GongYingPayActivity.
 */
package com.evnolix.neg.activity.gongying;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.adapter.GongYingInfoAdapter;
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

public class GongYingInfoActivity extends BaseActivity {

    private TextView userName;
    private LinearLayout id_gallery;
    private TextView shop_name;
    private TextView text_status;

    private TextView adress;
    private Button btnContact;
    private Button btnPay;
    private TextView category;
    private ListViewForScrollView listView;
    private GongYingInfoAdapter adapter;

    private ScrollView scrol;
    /**
     * Starts empty in init so the adapter has a list before any response arrives; replaced by the
     * server's product list on success and read by the pay button.
     */
    private ArrayList<GongYingInfoGoodsBean> list;
    /**
     * Set from the Intent extra in init, then overwritten with the supplier from the details
     * response; setInfo and both buttons read it.
     */
    private GongYingBean bean;
    private TextView title;
    private ImageView back;

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()) {

            // A result of 200 parses the body into a GongYingInfoBean, and any other result shows
            // the server's message. An exception from parsing or from setInfo is caught and
            // becomes a generic failure toast.
            case MConstants.M_HTTP.GONGYING_INFO: {
                try {
                    if (httpResultBean.getResult() == 200) {
                        GongYingInfoBean info = GsonUtil.getGson().fromJson(httpResultBean.getBody(), GongYingInfoBean.class);
                        ArrayList<GongYingInfoGoodsBean> goods = info.getProducts();
                        // The field and the adapter end up holding the same list object, so the
                        // counts checked in click come from the items the adapter displays.
                        list = goods;
                        bean = info.getSupplier();
                        setInfo();
                        adapter.setList(goods);
                        adapter.notifyDataSetChanged();
                    } else {
                        showMToast(httpResultBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMToast("获取店铺详情失败");
                }
            }
            break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gongying_info);
        // initView must run first because it assigns scrol, which is configured below, and
        // registers the button listeners.
        initView();
        list = new ArrayList<>();
        adapter = new GongYingInfoAdapter(this, list);
        listView = (ListViewForScrollView) findViewById(R.id.gongying_categpry_list);
        listView.setAdapter(adapter);

        // The ScrollView is made focusable and takes focus before its descendants, so the scroll
        // container itself is focused rather than a child.
        scrol.setFillViewport(true);
        scrol.setFocusableInTouchMode(true);
        scrol.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        Intent intent = getIntent();
        bean = (GongYingBean) intent.getSerializableExtra("data");
        // Without a supplier there is no user id to request, so the screen closes after a toast.
        if (bean == null) {
            showMToast("获取店铺详情失败");
            finish();
        } else {
            MRequestUtil.reqGongyingInfo(this, bean.getUserId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.public_title);
        title.setText("商铺详情");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actZoomOut();
            }
        });

        id_gallery = (LinearLayout) findViewById(R.id.id_gallery);

        shop_name = (TextView) findViewById(R.id.shop_name);
        text_status = (TextView) findViewById(R.id.text_status);
        userName = (TextView) findViewById(R.id.id_shop_owner);
        adress = (TextView) findViewById(R.id.id_shop_addr);
        category = (TextView) findViewById(R.id.id_shop_sell);
        btnContact = (Button) findViewById(R.id.id_contact_btn);
        btnContact.setOnClickListener(this);
        btnPay = (Button) findViewById(R.id.id_pay_btn);
        btnPay.setOnClickListener(this);

        scrol = (ScrollView) findViewById(R.id.supply_detail_scroll);
    }

    @Override
    public void clearData() {

    }

    public void setInfo() {

        // split takes a regex, so the bar is escaped; a value "a.jpg|b.jpg" yields two thumbnails
        // added in order.
        String[] pictureUrls = bean.getPictures().split("\\|");
        ArrayList<String> imgList = new ArrayList<String>();
        for (int i = 0; i < pictureUrls.length; i++) {
            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setOnClickListener(new MListener(imgList, i));
            PhotoUtil.setImage(pictureUrls[i], this, img);
            id_gallery.addView(img);
            // Layout params exist only after addView, so the padding_70 size and the 15 px right
            // margin are set after the view is added; the cast holds because the parent is a
            // LinearLayout.
            img.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.padding_70);
            img.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.padding_70);
            ((LinearLayout.LayoutParams)img.getLayoutParams()).setMargins(0, 0, 15, 0);
            imgList.add(pictureUrls[i]);
        }
        shop_name.setText(bean.getSupplierName());
        userName.setText(bean.getRealName());
        // The status label is shown only when companyChecked is exactly "1".
        if (bean.getCompanyChecked().equals("1")) {
            text_status.setVisibility(View.VISIBLE);
        } else {
            text_status.setVisibility(View.GONE);
        }
        // The address parts are joined with no separator between them.
        adress.setText(bean.getSupplierProvince() + bean.getSupplierCity() + bean.getSupplierDistrict() + bean.getSupplierAddress());
        category.setText("经营：" + bean.getBusinessScope());
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
        case R.id.id_contact_btn: {
            // Spaces and hyphens are removed for the tel: URI, so "010-1234 5678" becomes
            // "01012345678", while the dialog text still shows the number as stored.
            final String phone = bean.getTelephone() == null ? null : bean.getTelephone().replace(" ", "").replace("-", "");
            if (phone != null && !phone.equals("")) {
                dia = new CurrencyDialog(this, "电话：" + bean.getTelephone(), "拨打", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                        // Without the CALL_PHONE grant the click returns without dialing, and the
                        // dialog stays open.
                        if (ActivityCompat.checkSelfPermission(GongYingInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                        dia.dismiss();
                    }
                });
                dia.show();
            }
        }
        break;
        case R.id.id_pay_btn: {
            // Buying from one's own shop is refused by comparing the logged-in user's id with the
            // supplier's user id.
            if(UserInfoManager.getIns().getUserInfo().getUserId().equals(bean.getUserId())){
                showMToast("不能购买自己的商品");
            }else {
                boolean anySelected = false;
                // At least one item needs a count above zero. The whole list, zero counts
                // included, is sent on, and GongYingPayActivity keeps only the positive counts.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCount() > 0) {
                        anySelected = true;
                        break;
                    }
                }
                if (!anySelected) {
                    showMToast("请选择要购买的商品");
                } else {
                    Intent intent = new Intent(this, GongYingPayActivity.class);
                    intent.putExtra("data", bean);
                    intent.putExtra("list", list);
                    startActivity(intent);
                }
            }
        }
        break;
        }
    }

    /**
     * Kept as a field so the dial listener created inside click can dismiss the dialog it belongs
     * to.
     */
    CurrencyDialog dia;
}
