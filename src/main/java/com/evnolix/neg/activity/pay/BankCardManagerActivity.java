/*
 * Shows the user's bound bank card and links to card-related screens. Each time the screen resumes
 * it posts a card query, and baseHandleMessage parses the reply into a BankInfoBean that
 * setBankInfo writes into the views bound in init. click routes taps by view id. Some taps open
 * other activities or a web page, and one posts a card-change check whose success opens
 * ChangeBankCardActivity. The phone number opens a dialog that places a call.
 */
package com.evnolix.neg.activity.pay;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.MainActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.activity.pay.payBean.BankInfoBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.util.CurrencyDialog;
import com.evnolix.neg.view.ListViewForScrollView;

import java.util.List;

public class BankCardManagerActivity extends BaseActivity {

    @Bind(R.id.img_bank_ico) ImageView imgBankIco;
    @Bind(R.id.text_bank_name) TextView textBankName;
    @Bind(R.id.text_bank_number) TextView textBankNumber;
    @Bind(R.id.text_edu) TextView textEdu;
    @Bind(R.id.text_huanka) TextView textHuanka;
    @Bind(R.id.text_ruheChange) TextView textRuheChange;
    @Bind(R.id.text_firmPhone) TextView textFirmPhone;
    @Bind(R.id.back)ImageView back;
    @Bind(R.id.list_bank) ListViewForScrollView listBank;
    @Bind(R.id.text_addBank) TextView textAddBank;
    @Bind(R.id.text_xiane) TextView textXiane;
    /**
     * Kept as a field so the call button's listener, which is created inside click, can dismiss
     * its own dialog; each tap on the phone number replaces it.
     */
    private CurrencyDialog dia;
    private List<BankInfoBean> list;
    public final static int RESULT_OK = -1;
    @Override
    public void clearData() {
    }

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        // Each case matches the request code passed to doPost, so MY_BANKCARD is the card query from
        // onResume and CHECK_CHANGE_BANK is the card-change check from the "huanka" click.
        switch (httpResultBean.getReqType()){
            case MConstants.M_HTTP.MY_BANKCARD:
                if (httpResultBean.getResult() == 200){
                    try {
                        // Any parse failure, or any exception thrown inside setBankInfo, is caught
                        // here and only printed, and the views keep their previous content.
                        BankInfoBean bean = JSONObject.parseObject(httpResultBean.getBody(),BankInfoBean.class);
                        setBankInfo(bean);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    // Any result other than 200 shows the server's message and leaves the card
                    // views unchanged.
                    showMToast(httpResultBean.getMessage());
                }
                break;
            case MConstants.M_HTTP.CHECK_CHANGE_BANK:
                if (httpResultBean.getResult() == 200){
                    // Only a 200 reply to the change check opens ChangeBankCardActivity; for any
                    // other result the server's message is shown instead.
                    toNextActivity(this,ChangeBankCardActivity.class);
                }else {
                    showMToast(httpResultBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_bankmanager);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        textAddBank.setOnClickListener(this);
        textXiane.setOnClickListener(this);
        // MainActivity.firmPhone is read statically. When it is null or empty, textFirmPhone keeps
        // the layout's own text, and that text is what the click handler later dials.
        if(MainActivity.firmPhone!=null && !MainActivity.firmPhone.equals("")){
        	textFirmPhone.setText(MainActivity.firmPhone);
        }
    }

    @Override
    public void onResume() {
        // The query runs on every resume, not only once, so returning from ChangeBankCardActivity
        // or BindBankCardActivity reloads the card shown here.
        showProgressDialog("加载中...");
        MRequest.getInstance().doPost("https://www.cardpay.example/interface/my_bank_card.php","",MConstants.M_HTTP.MY_BANKCARD,this);
        super.onResume();
    }

    private void setBankInfo(BankInfoBean bean){
        imgBankIco.setScaleType(ImageView.ScaleType.FIT_XY);
        // The logo address is built from the card id, so each card id needs a matching image on
        // the server; the FIT_XY set above stretches the image to fill the view.
        Glide.with(this).load("http://www.cardpay.example/upload/images/bankIco/logo_"+bean.getCardId()+".png").into(imgBankIco);
        textBankName.setText(bean.getBankName());
        String s = bean.getBankNumber();
        try {
            // The number is masked to its first four and last three characters, so
            // "6222021234567890123" gives "6222" and "123" as the format arguments. A number
            // shorter than four characters throws StringIndexOutOfBoundsException. This catch does
            // not handle it, but the caller's catch in baseHandleMessage does.
            textBankNumber.setText(getResources().getString(R.string.pay_bankcard_number,s.subSequence(0,4),s.substring(s.length()-3)));
            textEdu.setText(getResources().getString(R.string.pay_bank_edu,bean.getSignPay(),bean.getDayPay()));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only these three views are bound to click by annotation. back, text_addBank and text_xiane
     * are wired through setOnClickListener(this) in init instead.
     */
    @OnClick({R.id.text_huanka,R.id.text_ruheChange,R.id.text_firmPhone})
    @Override
    public void click(View view) {
        switch (view.getId()){
            case R.id.back:
                actZoomOut();
                break;
            case R.id.text_xiane:
                toNextActivity(this,BankListActivity.class);
                break;
            case R.id.text_addBank:
                toNextActivity(this,BindBankCardActivity.class);
                break;
            case R.id.text_huanka:
                showProgressDialog("");
                // The request code CHECK_CHANGE_BANK routes the reply to the second case of
                // baseHandleMessage; the body "code=1" is sent as given.
                MRequest.getInstance().doPost("https://www.cardpay.example/interface/my_bank_card_change_query.php","code=1",MConstants.M_HTTP.CHECK_CHANGE_BANK,this);
                break;
            case R.id.text_ruheChange:
                UIHelper.gotoCommonWebActivity(this,"https://www.cardpay.example/html5/agreement/bankChangeSee.html");
                break;
            case R.id.text_firmPhone:
            	// Spaces and dashes are stripped only from the dial string, so "400-123 4567"
            	// becomes "4001234567", while the dialog title shows the text as displayed.
            	final String pho = textFirmPhone.getText().toString().replace(" ","").replace("-","");
            	if(pho!=null && !pho.equals("")){
	                dia = new CurrencyDialog(this, "电话："+textFirmPhone.getText().toString(), "拨打", null,new View.OnClickListener(){
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + pho));
									// Without the CALL_PHONE permission the listener returns
									// before starting the call, and the dialog stays open; no
									// permission request is made here.
									if(ActivityCompat.checkSelfPermission(BankCardManagerActivity.this, Manifest.permission.CALL_PHONE)!=PackageManager.PERMISSION_GRANTED){
										return ;
									}
						        	startActivity(intent);
						        	dia.dismiss();
						}
	                });
	                dia.show();
            	}
                break;
        }
    }
}
