/*
 * Static confirmation screen shown after a quote is submitted: it sets the title and wires the
 * back button. It makes no requests, so the result handler and clearData stay empty.
 */
package com.evnolix.neg.activity.caigou;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.HttpResultBean;

/**
 * 报价成功页
 */
public class CaigouBaojiaSuccessActivity extends BaseActivity {

    @Override
    public void baseHandleMessage(HttpResultBean result) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_caigou_baojiasuccess);
        TextView publicTitle = (TextView) findViewById(R.id.public_title);
        publicTitle.setText("报价成功");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void click(View v) {
        // Back is the only view wired to this listener; any other id falls through and nothing
        // happens.
        switch (v.getId()) {
            case R.id.back:
                actZoomOut();
                break;
        }
    }

    @Override
    public void clearData() {

    }
}
