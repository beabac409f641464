/*
 * Builds a purchase order from the supplier and goods list passed in by GongYingInfoActivity. init
 * shows the seller, and setData totals the goods whose count is above zero into the cart text and
 * the amount field. The buyer picks a delivery address in AdressManagerActivity, and its result
 * fills bean. submit then sends the order with the cart text, note and amount. A successful
 * CREATE_GOODS response opens PayTypeActivity with the returned order id. The money field carries
 * the amount from submit to that handler, so submit must run first.
 */
package com.evnolix.neg.activity.gongying;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.ListManager.AdressManagerActivity;
import com.evnolix.neg.activity.pay.PayTypeActivity;
import com.evnolix.neg.bean.AdressBean;
import com.evnolix.neg.bean.GongYingBean;
import com.evnolix.neg.bean.GongYingInfoGoodsBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.StringUtil;

import java.util.ArrayList;

public class GongYingPayActivity extends BaseActivity {

    @Bind(R.id.public_title)
    TextView publicTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.id_seller_name)
    TextView SellerName;
    @Bind(R.id.id_seller_id)
    TextView SellerIdcard;
    @Bind(R.id.text_buycar)
    TextView buycar;
    @Bind(R.id.id_buyer_info)
    EditText BuyerInfo;
    @Bind(R.id.id_pay_money_edit)
    TextView PayMoneyEdit;
    @Bind(R.id.id_btn_confirm_pay)
    Button BtnConfirmPay;
    @Bind(R.id.text_adress)
    TextView textAdress;

    /**
     * Request code that onActivityResult matches to recognise the result coming back from the
     * address picker.
     */
    private final int AdressRequest = 1;
    /**
     * The chosen delivery address; it stays null until the picker returns one, and submit will not
     * send an order without it.
     */
    private AdressBean bean;
    GongYingBean gongYingBean;

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()) {
            // A result of 200 reads orderId from the body with fastjson. If money is non-empty,
            // the order id, amount, type 1 and supplier's user id go to PayTypeActivity and this
            // screen finishes. A result of 422 shows the own-shop toast, and other results do
            // nothing here. A body that fails to parse is caught and shown as a system-error
            // toast.
            case MConstants.M_HTTP.CREATE_GOODS:
                if (httpResultBean.getResult() == 200) {
                    try {
                        String json = httpResultBean.getBody();
                        JSONObject object = (JSONObject) JSONObject.parse(json);
                        String orderId = object.getString("orderId");
                        if (!money.equals("")) {
                            Intent intent = new Intent(this, PayTypeActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("money", money);
                            intent.putExtra("userId", gongYingBean.getUserId());
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        showMToast("系统异常，请联系客服！");
                        e.printStackTrace();
                    }
                } else if (httpResultBean.getResult() == 422) {
                    showMToast("不能购买自己店铺的商品");
                }
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gongying_pay);
        // ButterKnife.bind must come before any use of the @Bind fields, including the listener
        // setup in initView below.
        ButterKnife.bind(this);
        publicTitle.setText("付款详情");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actZoomOut();
            }
        });
        initView();

        Intent intent = getIntent();
        gongYingBean = (GongYingBean) intent.getSerializableExtra("data");

        if (gongYingBean == null) {
            showMToast("获取信息失败");
            finish();
        } else {
            SellerName.setText("姓名：" + gongYingBean.getRealName());
            SellerIdcard.setText("联系方式：" + gongYingBean.getTelephone());

            // When no list extra is present, setData is skipped, and the cart text and amount keep
            // whatever the layout gives them.
            ArrayList<GongYingInfoGoodsBean> list = (ArrayList<GongYingInfoGoodsBean>) intent.getSerializableExtra("list");
            if (list != null) {
                setData(list);
            }
        }
    }

    /**
     * Only goods with a positive count add a line. For price 2.5 and count 4 the line reads "name
     * 2.5 * 4 = " followed by getTwoPoint(10.0). total sums those per-line getTwoPoint values
     * rather than the raw products, and a blank line comes before the total.
     */
    private void setData(ArrayList<GongYingInfoGoodsBean> list) {
        StringBuilder sb = new StringBuilder("");
        float total = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCount() > 0) {
                float amount = list.get(i).getPrice() * list.get(i).getCount();
                float rounded = StringUtil.getTwoPoint(amount);
                total += rounded;
                sb.append(list.get(i).getCategoryName() + "  " + list.get(i).getPrice() + " * " + list.get(i).getCount() + " = " + rounded + "\r\n");
            }
        }
        sb.append("\r\n共计:" + StringUtil.getTwoPoint(total));
        buycar.setText(sb.toString());
        // This amount text is what submit later reads and sends as money.
        PayMoneyEdit.setText("" + StringUtil.getTwoPoint(total));
    }

    @Override
    public void clearData() {

    }

    private void initView() {
        textAdress.setOnClickListener(this);
        BtnConfirmPay.setOnClickListener(this);
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.text_adress:
                Intent intent = new Intent(this, AdressManagerActivity.class);
                startActivityForResult(intent, AdressRequest);
                break;
            case R.id.id_btn_confirm_pay:
                submit();
                break;
        }
    }

    /**
     * Written by submit and read by baseHandleMessage when the order response arrives; empty until
     * the first submit.
     */
    String money = "";

    private void submit() {
        String adress = textAdress.getText().toString();
        money = PayMoneyEdit.getText().toString();
        // Both checks must pass: the label must have text, and an AdressBean must have been
        // picked, because the label text alone does not set bean.
        if (adress.equals("")) {
            showMToast("请选择收货地址");
            textAdress.requestFocus();
        } else if (bean == null) {
            showMToast("请选择收货地址");
            textAdress.requestFocus();
        } else {
            String userid = UserInfoManager.getIns().getUserInfo().getUserId();
            showProgressDialog("提交中...");
            // Sends the buyer's id, the supplier's user id, the picked name, phone and address
            // parts, the amount, the cart text as displayed and the buyer's note.
            MRequestUtil.reqPayGoods(this, userid, gongYingBean.getUserId(), bean.getName(), bean.getTel(), money,
                    bean.getProvince(), bean.getMarket(), bean.getDistinguish(), bean.getStreet(),
                    buycar.getText().toString(), BuyerInfo.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // bean is replaced only when the result answers the address request with
        // AdressManagerActivity.AdressResponse and non-null data. The label then shows the name
        // and phone, a line break, and the joined address parts.
        if (requestCode == AdressRequest) {
            if (resultCode == AdressManagerActivity.AdressResponse) {
                if (data != null) {
                    bean = (AdressBean) data.getSerializableExtra("data");
                    textAdress.setText(bean.getName() + "   " + bean.getTel() + "   \r\n" + bean.getProvince() + bean.getMarket() + bean.getDistinguish() + bean.getStreet());
                }
            }
        }
    }

}
