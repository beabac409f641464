/*
 * Collects a real name, an ID card number and a phone number for resetting the payment password.
 * It asks the server to send an SMS code, then sends that code with the same three values to be
 * checked. Clicks reach click through onClick, and click picks getSmsCode or submit by view id;
 * each of these validates input before calling MRequestUtil. Replies come back in
 * baseHandleMessage, keyed by request type, and a passed check opens the screen for setting a new
 * payment password.
 */
package com.evnolix.neg.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.MatchesUtil;
import com.evnolix.neg.util.ToastUtil;
import com.evnolix.neg.util.VerifyIDCardUtils;

public class ForGetPayPassActivity extends BaseActivity {

    @Bind(R.id.base_left)
    ImageView back;
    @Bind(R.id.base_title)
    TextView title;
    @Bind(R.id.edt_user_real_name)
    EditText edtUserRealName;
    @Bind(R.id.edt_user_idcard)
    EditText edtUserIdcard;
    @Bind(R.id.edt_user_phone)
    EditText edtUserPhone;
    @Bind(R.id.edt_sms_code)
    EditText edtSmsCode;
    @Bind(R.id.tv_get_smscode)
    TextView tvGetSmscode;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public void baseHandleMessage(HttpResultBean bean) {
        // Only the two request types sent from this screen are handled; a result of 200 means
        // success, and any other result shows the server's message.
        switch (bean.getReqType()) {
            case MConstants.M_HTTP.FORGET_PAY_PASSWR_SMS_CODE:
                if (bean.getResult() == 200) {
                    showMToast("验证码已发送");
                } else showMToast(bean.getMessage());
                break;

            case MConstants.M_HTTP.CHECK_PAY_PASSWR_SMS_CODE:
                if (bean.getResult() == 200) {
                    UIHelper.gotoSettingPayPasswordActivity(this);
                    // finish removes this screen, so going back from the new-password screen does
                    // not return to this form.
                    finish();
                } else showMToast(bean.getMessage());
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_forgetpaypass);
        // setContentView must come before bind so that the ids bind looks up exist in the view
        // tree.
        ButterKnife.bind(this);
    }

    @Override
    public void clearData() {

    }

    @OnClick({R.id.base_left, R.id.tv_get_smscode, R.id.btn_submit})
    @Override
    public void onClick(View v) {
        // The annotation attaches this method to the three clickable views; it only hands the view
        // on to BaseActivity's onClick.
        super.onClick(v);
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.base_left:
                finish();
                break;
            case R.id.tv_get_smscode:
                getSmsCode();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    public void getSmsCode() {
        String realName = edtUserRealName.getText().toString();
        String idcardNum = edtUserIdcard.getText().toString();
        String phone = edtUserPhone.getText().toString();

        // Checks run phone, then name, then ID card, and the first failure shows its toast and
        // returns, so no progress dialog appears and no request is sent. Phone and ID card must
        // pass format checks, not only be non-empty.
        if (!MatchesUtil.checkPhone(phone)) {
            ToastUtil.showMessageShort(this, R.string.phone_cant_be_empty);
            return;

        }
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showMessageShort(this, R.string.realname_cant_be_empty);
            return;
        }
        if (!VerifyIDCardUtils.isIDCardValidate(idcardNum)) {
            ToastUtil.showMessageShort(this, R.string.idcard_number_cant_be_empty);
            return;
        }
        showProgressDialog("获取验证码");
        MRequestUtil.reqGetForgetPayPasswdSmsCode(this, phone, realName, idcardNum);
    }

    public void submit() {
        String realName = edtUserRealName.getText().toString();
        String idcardNum = edtUserIdcard.getText().toString();
        String phone = edtUserPhone.getText().toString();
        // Unlike getSmsCode, these checks only reject empty fields: the phone and ID card formats
        // are not checked again here, and the SMS code is checked last.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showMessageShort(this, R.string.phone_cant_be_empty);
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showMessageShort(this, R.string.realname_cant_be_empty);
            return;
        }
        if (TextUtils.isEmpty(idcardNum)) {
            ToastUtil.showMessageShort(this, R.string.idcard_number_cant_be_empty);
            return;
        }
        String smscode = edtSmsCode.getText().toString();
        if (!TextUtils.isEmpty(smscode)) {
            showProgressDialog(R.string.submitting);
            MRequestUtil.reqCheckPayPasswdSmsCode(this, smscode, phone, realName, idcardNum);
        } else ToastUtil.showMessageShort(this, R.string.smscode_cant_be_empty);
    }

}
