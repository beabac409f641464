/*
 * Shows the screen after a supplier registration succeeds, with a back image and a publish button.
 * Back calls actZoomOut. Publish opens GongYingFabuActivity with the extra flag=1 and then also
 * calls actZoomOut. No network responses are handled here.
 */
package com.evnolix.neg.activity.gongying;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.HttpResultBean;

/**
 * 供应商注册成功界面
 */
public class GongYingRegistSuccessActivity extends BaseActivity {

    @Bind(R.id.dj_back)
    ImageView djBack;

    @Override
    public void baseHandleMessage(HttpResultBean msg) {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gongying_regist_sucess);
        // Sets djBack and btnFabu, including btnFabu declared at the bottom, before the listeners
        // below use them.
        ButterKnife.bind(this);
        djBack.setOnClickListener(this);
        btnFabu.setOnClickListener(this);
    }

    @Override
    public void clearData() {

    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.dj_back://返回
                actZoomOut();
                break;
            case R.id.btn_fabu://发布
                // actZoomOut runs after the publish screen is started, the same call the back
                // button makes.
                startActivity(new Intent(this, GongYingFabuActivity.class).putExtra("flag", 1));
                actZoomOut();
                break;
        }
    }

    @Bind(R.id.btn_fabu)
    Button btnFabu;
}
