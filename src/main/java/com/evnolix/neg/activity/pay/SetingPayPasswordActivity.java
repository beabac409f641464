/*
 * Screen where a user sets a six-character pay password. It shows the cached real name and ID
 * number, checks the two password entries locally, and sends them with
 * MRequestUtil.reqUpdatePayPass. The server's answer comes back through baseHandleMessage as
 * request type UPDATE_PAYPASS. On success it finishes the screen, first opening RechargeActivity
 * when UserInfoManager still reports no pay password; otherwise it shows the server message. init
 * must run first, since it binds the views that click and submit read.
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
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;

/**
 * 设置支付密码
 */
public class SetingPayPasswordActivity extends BaseActivity
{
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.edit_name)
    TextView editName;// name
    @Bind(R.id.edit_idcard)
    TextView textIdcard;// 身份证号
    @Bind(R.id.edit_pass)
    EditText editPass;// 密码
    @Bind(R.id.edit_pass2)
    EditText editPass2;// 密码再次输入
    @Bind(R.id.btn_submt)
    Button btnSubmt;// 提交

    /** 回调 */
    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean)
    {
        switch (httpResultBean.getReqType())
        {
        case MConstants.M_HTTP.UPDATE_PAYPASS:// 设置交易密码请求
            // Only result code 200 counts as success; any other code shows the server's message
            // and leaves the screen open for another try.
            if (httpResultBean.getResult() == 200)
            {
                showMToast("设置成功");
                // 跳转到需要设置支付密码的 页面
                if (!UserInfoManager.getIns().isSetPayPass(this))
                {
                    toNextActivity(this, RechargeActivity.class);
                }
                finish();
            }
            else
            {
                showMToast(httpResultBean.getMessage());
            }
            break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_seting_paypassword);
        // Binding has to follow setContentView, and the listeners below need the bound views; both
        // the back view and the submit button route to click.
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        btnSubmt.setOnClickListener(this);
        // Name and ID number come from the cached user info and are only displayed here.
        editName.setText(UserInfoManager.getIns().getUserInfo().getRealName());
        textIdcard.setText(UserInfoManager.getIns().getUserInfo().getIdNumber());
    }

    @Override
    public void clearData()
    {
    }

    @Override
    public void click(View view)
    {
        switch (view.getId())
        {
        case R.id.back:
            actZoomOut();
            break;
        case R.id.btn_submt:
            submit();
            break;
        }
    }

    /** 提交 */
    private void submit()
    {
        String pas = editPass.getText().toString();
        String pas2 = editPass2.getText().toString();
        // Empty entries are caught first. For example, "123456" entered twice is sent, "12345"
        // fails the length test, and "123456" with "654321" fails the match.
        if (!pas.equals("") && !pas2.equals(""))
        {
            if (pas.length() != 6)
            {
                showMToast("密码长度6位数字");
            }
            else if (!pas.equals(pas2))
            {
                showMToast("两次密码输入不一致");
            }
            else
            {
                // 设置交易密码
                MRequestUtil.reqUpdatePayPass(this, 1 + "", pas, null);
            }
        }
        else
        {
            showMToast("请输入密码");
        }
    }
}
