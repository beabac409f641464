/*
 * Confirmation step of a cash withdrawal. It receives the amount and a BankInfoBean from the
 * starting intent, shows them, and sends the request with the typed trade password. Both values
 * are kept in mMoney and mBankInfo, which are written to the saved state and read back when the
 * activity is recreated, so the same keys serve both intent and bundle. The server's answer
 * arrives in baseHandleMessage as request type TIXIAN. Success opens the withdrawal success screen
 * with the same amount and card and closes this one; any other result shows the server message.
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

import com.bumptech.glide.Glide;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.activity.pay.payBean.BankInfoBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.ToastUtil;

/**
 * Description：提现提交 页面
 */
public class SubmitWithdrawCashActivity extends BaseActivity {
    /**
     * These keys are shared by the intent extras and the saved-state bundle; the bank info must be
     * Serializable to travel under EXTRA_BANK_INFO.
     */
    public static final String EXTRA_MONEY = "EXTRA_MONEY";
    public static final String EXTRA_BANK_INFO = "EXTRA_BANK_INFO";

    /**
     * The amount is kept as the string it was passed in as; it is shown and sent without being
     * parsed.
     */
    private String mMoney;
    private BankInfoBean mBankInfo;

    @Bind(R.id.base_title)
    TextView title;//标题
    @Bind(R.id.base_left)
    ImageView back;//返回
    @Bind(R.id.btn_submit)
    Button btnSubmit;//提交
    @Bind(R.id.tv_amount)
    TextView tvAmount;//提现金额
    @Bind(R.id.tv_real_amount)
    TextView tvRealAmount;//实际扣款金额
    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;//银行logo
    @Bind(R.id.tv_bankcard_number)
    TextView tvBankcardNumber;//银行卡号
    @Bind(R.id.tv_bank_real_name)
    TextView tvBankRealName;//持卡人姓名
    @Bind(R.id.tv_expected_time)
    TextView tvExpectedTime;//预计到账时间
    @Bind(R.id.edt_trade_passwd)
    EditText edtTradePasswd;//交易密码
    @Bind(R.id.tv_support_bank)
    TextView tvSupportBank;//附加信息
    @Bind(R.id.tv_withdraw_hint)
    TextView tvWithdrawHint;//附加信息
    @Bind(R.id.image_bankImg)
    ImageView imageBankImg;// 当前银行卡图标
    @Bind(R.id.text_bankName)
    TextView textBankName;// 当前银行卡名称
    @Bind(R.id.text_bankNumber)
    TextView textBankNumber;// 当前银行卡 尾号

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.TIXIAN:// 提现提交请求
                if (httpResultBean.getResult() == 200) {
                    UIHelper.gotoWithdrawCashSuccessActivity(this,mMoney,mBankInfo);
                    finish();
                } else {
                    showMToast(httpResultBean.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_submit_cash);
        ButterKnife.bind(this);
        // A null bundle means a fresh start, so the values come from the intent; otherwise they
        // come from what onSaveInstanceState stored.
        if (savedInstanceState == null) {
            mMoney = getIntent().getStringExtra(EXTRA_MONEY);
            mBankInfo = (BankInfoBean) getIntent().getSerializableExtra(EXTRA_BANK_INFO);
        } else {
            mMoney = savedInstanceState.getString(EXTRA_MONEY);
            mBankInfo = (BankInfoBean) savedInstanceState.getSerializable(EXTRA_BANK_INFO);
        }
        // Views must be bound before these two calls, and mBankInfo must already be set, since
        // setInfo passes it to setCurrentBank.
        initViews();
        setInfo();
    }

    @Override
    public void clearData() {
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_MONEY, mMoney);
        outState.putSerializable(EXTRA_BANK_INFO, mBankInfo);
        super.onSaveInstanceState(outState);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        back.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * 设置信息
     */
    private void setInfo() {
        // Both lines show the same value; for example, mMoney "100" gives "提现金额：100元" and
        // "实际扣款金额:100元".
        tvAmount.setText("提现金额：" + mMoney + "元");
        tvRealAmount.setText("实际扣款金额:" + mMoney + "元");
        setCurrentBank(mBankInfo);
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_left:
                finish();
                break;
            case R.id.btn_submit:
                String pwd = edtTradePasswd.getText().toString();
                // Only emptiness is checked here; the password is sent as entered and is verified
                // by the server's answer to request TIXIAN.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showMessageShort(this, R.string.null_trade_passwd_warnig);
                } else {
                    // The dialog is shown before the request goes out; the answer is handled in
                    // baseHandleMessage under TIXIAN.
                    showProgressDialog(R.string.submitting);
                    MRequestUtil.reqTiXian(this, mBankInfo.getCardId(), mBankInfo.getBankNumber(), mBankInfo.getTelephone(), mMoney, pwd);
                }
                break;
        }
    }

    private static final int BANK_REQUEST = 1;

    private static final String URL_OK = "0000";
    public static final int REQUEST_CODE_BAOFOO_SDK = 100;

    /**
     * 设置显示当前银行卡
     *
     * @param mbean
     */
    private void setCurrentBank(BankInfoBean mbean) {
        textBankName.setText(mbean.getBankName());
        // The logo is loaded into imageBankImg from a server path built from mBankInfo's card id.
        Glide.with(this).load("http://www.lendpay.example/upload/images/bankIco/logo_" + mBankInfo.getCardId() + ".png").into(imageBankImg);
        String banNum = mbean.getBankNumber();
        // Numbers shorter than 16 characters get an error text instead of a tail; otherwise the
        // last four characters are shown, so "1234567890123456" gives "尾号 3456".
        if (banNum.length() < 16) {
            textBankNumber.setText("此银行卡号有误");
        } else {
            textBankNumber.setText("尾号 " + banNum.substring(banNum.length() - 4));
        }
        tvBankRealName.setText(mbean.getRealName());
    }
}
