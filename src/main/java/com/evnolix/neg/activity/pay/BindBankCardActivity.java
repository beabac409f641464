/*
 * Collects the details needed to bind a bank card, validates them, sends one of two requests and
 * reacts to the server reply. Without a flag_id extra it posts a bind request. A successful bind
 * triggers a user-info reload, and that reply stores the parsed user and closes the screen. With
 * flag_id, set by ChangeBankCardActivity after its SMS check, it posts a change request using the
 * name and ID number passed as extras. On success it closes itself and removes the change screen
 * from the activity stack. The chosen bank comes back from BankListActivity through
 * onActivityResult and is held in bank until submit.
 */
package com.evnolix.neg.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.MActivityStack;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.activity.pay.payBean.Bank;
import com.evnolix.neg.activity.pay.payBean.BindBankCardBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.Encryption;
import com.evnolix.neg.util.LogUtil;
import com.evnolix.neg.util.MatchesUtil;
import com.evnolix.neg.util.VerifyIDCardUtils;

/**
 * 绑定银行卡
 */
public class BindBankCardActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.edt_user_real_name)
    EditText editrealName;
    @Bind(R.id.linear_idcard)
    LinearLayout lin_idcard;
    @Bind(R.id.edt_user_idCard)
    EditText edt_user_idCard;
    @Bind(R.id.text_bank_type)
    TextView textBankType;
    @Bind(R.id.edit_bank_number)
    EditText editBankNumber;
    @Bind(R.id.edit_initPhone)
    EditText editInitPhone;
    @Bind(R.id.text_signMoney)
    TextView text_signMoney;
    @Bind(R.id.text_dayMoney)
    TextView text_dayMoney;
    @Bind(R.id.edit_msgCode)
    EditText edit_msgCode;
    @Bind(R.id.check_box)
    CheckBox checkBox;
    @Bind(R.id.text_fuwuxieyi)
    TextView textFuwuxieyi;
    @Bind(R.id.btn_yam)
    Button btn_yam;
    @Bind(R.id.btn_recharge)
    Button btnRecharge;
    @Bind(R.id.linearL_setPayPass)
    LinearLayout linearL_setPayPass;
    @Bind(R.id.edit_pass)
    EditText editPass;
    @Bind(R.id.edit_pass2)
    EditText editPass2;
    /**
     * Request code that links the BankListActivity launch in click to the result handled in
     * onActivityResult.
     */
    public static final int requestCodeBank = 0x01;

    /**
     * Bank picked in BankListActivity. Its type becomes pay_code in submit, and it stays null
     * until a result with data arrives.
     */
    Bank bank;

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.BANK_BIND:
                if (httpResultBean.getResult() == 200) {
                    showMToast(httpResultBean.getMessage());
                    // A successful bind is followed by a user reload so the stored profile
                    // reflects the new state; the USER case below is what closes the screen.
                    MRequestUtil.reqUser(BindBankCardActivity.this);
                } else {
                    showMToast(httpResultBean.getMessage());
                }
                break;
            case MConstants.M_HTTP.USER:
                try {
                    if (httpResultBean.getResult() == 200) {
                        UserInfoBean user = JSONObject.parseObject(httpResultBean.getBody(), UserInfoBean.class);
                        // The parsed user replaces the one held by UserInfoManager, which onResume
                        // and submit read for the certification flag, name and ID.
                        UserInfoManager.getIns().setUserInfo(user);
                    } else {
                        showMToast(httpResultBean.getMessage());
                    }
                    // finish runs for both success and error replies, but is skipped if parsing
                    // throws, which leaves the screen open after logging.
                    finish();
                } catch (Exception e) {
                    LogUtil.e("user解析异常");
                    e.printStackTrace();
                }
                break;
            case MConstants.M_HTTP.MY_BANKCARD_CHANGE:
                if (httpResultBean.getResult() == 200) {
                    // The ChangeBankCardActivity removed next is whichever instance last ran its
                    // init, as returned by its getIns.
                    finish();
                    //之前更改银行卡页面也需要关闭掉
                    MActivityStack.getIns().removeActivity(ChangeBankCardActivity.getIns());
                } else {
                    showMToast(httpResultBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void clearData() {

    }

    BindBankCardBean bean;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_add_bankcard2);
        ButterKnife.bind(this);
        // Certified users get no password section. This matches submit, which checks the passwords
        // only for uncertified users.
        if (UserInfoManager.getIns().isCertification(this)) {
            linearL_setPayPass.setVisibility(View.GONE);
        }
        // Null when the screen is opened for a plain bind. ChangeBankCardActivity passes the MD5
        // value it computed, and a non-null value selects the change path in submit.
        flag_id = getIntent().getStringExtra("flag_id");
        initListener();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so a certification stored while this screen was paused locks the
        // name and ID fields on return. The values come from the stored user info.
        if (UserInfoManager.getIns().isCertification(this)) {
            //已经实名认证了
            edt_user_idCard.setEnabled(false);
            lin_idcard.setVisibility(View.GONE);
            edt_user_idCard.setText(UserInfoManager.getIns().getUserInfo().getIdNumber());
            editrealName.setEnabled(false);
            editrealName.setText(UserInfoManager.getIns().getUserInfo().getRealName());
        }
        super.onResume();
    }

    private void initListener() {
        // The activity itself listens to these five views. click handles four of their ids, and
        // btn_yam falls to the default case.
        back.setOnClickListener(this);
        textFuwuxieyi.setOnClickListener(this);
        textBankType.setOnClickListener(this);
        btnRecharge.setOnClickListener(this);
        btn_yam.setOnClickListener(this);
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                actZoomOut();
                break;
            case R.id.text_bank_type:
                // Opens the bank list for a result; the choice is applied in onActivityResult
                // under requestCodeBank.
                Intent intent = new Intent(getApplicationContext(), BankListActivity.class);
                startActivityForResult(intent, requestCodeBank);
                break;
            case R.id.text_fuwuxieyi:
                // Shows the service agreement in the app's web screen; submit requires the
                // checkbox to be ticked before sending.
                UIHelper.gotoCommonWebActivity(this, "https://www.bankpay.example/html5/agreement/payprotocol.html");
                break;
            case R.id.btn_recharge:
                submit();
                break;
            default:
                break;
        }
    }

    private String flag_id, trans_id;

    /**
     * Validates the form top to bottom and stops at the first failing rule with a toast, so only
     * one problem is reported per tap. Name and ID are checked only for uncertified users, whose
     * fields are editable. The name needs at least 2 characters, and the bank type must be
     * non-empty. The card number needs at least 16 characters, so 15 digits is rejected and 16
     * passes. The phone must pass MatchesUtil.checkPhone.
     */
    private void submit() {
        String realName = editrealName.getText().toString();
        String idCard = edt_user_idCard.getText().toString();
        String bankType = textBankType.getText().toString();
        String bankNumber = editBankNumber.getText().toString();
        String phone = editInitPhone.getText().toString();
        String msgCode = edit_msgCode.getText().toString();
        String pas, pas2;

        if (!UserInfoManager.getIns().isCertification(this)) {
            if (realName.equals("") || realName.length() < 2) {
                showMToast("请输入真实姓名");
                return;
            }
            if (!VerifyIDCardUtils.isIDCardValidate(idCard)) {
                showMToast("请输入正确的身份证号");
                return;
            }
        }
        if (bankType.equals("")) {
            showMToast("请选择银行类型");
            return;
        }
        if (bankNumber.equals("") || bankNumber.length() < 16) {
            showMToast("请填写正确的银行卡号");
            return;
        }
        if (!MatchesUtil.checkPhone(phone)) {
            showMToast("银行预留手机号格式不正确");
            return;
        }
        // Both passwords are always read but validated only for uncertified users. Each must be
        // non-empty, the first exactly 6 characters, and the two equal; for example, 123456 with
        // 123457 fails the equality check.
        pas = editPass.getText().toString();
        pas2 = editPass2.getText().toString();
        if (!UserInfoManager.getIns().isCertification(this)) {
            if (pas.equals("") || pas2.equals("")) {
                showMToast("请输入密码");
                return;
            }
            if (pas.length() != 6) {
                showMToast(getResources().getString(R.string.pay_password_type_tip));
                return;
            }
            if (!pas.equals(pas2)) {
                showMToast("两次密码输入不一致");
                return;
            }
        }

        // The agreement checkbox is the last gate, tested only after every field rule has passed.
        if (!checkBox.isChecked()) {
            showMToast("请阅读并同意服务协议后提交");
            return;
        }

        String userId = UserInfoManager.getIns().getUserInfo().getUserId();
        try {
            // The password enters the bind parameters only after passing through Encryption.MD5
            // with 32 as its second argument.
            String params = "pay_code=" + bank.getBankType() + "&acc_no=" + bankNumber + "&id_card=" + idCard + "&id_holder=" + realName + "" +
                    "&mobile=" + phone + "&payPass=" + Encryption.MD5(pas, 32);
            // flag_id is passed in when coming from the change-card flow
            if (flag_id != null) {
                showProgressDialog("绑定中...");
                // The change request takes name and ID from the extras sent by
                // ChangeBankCardActivity rather than from the form. It sends flag_id as checkInfo
                // and carries no password.
                String changepams = "pay_code=" + bank.getBankType() + "&acc_no=" + bankNumber + "&id_card=" + getIntent().getStringExtra("id_card") + "&id_holder=" + getIntent().getStringExtra("realName") + "" +
                        "&mobile=" + phone + "&checkInfo=" + flag_id;
                // The reply comes back to baseHandleMessage as MY_BANKCARD_CHANGE.
                MRequest.getInstance().doPost("https://www.bankpay.example/interface/my_bank_card_change.php", changepams, MConstants.M_HTTP.MY_BANKCARD_CHANGE, this);
            } else {
                showProgressDialog("绑定中...");
                MRequestUtil.reqBankBind(this, params);
            }
        } catch (Exception e) {
            // Any exception while building the parameters or starting the request closes the
            // progress dialog and shows a generic failure toast.
            dismissProgress();
            showMToast("绑定异常，请联系客服");
            e.printStackTrace();
        }
    }

    private Handler mhandler = new Handler() {
        int mTime = 60;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCodeBank is handled, and resultCode is not checked. Any return whose data
        // carries a Bank under bean sets bank and fills the name, SignPay and DayPay texts. A
        // return with null data keeps the previous choice.
        switch (requestCode) {
            case requestCodeBank:
                if (data != null) {
                    bank = (Bank) data.getSerializableExtra("bean");
                    textBankType.setText(bank.getBankName());
                    text_signMoney.setText(bank.getSignPay());
                    text_dayMoney.setText(bank.getDayPay());
                }
                break;
        }
    }

}
