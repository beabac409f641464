/*
 * Confirmation page shown after a demand is published. init sets the layout and then calls
 * ButterKnife.bind to fill the four annotated fields. Back and "continue publishing" both close
 * the page through actZoomOut. The view button opens MeXunJiaAct and finishes this page. The page
 * sends no requests, so baseHandleMessage and clearData are empty.
 */
package com.evnolix.neg.activity.caigou;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.me.MeXunJiaAct;
import com.evnolix.neg.bean.HttpResultBean;

public class CaigouFabuSuccessActivity extends BaseActivity {
    /**
     * These fields are package-private because the generated binder in this package assigns them
     * directly.
     */
    @Bind(R.id.public_title)
    TextView publicTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.caigou_btn_jixufabu)
    Button Jixufabu;
    @Bind(R.id.caigou_btn_chakan)
    Button Chakan;
    @Override
    public void baseHandleMessage(HttpResultBean result) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_caigou_fabusuccess);
        // Must run after setContentView so the ids can be found in the layout; the fields are null
        // before this call.
        ButterKnife.bind(this);
        publicTitle.setText("发布成功");
        back.setOnClickListener(this);
        Jixufabu.setOnClickListener(this);
        Chakan.setOnClickListener(this);
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                actZoomOut();
                break;
            // Continue publishing behaves exactly like back.
            case R.id.caigou_btn_jixufabu:
                actZoomOut();
                break;
            case R.id.caigou_btn_chakan:
                toNextActivity(this, MeXunJiaAct.class);
                // Finishing means going back from the list does not return to this page.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void clearData() {

    }
}
