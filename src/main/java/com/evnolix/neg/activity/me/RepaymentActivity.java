/*
 * Shows the details of one repayment from a serializable RepaymentInfoBean and passes its due
 * amount on to the pay-type screen. init inflates and binds the layout and registers the click
 * handlers. It then takes the bean from saved state if there is any, or from the launching intent,
 * and updateViews copies the bean's values into the labels. The bean is the screen's only state,
 * and onSaveInstanceState writes it back under the same key so a recreated activity shows the same
 * data. click finishes on back, and on submit starts PayTypeActivity with type 2, the amount text
 * and the bean's project id.
 */
package com.evnolix.neg.activity.me;

import android.content.Intent;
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
import com.evnolix.neg.activity.pay.PayTypeActivity;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.RepaymentInfoBean;
import com.evnolix.neg.util.DateTimeUtil;
import com.evnolix.neg.util.StringUtil;

/**
 * 用户中心 → 还款
 */
public class RepaymentActivity extends BaseActivity {
    //bindview
    @Bind(R.id.tv_repayment_title)
    TextView tvRepaymentTitle;
    @Bind(R.id.tv_repayment_amount_value)
    TextView tvRepaymentAmountValue;
    @Bind(R.id.tv_repaid_amount_value)
    TextView tvRepaidAmountValue;
    @Bind(R.id.tv_repay_time_value)
    TextView tvRepayTimeValue;
    @Bind(R.id.tv_loan_amount_value)
    TextView tvLoanAmountValue;
    @Bind(R.id.tv_loan_rate_value)
    TextView tvLoanRateValue;
    @Bind(R.id.tv_loan_time_value)
    TextView tvLoanTimeValue;
    @Bind(R.id.edit_hkMoney)
    EditText hkMoney;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.base_title)
    TextView title;
    @Bind(R.id.base_left)
    ImageView back;

    /**
     * The same key serves as the intent extra that supplies the bean and as the saved-state entry
     * that restores it.
     */
    public static final String EXTRA_REPAYMENT_INFO = "EXTRA_REPAYMENT_INFO";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repayment);
        //bindView
        ButterKnife.bind(this);

        btnSubmit.setOnClickListener(this);

        // Saved state is checked first so that recreation uses the bean stored by
        // onSaveInstanceState. A first launch relies on the intent carrying extras, because
        // getExtras() returns null when there are none.
        if (savedInstanceState != null) {
            mRepaymentInfoBean = (RepaymentInfoBean) savedInstanceState.getSerializable(EXTRA_REPAYMENT_INFO);
        } else {
            mRepaymentInfoBean = (RepaymentInfoBean) getIntent().getExtras().getSerializable(EXTRA_REPAYMENT_INFO);
        }

        //显示标题
        title.setText(R.string.repayment_title);
        back.setOnClickListener(this);
        // With the field disabled, the user cannot change the amount, so submit sends the due
        // amount that updateViews writes into it.
        hkMoney.setEnabled(false);
        updateViews();

    }

    @Override
    public void clearData() {

    }

    @Override
    public void baseHandleMessage(HttpResultBean resultBean) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(EXTRA_REPAYMENT_INFO, mRepaymentInfoBean);

        super.onSaveInstanceState(outState);
    }

    public void updateViews() {
        // With a null bean, every view keeps its layout default. If any getter or date conversion
        // throws, the exception is only printed, and every setter after that point is skipped,
        // which can leave the amount field empty.
        if (mRepaymentInfoBean != null) {
            try {
                tvRepaymentTitle.setText(mRepaymentInfoBean.getProjectTitle());
                tvRepaymentAmountValue.setText(mRepaymentInfoBean.getRepayAmount());
                tvRepaidAmountValue.setText(mRepaymentInfoBean.getRepaidAmount());
                // Both time values go through DateTimeUtil.getDate before display, and the amounts
                // and rate are shown as they come.
                tvRepayTimeValue.setText(DateTimeUtil.getDate(mRepaymentInfoBean.getRepayTime()));
                tvLoanAmountValue.setText(mRepaymentInfoBean.getInvest_amount());
                tvLoanRateValue.setText(mRepaymentInfoBean.getInvest_rate());
                tvLoanTimeValue.setText(DateTimeUtil.getDate(mRepaymentInfoBean.getInvest_deadtime()));
                // The amount field is prefilled with the due amount, which is what submit
                // forwards as the payment amount.
                hkMoney.setText(mRepaymentInfoBean.getRepayAmount());
                btnSubmit.setText(mRepaymentInfoBean.getButton_name());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void click(View v) {
        // Only the back image and the submit button are handled here. Any other id does nothing.
        switch (v.getId()) {
            case R.id.base_left:
                finish();
                break;

            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String money = hkMoney.getText().toString();
        // The field is prefilled, so this check only fires when the bean's repay amount was empty
        // or when updateViews stopped before filling the field.
        if (StringUtil.isStringEmpty(money)) {
            showMToast("请输入还款金额");
            return;
        }
        Intent intent = new Intent(this, PayTypeActivity.class);
        // The type extra is fixed at 2 for this screen, and the amount is passed as the raw string
        // from the field.
        intent.putExtra("type", 2);
        intent.putExtra("money", money);
        intent.putExtra("projectId", mRepaymentInfoBean.getProjectId());
        startActivity(intent);
        actZoomOut();
    }

    /*全局变量*/
    private RepaymentInfoBean mRepaymentInfoBean;


}
