/*
 * Shows the outcome of a cash withdrawal: the amount, the bank name and a masked card number. On
 * first creation init reads the amount string and the bank info from the launching intent; after
 * recreation it reads them from the saved state. onSaveInstanceState writes them back under the
 * same keys, so both paths give the same values before initViews fills the texts.
 */
package com.evnolix.neg.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.pay.payBean.BankInfoBean;
import com.evnolix.neg.bean.HttpResultBean;

public class WithdrawCashSuccessActivity extends BaseActivity {

    @Bind(R.id.base_title)
    TextView title;

    @Bind(R.id.base_left)
    ImageView close;

    @Bind(R.id.tv_withdraw_cash_amount)
    TextView tvAmount;

    @Bind(R.id.tv_withdraw_cash_real_amount)
    TextView tvRealAmount;

    @Bind(R.id.tv_withdraw_cash_bank_name)
    TextView tvBankName;

    @Bind(R.id.tv_withdraw_cash_bankcard_number)
    TextView tvBankcardNumber;

    private String mMoney;

    private BankInfoBean mBankInfo;

    @Override
    public void baseHandleMessage(HttpResultBean msg) {

    }

    @Override
    public void clearData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cash_success);
        ButterKnife.bind(this);
        // A null bundle means a fresh launch. Otherwise the intent is not read again and the saved
        // copies are used.
        if (savedInstanceState == null) {
            mMoney = getIntent().getStringExtra("EXTRA_MONEY");
            mBankInfo = (BankInfoBean) getIntent().getSerializableExtra("EXTRA_BANK_INFO");
        } else {
            mMoney = savedInstanceState.getString("EXTRA_MONEY");
            mBankInfo = (BankInfoBean) savedInstanceState.getSerializable("EXTRA_BANK_INFO");
        }
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("EXTRA_MONEY", mMoney);
        outState.putSerializable("EXTRA_BANK_INFO", mBankInfo);
        super.onSaveInstanceState(outState);
    }

    private void initViews() {
        close.setOnClickListener(this);
        tvAmount.setText(getResources().getString(R.string.withdraw_cash_amount, mMoney));
        // The amount line and the real-amount line are both formatted from the same mMoney value.
        tvRealAmount.setText(getResources().getString(R.string.withdraw_cash_real_amount, mMoney));
        try {
            // Only the first digit and the last three digits of the card number are passed to the
            // format: "6222001234" gives "6" and "234". A null number, or one too short for either
            // substring, throws; the exception is swallowed and the card-number view is left
            // unset.
            String bankNumberBegin = mBankInfo.getBankNumber().substring(0, 1);
            String bankNumberEnd = mBankInfo.getBankNumber().substring(mBankInfo.getBankNumber().length() - 3, mBankInfo.getBankNumber().length());
            tvBankcardNumber.setText(getResources().getString(R.string.withdraw_cash_bank_card_number, bankNumberBegin, bankNumberEnd));
        } catch (Exception e) {
        }
        tvBankName.setText(getResources().getString(R.string.withdraw_cash_bank_name, mBankInfo.getBankName()));
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.base_left:
                finish();
                break;
        }
    }
}
