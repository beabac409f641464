/*
 * Lets a user submit a price quote for one purchase demand, identified by the "DemandId" extra.
 * The optional "unit" extra sets the price unit label. Pressing submit runs submit(), which checks
 * login, certification and supplier status through UserInfoManager. When a check fails it shows a
 * dialog leading to card binding or supplier registration; otherwise baojiaSubmit() checks the two
 * inputs and sends the quote request. The DEMAND_BAOJIA reply comes back through
 * baseHandleMessage, which either opens the success page or shows the server message.
 */
package com.evnolix.neg.activity.caigou;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.gongying.GongYingRegistActivity;
import com.evnolix.neg.activity.pay.BindBankCardActivity;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.CurrencyDialog;
import com.evnolix.neg.widget.autofit.AutofitTextView;

/**
 * 采购报价页面
 */
public class CaigouBaojiaActivity extends BaseActivity {


    private ImageView back;
    AutofitTextView title;
    TextView text_unit;
    /**
     * Unit name from the "unit" extra. When the extra is absent this stays null and text_unit
     * keeps its layout text.
     */
    String unit;

    @Override
    public void baseHandleMessage(HttpResultBean result) {
        // Only the quote reply is handled here; replies for other request types fall through to
        // default and are ignored.
        switch (result.getReqType()) {
            case MConstants.M_HTTP.DEMAND_BAOJIA:
                // A result of 200 counts as success. Any other code shows the server's message and
                // keeps the form open so the user can retry.
                if (result.getResult() == 200) {
                    toNextActivity(this, CaigouBaojiaSuccessActivity.class);
                    // Finishing after opening the success page means going back from there skips
                    // this filled-in form.
                    finish();
                } else {
                    showMToast(result.getMessage());
                }

                break;


            default:
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_caigou_baojia);

        title = (AutofitTextView) findViewById(R.id.public_title);
        title.setText("立即报价");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        text_unit = (TextView) findViewById(R.id.text_unit);

        findViewById(R.id.baojia_btn_tijiao).setOnClickListener(this);
        // Stored in the field declared further down. If the extra is missing it stays null and is
        // still passed to the request unchanged.
        DemandId = getIntent().getStringExtra("DemandId");
        unit=getIntent().getStringExtra("unit");
        // The unit is appended after the currency prefix, so the unit "kg" shows as "元/kg".
        if (unit!=null){
            text_unit.setText("元/"+unit);
        }
    }

    String DemandId;

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                actZoomOut();
                break;
            case R.id.baojia_btn_tijiao:
                submit();
                break;

            default:
                break;
        }
    }

    /**
     * Reads both inputs at call time. Only an empty string is rejected, so input of only spaces
     * passes. The price is checked before the validity period, so at most one toast appears.
     */
    private void baojiaSubmit() {
        String baojia = ((EditText)findViewById(R.id.edit_baojia)).getText().toString();
        String youxiaoqi = ((EditText)findViewById(R.id.edit_baojiayouxiaoqi)).getText().toString();

        if (baojia.equals("")){
            showMToast("请填写报价信息");
        }else if (youxiaoqi.equals("")){
            showMToast("请填写报价有效期");
        }
        else {
            showProgressDialog("加载中...");
            MRequestUtil.reqCaigouBaoJia(this, DemandId, baojia, youxiaoqi);
        }

    }

    /**
     * One field serves both dialogs because each listener dismisses the dialog through this field.
     * It must point at the dialog currently shown.
     */
    CurrencyDialog dia;


    /**
     * When login(this) returns false this method does nothing more. When certification fails, the
     * supplier check is skipped and the card-binding dialog is shown instead.
     */
    private void submit() {

        if (UserInfoManager.getIns().login(this)){
            if (UserInfoManager.getIns().isCertification(this)){
                if (!UserInfoManager.getIns().isSupplier(this)){
                    // The null argument gives the second button no listener of its own. The first
                    // button opens supplier registration and dismisses the dialog without quoting.
                    dia = new CurrencyDialog(this,"您还不是供应商，不能进行报价，是否成为供应商？","成为供应商",null,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toNextActivity(CaigouBaojiaActivity.this, GongYingRegistActivity.class);

                            dia.dismiss();

                        }
                    });
                    // Not cancelable, so back or an outside touch cannot close the dialog; only
                    // its buttons can.
                    dia.setCancelable(false);
                    dia.show();
                }else {
                    baojiaSubmit();
                }

            }else {
                // Shown when isCertification returns false. The button opens card binding, and the
                // quote is not sent.
                dia = new CurrencyDialog(this,"尚未绑卡，去绑卡？","确定",null,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toNextActivity(CaigouBaojiaActivity.this, BindBankCardActivity.class);

                        dia.dismiss();

                    }
                });
                dia.setCancelable(false);
                dia.show();

            }
        }
    }


    /**
     * No cached data to reset on this page.
     */
    @Override
    public void clearData() {

    }
}
