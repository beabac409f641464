/*
 * Shows a repayment confirmation with the amount, the payment method and the current time. init
 * reads the amount and the numeric pay type from the intent, or from saved state when recreated,
 * and onSaveInstanceState stores both under the same keys. The pay type picks one of three string
 * resources, and initData fills in the timestamp. The close image and the continue button both
 * lead to the same actZoomOut call.
 */
package com.evnolix.neg.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.util.DateTimeUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 用户中心 → 还款 → 还款成功
 */
public class RepaymentSuccessActivity extends BaseActivity {
    //bindview
    @Bind(R.id.tv_repayment_amount_value)
    TextView tvAmountValue;
    @Bind(R.id.tv_repayment_type_value)
    TextView tvTypeValue;
    @Bind(R.id.tv_repayment_datetime_value)
    TextView tvDatetimeValue;
    @Bind(R.id.btn_continue)
    Button btnContinue;
    @Bind(R.id.base_title)
    TextView title;
    @Bind(R.id.base_left)
    ImageView close;

    //常量
    public static final String EXTRA_REPAYMENT_AMOUNT = "EXTRA_REPAYMENT_AMOUNT";
    /**
     * Like the amount key, this key names both the intent extra and the saved-state entry.
     */
    public static final String EXTRA_REPAYMENT_PAY_TYPE = "EXTRA_REPAYMENT_PAY_TYPE";

    /*全局变量*/
    private String amount;
    private int payType;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repayment_success);
        //bindView
        ButterKnife.bind(this);

        if (savedInstanceState == null) {
            amount = getIntent().getStringExtra(EXTRA_REPAYMENT_AMOUNT);
            // A missing pay type defaults to 1, the same default used when restoring.
            payType = getIntent().getIntExtra(EXTRA_REPAYMENT_PAY_TYPE, 1);
        } else {
            amount = savedInstanceState.getString(EXTRA_REPAYMENT_AMOUNT);
            payType = savedInstanceState.getInt(EXTRA_REPAYMENT_PAY_TYPE, 1);
        }


        String payTypeValue = null;
        // Values 1, 2 and 3 each pick their own label. Any other value, for example 0 or 5, falls
        // to the default and shows the same label as 1.
        switch (payType) {
            case 1:
                payTypeValue = getResources().getString(R.string.pay_type_one);
                break;
            case 2:
                payTypeValue = getResources().getString(R.string.pay_type_two);
                break;
            case 3:
                payTypeValue = getResources().getString(R.string.pay_type_three);
                break;
            default:
                payTypeValue = getResources().getString(R.string.pay_type_one);
                break;
        }
        tvTypeValue.setText(payTypeValue);
        // The amount is formatted into the repayment_success_amount string. If the extra was
        // absent, amount is null, and String.format writes it as "null".
        tvAmountValue.setText(getResources().getString(R.string.repayment_success_amount,amount));
        close.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_REPAYMENT_AMOUNT, amount);
        outState.putInt(EXTRA_REPAYMENT_PAY_TYPE, payType);
        super.onSaveInstanceState(outState);
    }

    /**
     * The time shown is the moment the screen is built. It is not saved in onSaveInstanceState, so
     * a recreated activity shows its own recreation time.
     */
    private void initData() {
        Date date = Calendar.getInstance().getTime();
        String datetime = DateTimeUtil.getFormatString(date, "yyyy-MM-dd HH:mm:ss");
        tvDatetimeValue.setText(datetime);
    }

    @Override
    public void clearData() {

    }

    @Override
    public void baseHandleMessage(HttpResultBean resultBean) {

    }

    @Override
    public void click(View v) {
        // The two ids share a case by falling through, so closing and continuing behave the same.
        switch (v.getId()) {
            case R.id.base_left:
            case R.id.btn_continue:
                actZoomOut();
                break;
            default:
                break;
        }
    }

}
