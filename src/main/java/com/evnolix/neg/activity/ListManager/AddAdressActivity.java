/*
 * Form screen that creates or edits a delivery address. init picks the mode from the "flag" extra:
 * true or absent means add, and false means edit with an AdressBean under "data", whose values
 * prefill the fields. Tapping the region field opens CitysActivity, and its "|"-separated result
 * is stored in strs. save validates the inputs, serializes a new AdressBean to JSON and sends an
 * add or update request. baseHandleMessage closes the screen once the matching response reports
 * 200.
 */
package com.evnolix.neg.activity.ListManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.AdressBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.GsonUtil;
import com.evnolix.neg.util.MatchesUtil;

public class AddAdressActivity extends BaseActivity {

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {

        // Only a 200 result closes the screen; any other result for either request leaves the form
        // open with no message.
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.ADRESS_ADD:// 新增
                if(httpResultBean.getResult() == 200){
                    showMToast("新增成功");
                    finish();
                }
                break;
            case MConstants.M_HTTP.ADRESS_UPDATE:// 修改
                if(httpResultBean.getResult() == 200){
                    showMToast("修改成功");
                    finish();
                }
                break;
        }
    }
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.public_title)
    TextView title;
    @Bind(R.id.id_buyer_name)
    EditText idBuyerName;
    @Bind(R.id.id_buyer_phone)
    EditText idBuyerPhone;
    @Bind(R.id.id_buyer_addr)
    TextView idBuyerAddr;
    @Bind(R.id.id_buyer_addr_detail)
    EditText idBuyerAddrDetail;
    @Bind(R.id.btn_save)
    Button btnSave;
    /**
     * True means add mode; init overwrites it from the intent.
     */
    private boolean flag = true;
    private final int CITY_REQUEST = 102;
    /**
     * Holds province, city and district as separate parts. The region TextView only shows their
     * concatenation, so save sends these parts rather than the displayed text.
     */
    private String[] strs = new String[3];
    AdressBean ade;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_adress_add);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        idBuyerAddr.setOnClickListener(this);

        Intent intent = getIntent();
        if(intent!=null){
            flag = intent.getBooleanExtra("flag",true);
        }

        if(flag){
            title.setText("新增收货地址");
        }else{
            title.setText("修改收货地址");
            ade = (AdressBean) intent.getSerializableExtra("data");
            if(ade!=null) {
                idBuyerName.setText(ade.getName());
                // Concatenating with "" turns the phone value into a string whatever type getTel
                // returns.
                idBuyerPhone.setText(""+ade.getTel());
                idBuyerAddr.setText(ade.getProvince() + ade.getMarket() + ade.getDistinguish());
                idBuyerAddrDetail.setText(ade.getStreet());
                // Seeds strs so that an edit which never reopens the region picker still sends the
                // stored region.
                strs[0] = ade.getProvince();
                strs[1] = ade.getMarket();
                strs[2] = ade.getDistinguish();
            }
        }
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:// 后退
                actZoomOut();
                break;
            // 选择省市区
            case R.id.id_buyer_addr:
                Intent intent = new Intent(this, CitysActivity.class);
                startActivityForResult(intent,CITY_REQUEST);
                break;
            case R.id.btn_save://保存
                save();
                break;

        }
    }

    /**
     * The checks run in order and stop at the first failure, which is shown as a toast and focused
     * where a text field exists; the region field only gets a toast. Example: an empty name
     * together with an invalid phone shows only the name message.
     */
    private void save() {
        String name = idBuyerName.getText().toString();
        String phone = idBuyerPhone.getText().toString();
        String city = idBuyerAddr.getText().toString();
        String adressInfo = idBuyerAddrDetail.getText().toString();
        String uid = UserInfoManager.getIns().getUserInfo().getUserId();
        if (name.equals("")) {
            showMToast("请填写收货人姓名");
            idBuyerName.requestFocus();
        } else if (!MatchesUtil.checkPhone(phone)) {
            showMToast("请填写正确的电话号码");
            idBuyerPhone.requestFocus();
        } else if (city.equals("")) {
            showMToast("请选择收货地址");
        } else if (adressInfo.equals("")) {
            showMToast("请填写具体收货地址");
            idBuyerAddrDetail.requestFocus();
        } else {
            // The second argument is null; for edits the address id is passed separately to the
            // update request instead.
            AdressBean be = new AdressBean(uid, null, name, phone,strs[0],strs[1],strs[2],adressInfo);

            String json = GsonUtil.getGson().toJson(be);

            if(flag){
                MRequestUtil.reqAdressAdd(this, json);
            }else if(ade != null){
                MRequestUtil.reqAdressUpdate(this, json, ade.getId());
            }

        }
    }

    @Override
    public void clearData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == CITY_REQUEST){
            if(resultCode == Activity.RESULT_OK){
                if(data!=null){
                    String result = data.getStringExtra("city");
                    // split takes a regex, so the pipe must be escaped. Example: "A|B|C" yields
                    // {"A","B","C"}, which is stored as strs and shown as "ABC". An empty middle
                    // part, which CitysActivity produces for single-city provinces, stays in place
                    // as "".
                    String[] cs = result.split("\\|");
                    strs = cs;
                    idBuyerAddr.setText(cs[0]+cs[1]+cs[2]);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
