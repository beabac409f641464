/*
 * First withdrawal step: it checks that the user is certified, loads the card in use from the
 * server, shows the withdrawable balance, and validates the typed amount. An uncertified user gets
 * a blocking dialog that either closes the screen or opens BindBankCardActivity. For other users,
 * init sends the card request, and baseHandleMessage fills bean and the card views when the
 * MY_BANKCARD answer arrives. submit refuses to continue while bean is null. A valid amount is
 * handed with bean to SubmitWithdrawCashActivity through UIHelper, and this screen finishes.
 */
package com.evnolix.neg.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.activity.pay.payBean.BankInfoBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.util.CurrencyDialog;

/**
 * 提现
 */
public class TiXianActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.text_money)
    TextView textMoney;// 可提现金额
    @Bind(R.id.image_bankImg)
    ImageView imageBankImg;// 当前银行卡图标
    @Bind(R.id.text_bankName)
    TextView textBankName;// 当前银行卡名称
    @Bind(R.id.text_bankNumber)
    TextView textBankNumber;// 当前银行卡 尾号
    @Bind(R.id.edit_tixianMoney)
    EditText editTixianMoney;// 提现金额 EditText
    @Bind(R.id.text_bank_xiane)
    TextView textBankXiane;//xx以上提现则对外付款方需是该银行卡持卡人
    @Bind(R.id.btn_pay)
    Button btnPay;//确认提现

    /**获取的当前 使用的 银行卡信息 */
    private BankInfoBean bean;
    /**
     * Withdrawable balance as a string; it stays empty unless init reaches the certified branch,
     * and submit parses it as the upper limit.
     */
    private String money = "";
    /** 弹框 */
    CurrencyDialog dia;

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.MY_BANKCARD:// 获取银行卡信息
                // Parsing or display failures are only printed; if parsing throws, bean keeps its
                // earlier value (null on first load), and submit keeps asking for a card.
                try {
                    if (httpResultBean.getResult() == 200) {
                        bean = JSONObject.parseObject(httpResultBean.getBody(), BankInfoBean.class);
                        setCurrentBank(bean);// 显示当前使用的银行卡
                    } else {
                        showMToast(httpResultBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tixian);
        ButterKnife.bind(this);
        /** 1.判断是否绑定银行卡，如没绑定则 提示绑定银行卡，返回上一页 或去绑卡页面 */
        if (!UserInfoManager.getIns().isCertification(this)) {
            // Of the two listeners, the first closes the dialog and the screen; the second opens
            // BindBankCardActivity before doing the same.
            dia = new CurrencyDialog(TiXianActivity.this, R.string.nobind_bankcard, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dia.dismiss();
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNextActivity(TiXianActivity.this, BindBankCardActivity.class);// 去绑银行卡页面
                    dia.dismiss();
                    finish();
                }
            });
            dia.setCancelable(false);
            dia.show();
        } else {/** 2.请求获取当前使用的 银行卡信息，并显示当前使用的银行卡 信息 */
            Intent intent = getIntent();
            if (intent == null) {
                showMToast("系统出错，请稍后再试");
                finish();
            } else {
                // The balance is read from the cached user info, not from the intent; the intent
                // is only checked for presence.
                money = UserInfoManager.getIns().getUserInfo().getInvestAccount();

                showProgressDialog("加载中...");
                // The response arrives as request type MY_BANKCARD in baseHandleMessage; until then bean
                // stays null.
                MRequest.getInstance().doPost("https://www.lendpay.example/interface/my_bank_card.php", "", MConstants.M_HTTP.MY_BANKCARD, this);
                textMoney.setText(money);
                // Listeners are attached only here, so in the uncertified branch the buttons never
                // reach click.
                back.setOnClickListener(this);
                btnPay.setOnClickListener(this);
            }
        }
    }

    /** 设置显示当前银行卡 */
    private void setCurrentBank(BankInfoBean mbean) {
        textBankName.setText(mbean.getBankName());
        Glide.with(this).load("http://www.lendpay.example/upload/images/bankIco/logo_" + bean.getCardId() + ".png").into(imageBankImg);
        String banNum = mbean.getBankNumber();
        // Same rule as the confirmation screen: under 16 characters shows an error text, otherwise
        // "尾号 " and the last four characters.
        if (banNum.length() < 16) {
            textBankNumber.setText("此银行卡号有误");
        } else {
            textBankNumber.setText("尾号 " + banNum.substring(banNum.length() - 4));
        }
    }

    @Override
    public void clearData() {
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                actZoomOut();
                break;
            case R.id.btn_pay:// 提交 去提现
                submit();
                break;
        }
    }

    /** 提交提现请求 */
    private void submit() {
        if (bean == null) {
            showMToast("请选择银行卡");
        } else {
            String inputMoney = editTixianMoney.getText().toString();
            if (TextUtils.isEmpty(inputMoney)) {
                showMToast("请输入提现金额");
            } else {
                double balance, amount;
                // A balance or input that is not a number stops here with a toast.
                try {
                    balance = Double.valueOf(money);
                    amount = Double.valueOf(inputMoney);
                } catch (NumberFormatException e) {
                    showMToast("提现金额有误，请联系客服！");
                    e.printStackTrace();
                    return;
                }
                // The range is inclusive. With balance "250", the inputs "0.5" and "300" are
                // refused with "提现金额在1~250.0之间" (the double prints with .0), while "1" and "250"
                // pass.
                if (amount < 1 || amount > balance) {
                    showMToast("提现金额在1~" + balance + "之间");
                } else {
                    // The raw input string is passed on, not the parsed double, so "100.00"
                    // reaches the next screen unchanged.
                    UIHelper.gotoSubmitWithdrawCashActivity(this,inputMoney,bean);
                    finish();
                }
            }
        }
    }
}
