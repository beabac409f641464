/*
 * Takes a bid amount for the product passed in the launch intent, shows the product's rate,
 * duration, the user's balance and a live profit estimate, and submits the bid once a trade
 * password is entered. init reads the product and fills the fixed views, and each edit of the
 * amount recomputes the estimate through ProfitCalculatorUtil. onResume asks for user info again,
 * and baseHandleMessage writes the returned balance into the view. A valid submit opens
 * PasswdDialog and sends the bid; a 200 bid response opens LicaiBidSuccessActivity with the parsed
 * result and closes this screen.
 */
package com.evnolix.neg.activity.licai;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.activity.pay.RechargeActivity;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.LicaiBean;
import com.evnolix.neg.bean.LicaiBidResult;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.ProfitCalculatorUtil;
import com.evnolix.neg.util.ToastUtil;
import com.evnolix.neg.widget.PasswdDialog;
import com.evnolix.neg.widget.autofit.AutofitTextView;

import java.math.BigInteger;
import java.util.Locale;

/**
 * 确认投标
 */
public class LicaiBidActivity extends BaseActivity {
    /**
     * Key for the product, used both for the launch intent extra and for the saved instance state.
     */
    public static final String EXTRA_LICAI_INFO = "EXTRA_LICAI_INFO";


    /**
     * These views are filled by LicaiBidActivity$$ViewBinder during ButterKnife.bind in init; they
     * are null before that call and after unbind.
     */
    @Bind(R.id.public_title)
    AutofitTextView publicTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_licai_bid_balance)
    TextView tvBalance;
    @Bind(R.id.btn_licai_bid_topup)
    Button btnTopup;
    @Bind(R.id.tv_licai_bid_rate_value)
    TextView tvRateValue;
    @Bind(R.id.tv_licai_bid_period_value)
    TextView tvPeriodValue;
    @Bind(R.id.tv_licai_bid_profit_value)
    TextView tvProfitValue;
    @Bind(R.id.edt_licai_bid_amount)
    EditText edtAmount;
    @Bind(R.id.lc_detail_rlayout_biao_xy_text2)
    TextView xieyi;
    @Bind(R.id.btn_licai_bid_summit)
    Button btnSummit;

    /**
     * A new dialog is created on every valid submit click; the password listener reads this field
     * to dismiss it.
     */
    private PasswdDialog mPasswdDialog;
    /**
     * Written only in parse and then handed to the success screen as an extra.
     */
    private LicaiBidResult mLicaiBidResult; // 投标结果
    /**
     * Must be non-null by the time init sets the rate and period, since both lines call its
     * getters directly.
     */
    private LicaiBean mLicaiBean;

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Responses are dispatched by request type; only a result of 200 counts as success, and other
     * types fall through without action.
     */
    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.USER:
                // The whole user branch is wrapped, so a body that fails to parse or a failure
                // while reading the balance is only logged.
                try {
                    if (httpResultBean.getResult() == 200) {
                        UserInfoBean ui = JSONObject.parseObject(httpResultBean.getBody(), UserInfoBean.class);
                        UserInfoManager.getIns().setUserInfo(ui);
                        // The balance is read back from UserInfoManager after storing, not from ui
                        // directly.
                        tvBalance.setText(UserInfoManager.getIns().getUserInfo().getInvestAccount());
                    } else {
                        showMToast(httpResultBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MConstants.M_HTTP.LICAI_PROJECT_BID:
                if (httpResultBean.getResult() == 200) {
                    parse(httpResultBean.getBody());
                } else {
                    ToastUtil.showMessageShort(this, httpResultBean.getMessage());
                }
                break;
        }
    }

    /**
     * finally runs on both paths, so this screen finishes whether or not the result parsed and the
     * success screen opened; the return in catch does not skip it.
     */
    private void parse(String json) {
        try {
            mLicaiBidResult = JSONObject.parseObject(json, LicaiBidResult.class);
            Intent intent = new Intent(this, LicaiBidSuccessActivity.class);
            intent.putExtra(LicaiBidSuccessActivity.EXTRA_LICAI_BID_RESULT, mLicaiBidResult);
            startActivity(intent);
        } catch (Exception e) {
            return;
        } finally {
            finish();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binder looks up every
        // field's view in it.
        setContentView(R.layout.activity_licai_bid);
        ButterKnife.bind(this);

        publicTitle.setText("确认投标");

        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit recomputes the estimate from the whole current text together with
            // mLicaiBean, then fills the money_and_unit string with it.
            @Override
            public void afterTextChanged(Editable s) {
                // 预估利受和本金
                String profit = getResources().getString(R.string.money_and_unit,
                        ProfitCalculatorUtil.calculate(s.toString(), mLicaiBean));
                tvProfitValue.setText(profit);
            }
        });

        // On a first launch the product comes from the intent; after recreation it comes from the
        // value that onSaveInstanceState stored.
        if (savedInstanceState == null) {
            mLicaiBean = (LicaiBean) getIntent().getSerializableExtra(EXTRA_LICAI_INFO);
        } else {
            mLicaiBean = (LicaiBean) savedInstanceState.getSerializable(EXTRA_LICAI_INFO);
        }

        // 预估利受和本金
        String profit = getResources().getString(R.string.money_and_unit, "0.0");
        tvProfitValue.setText(profit);

        // 收益率
        tvRateValue.setText(String.format(Locale.US, "%1.1f%%", mLicaiBean.getInvest_rate()));
        // 周期
        tvPeriodValue.setText(getResources().getString(R.string.licai_product_period, mLicaiBean.getLoan_duration()));
        // Any exception while reading the stored balance is only logged, and the balance view
        // keeps its layout text.
        try {
            tvBalance.setText(UserInfoManager.getIns().getUserInfo().getInvestAccount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the product under the same key that init reads, so a recreated screen shows the
        // same product.
        outState.putSerializable(EXTRA_LICAI_INFO, mLicaiBean);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting user info on every resume updates the balance, for example when the user
        // comes back from RechargeActivity after a top-up.
        MRequestUtil.reqUser(this);
    }

    @Override
    public void clearData() {
    }

    @OnClick({R.id.back, R.id.btn_licai_bid_summit, R.id.btn_licai_bid_topup, R.id.lc_detail_rlayout_biao_xy_text2})
    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                actZoomOut();
                break;
            // Worked cases: "80" gets the minimum toast; "250" passes the minimum but leaves
            // remainder 50, so it gets bid_amount_limit; "300" with a stored balance of "250.75"
            // passes the first checks, and since 300 > 250 it gets the balance toast.
            case R.id.btn_licai_bid_summit:
                // Checks run in this order: empty, integer parse, minimum 100, multiple of 100,
                // balance. Input such as "150.5" fails the BigInteger parse; the exception is
                // caught and the multiple-of-100 toast is shown.
                String amount = edtAmount.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showMessageShort(this, R.string.please_type_bid_amount);
                    return;
                }
                try {
                    BigInteger iAmount = new BigInteger(amount);

                    if (iAmount.compareTo(new BigInteger("100")) == -1) {
                        ToastUtil.showMessageShort(this, R.string.bit_amount_min_value);
                        return;
                    }

                    String userAmount = UserInfoManager.getIns().getUserInfo().getInvestAccount();
                    // An empty stored balance counts as zero, so any amount of 100 or more then
                    // fails the balance check.
                    if (TextUtils.isEmpty(userAmount)) {
                        userAmount = "0.0";
                    }
                    // longValue drops the fraction: a balance of "1234.56" becomes 1234, and the
                    // comparison uses that whole number.
                    long userAmountValue = Double.valueOf(userAmount).longValue();

                    // 校验投资金额是否为100的整数倍
                    if (iAmount.divideAndRemainder(BigInteger.valueOf(100))[1].intValue() != 0) {
                        ToastUtil.showMessageShort(this, R.string.bid_amount_limit);
                        return;
                    }
                    // compareTo returns 1 only when the amount is strictly greater than the
                    // balance, so an amount equal to the balance passes.
                    if (iAmount.compareTo(BigInteger.valueOf(userAmountValue)) == 1) {
                        // 余额不足
                        ToastUtil.showMessageShort(this, R.string.user_lack_of_balance);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMessageShort(this, R.string.bid_amount_limit);
                    return;
                }

                mPasswdDialog = new PasswdDialog();
                mPasswdDialog.setPasswdDialogListener(new PasswdDialog.PasswdDialogListener() {
                    @Override
                    public void onSubmitClick(String passwd) {
                        // An empty password keeps the dialog open and only shows a toast.
                        if (TextUtils.isEmpty(passwd)) {
                            ToastUtil.showMessageShort(LicaiBidActivity.this, R.string.please_type_trade_passwd);
                        } else {
                            // 确认投标
                            MRequestUtil.reqLicaiBid(LicaiBidActivity.this,
                                    mLicaiBean.getProjectId(),
                                    edtAmount.getText().toString(),
                                    passwd);
                            mPasswdDialog.dismiss();
                        }
                    }
                });
                // The dialog is shown by adding it under the tag "passwd" in a fragment
                // transaction.
                getSupportFragmentManager().beginTransaction()
                        .add(mPasswdDialog, "passwd")
                        .commit();
                break;
            case R.id.btn_licai_bid_topup:
                toNextActivity(this, RechargeActivity.class);
                break;
            case R.id.lc_detail_rlayout_biao_xy_text2:
                // Opens the risk agreement page in the app's common web screen.
                UIHelper.gotoCommonWebActivity(this, "https://www.lender.example/html5/agreement/displayrisk.html");
                break;
        }
    }
}
