/*
 * Checks a user's name, ID number and phone before a bank card change, with an SMS code step.
 * Tapping the get-code view validates the form and posts a query. A 200 reply to that query starts
 * a countdown on the view through mhandler. Tapping next validates again, requires a code and asks
 * the server to confirm it. A 200 reply opens BindBankCardActivity with an MD5 check value and the
 * name and ID as extras. The instance that last ran init is kept statically so
 * BindBankCardActivity can remove it from the activity stack after a successful change.
 */
package com.evnolix.neg.activity.pay;

import android.content.Intent;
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
import butterknife.OnClick;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.Encryption;
import com.evnolix.neg.util.StringUtil;
import com.evnolix.neg.util.VerifyIDCardUtils;

/**
 * 更改银行卡
 */
public class ChangeBankCardActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.edit_bank_name)
    EditText editBankName;
    @Bind(R.id.edit_bank_number)
    EditText editBankNumber;
    @Bind(R.id.edit_bank_phone)
    EditText editBankPhone;
    @Bind(R.id.edit_checkCode)
    EditText editCheckCode;
    @Bind(R.id.text_getMsgCode)
    TextView textGetMsgCode;
    @Bind(R.id.button_next)
    Button buttonNext;

    /**
     * Set in init; getIns returns null if no instance has run init yet.
     */
    private static ChangeBankCardActivity activity;

    public static ChangeBankCardActivity getIns() {
        return activity;
    }


    /**
     * Snapshot of the form taken by checkData, plus the code from the last next tap. SMS_CODE_OK
     * uses these stored values rather than the live fields.
     */
    private String name = "", idcard = "", phone = "", code = "";

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.SMS_CODE_OK:

                if (httpResultBean.getResult() == 200) {
                    // The check value is the MD5 of name, idcard, phone and code concatenated in
                    // that order with no separator. BindBankCardActivity sends it back as
                    // checkInfo.
                    String id = Encryption.MD5(name + idcard + phone + code, 32);
                    Intent intent = new Intent(this, BindBankCardActivity.class);
                    intent.putExtra("flag_id", id);
                    intent.putExtra("realName", name);
                    intent.putExtra("id_card", idcard);
                    startActivity(intent);
                } else {
                    showMToast(httpResultBean.getMessage());
                }
                break;
            case MConstants.M_HTTP.MY_BANKCARD_CHECK_IDCARD:
                if (httpResultBean.getResult() == 200) {
                    // Message 100 starts the countdown in mhandler, and only after the server
                    // accepts the query.
                    mhandler.sendEmptyMessage(100);
                } else {
                    showMToast(httpResultBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void clearData() {
        // Removes any pending countdown tick.
        mhandler.removeMessages(100);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_changebankcard);
        ButterKnife.bind(this);
        activity = this;
    }

    @OnClick({R.id.back, R.id.text_getMsgCode, R.id.button_next})
    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.text_getMsgCode:
                if (checkData()) {
                    // The query sends the editBankNumber value as idNumber, which is the same
                    // value checkData validated as an ID card number.
                    String pams = "code=2&idNumber=" + editBankNumber.getText().toString() + "&telephone=" + editBankPhone.getText().toString() + "&realName=" + editBankName.getText().toString();
                    showProgressDialog("");
                    MRequest.getInstance().doPost("https://www.bankpay.example/interface/my_bank_card_change_query.php", pams, MConstants.M_HTTP.MY_BANKCARD_CHECK_IDCARD, this);
                }
                break;
            case R.id.button_next:
                if (checkData()) {
                    // code is stored only after checkData passes, so an invalid form leaves the
                    // previous code in place.
                    code = editCheckCode.getText().toString();
                    if (StringUtil.isStringEmpty(code)) {
                        showMToast("请输入验证码");
                        return;
                    }
                    showProgressDialog("");
                    MRequestUtil.reqSmsCodeOk(this, code, editBankPhone.getText().toString());
                }
                break;
            case R.id.back:
                actZoomOut();
                break;
        }
    }

    /**
     * Reloads name, idcard and phone from the fields on every call, then reports the first failing
     * rule in the order name, ID, phone. An empty name therefore hides any ID or phone problem
     * until it is fixed. Returns true only when all three rules pass.
     */
    private boolean checkData() {
        boolean valid = false;
        name = editBankName.getText().toString();
        idcard = editBankNumber.getText().toString();
        phone = editBankPhone.getText().toString();
        if (StringUtil.isStringEmpty(name)) {
            showMToast("请填写姓名");
        } else if (!VerifyIDCardUtils.isIDCardValidate(idcard)) {
            showMToast("身份证号不正确");
        } else if (StringUtil.isStringEmpty(phone)) {
            showMToast("请输入注册手机号");
        } else {
            valid = true;
        }
        return valid;
    }

    private Handler mhandler = new Handler() {
        int mTime = 60;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // The decrement happens before display, so the first tick shows 59. The 60th
                    // tick reaches 0, replaces the text with the retry label, makes the view
                    // clickable and resets mTime to 60 for the next run.
                    mTime--;
                    textGetMsgCode.setText(String.format(getResources().getString(R.string.reg_hint_3), mTime));
                    textGetMsgCode.setClickable(false);
                    if (mTime == 0) {
                        removeMessages(100);
                        textGetMsgCode.setText("重新获取");
                        textGetMsgCode.setClickable(true);
                        mTime = 60;
                    } else {
                        // The next tick is scheduled 1000 ms later. Since the first tick runs at
                        // once, the retry label appears about 59 seconds after the countdown
                        // starts.
                        sendEmptyMessageDelayed(100, 1000);
                    }
                    break;
            }
        }
    };

}
