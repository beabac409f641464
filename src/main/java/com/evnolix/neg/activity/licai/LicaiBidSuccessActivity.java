/*
 * Shows the outcome of a finished bid: the amount, income, deadline and progress from the
 * LicaiBidResult that the bid screen passes in. init takes the result from saved state after
 * recreation and from the intent otherwise, fills the views only when it is non-null, and then
 * requests user info. baseHandleMessage stores that user info without changing this screen's
 * views. onSaveInstanceState writes the result back under the same key, so a recreated screen
 * shows the same values.
 */
package com.evnolix.neg.activity.licai;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.LicaiBidResult;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.DateTimeUtil;

/**
 * 投标成功界面
 */
public class LicaiBidSuccessActivity extends BaseActivity {
    /**
     * Key shared by LicaiBidActivity.parse, which sets the extra, and by this screen's saved
     * state.
     */
    public static final String EXTRA_LICAI_BID_RESULT = "EXTRA_LICAI_BID_RESULT";

    private LicaiBidResult mLicaiBidResult;

    @Bind(R.id.tv_licai_bid_success_ammount_value)
    TextView tvAmmountValue;
    @Bind(R.id.tv_licai_bid_success_profit_value)
    TextView tvProfitValue;
    @Bind(R.id.tv_licai_bid_success_endtime_value)
    TextView tvEndtimeValue;
    @Bind(R.id.tv_licai_bid_success_progress_value)
    TextView tvProgressValue;

    /**
     * Only USER responses are handled; the stored user info is updated, but no view on this screen
     * shows it.
     */
    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.USER:
                try {
                    if (httpResultBean.getResult() == 200) {
                        UserInfoBean ui = JSONObject.parseObject(httpResultBean.getBody(), UserInfoBean.class);
                        UserInfoManager.getIns().setUserInfo(ui);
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
        setContentView(R.layout.activity_licai_bid_success);
        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            mLicaiBidResult = (LicaiBidResult) savedInstanceState.getSerializable(EXTRA_LICAI_BID_RESULT);
        } else {
            mLicaiBidResult = (LicaiBidResult) getIntent().getSerializableExtra(EXTRA_LICAI_BID_RESULT);
        }

        // back and public_title are not bound through ButterKnife here, so they are looked up by
        // id directly.
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.public_title)).setText(R.string.licai_bid_success_title);

        // With no result, for example when the extra is missing, the four views keep their layout
        // text.
        if (mLicaiBidResult != null) {
            tvAmmountValue.setText(mLicaiBidResult.getAmount() + "元");
            tvProfitValue.setText(mLicaiBidResult.getIncome() + "元");
            // The pattern uses single M and d, so month and day are not zero-padded.
            tvEndtimeValue.setText(DateTimeUtil.getFormatString(mLicaiBidResult.getInvest_deadtime(), "yyyy年M月d日"));
            tvProgressValue.setText(mLicaiBidResult.getInvest_progress() + "%");
        }
        // Refreshes the stored user info once this screen has been set up after the bid.
        MRequestUtil.reqUser(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(EXTRA_LICAI_BID_RESULT, mLicaiBidResult);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void clearData() {
    }

    /**
     * Only the back view is handled; any other id does nothing.
     */
    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                actZoomOut();
                break;
        }
    }
}
