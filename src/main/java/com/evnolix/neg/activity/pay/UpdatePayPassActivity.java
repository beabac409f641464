/*
 * Lets the user change the six-character pay password. init inflates the layout, binds the widgets
 * through ButterKnife and sends clicks on back, submit and forgot-password to click. submit checks
 * the three fields locally and only then sends the request. The reply arrives in
 * baseHandleMessage, where result 200 shows success and closes the screen.
 */
package com.evnolix.neg.activity.pay;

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
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;

public class UpdatePayPassActivity extends BaseActivity {

    @Bind(R.id.base_left)
    ImageView back;
    @Bind(R.id.tv_forget_passwd)
    TextView tvForgetPasswd;
    @Bind(R.id.edit_oldPass)
    EditText editOldPass;
    @Bind(R.id.edit_newPass)
    EditText editNewPass;
    @Bind(R.id.edit_newPass2)
    EditText editNewPass2;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        // Only request type UPDATE_PAYPASS is handled; on any other result code the screen stays open
        // with the server's message.
        switch (httpResultBean.getReqType()) {
            // update pay password request
            case MConstants.M_HTTP.UPDATE_PAYPASS:
                if (httpResultBean.getResult() == 200) {
                    showMToast("修改成功");
                    finish();
                } else {
                    showMToast(httpResultBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void clearData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_update_paypass);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout; otherwise the listener calls below would hit null fields.
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tvForgetPasswd.setOnClickListener(this);
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.base_left:
                actZoomOut();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_forget_passwd:
                // The screen closes after opening the forgot-password flow, so going back from
                // there does not return here.
                UIHelper.gotoForgetPayPasswordActivity(this);
                finish();
                break;
        }
    }

    private void submit() {
        String oldPass = editOldPass.getText().toString();
        String newPass = editNewPass.getText().toString();
        String newPass2 = editNewPass2.getText().toString();
        // Checks run in order and stop at the first failure: an empty old password, then a new
        // password that is not exactly 6 characters long, then a mismatch. Only the length is
        // tested here. For example, a new value of "123456" with a confirmation of "123465" shows
        // the mismatch toast and sends nothing.
        if (oldPass.equals("")) {
            showMToast("请填写旧密码");
        } else if (newPass.length() != 6) {
            showMToast("请填写6位数字新密码");
        } else if (!newPass.equals(newPass2)) {
            showMToast("两次新密码不一致");
        } else {
            // In this call the new password comes before the old one.
            MRequestUtil.reqUpdatePayPass(this, "2", newPass, oldPass);
        }
    }
}
