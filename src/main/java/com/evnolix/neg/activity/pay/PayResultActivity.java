/*
 * Shows the payment result layout and binds its three views, and only the back icon reacts: init
 * attaches the activity as its listener, and click closes the screen through actZoomOut. Network
 * replies and clearData are ignored, since both bodies are empty.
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
import com.evnolix.neg.bean.HttpResultBean;

public class PayResultActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.pay_contact)
    TextView payContact;
    @Bind(R.id.pay_phone)
    TextView payPhone;

    @Override
    public void baseHandleMessage(HttpResultBean bean) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
    }

    @Override
    public void clearData() {

    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                actZoomOut();
                break;
        }
    }
}
