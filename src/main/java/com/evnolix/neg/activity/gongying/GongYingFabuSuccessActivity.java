/*
 * Shows the screen reached after a product is published. It offers three actions: go back, publish
 * another product, or open MeShangPuAct. init binds the three views and routes their clicks to
 * click. No network reply is handled here.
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
import com.evnolix.neg.activity.me.MeShangPuAct;
import com.evnolix.neg.bean.HttpResultBean;

/**供应发布成功
 *
 */
public class GongYingFabuSuccessActivity extends BaseActivity {
    @Bind(R.id.back) ImageView back;
    @Bind(R.id.btn_jixufabu) Button btnJixufabu;
    @Bind(R.id.btn_medianpu) Button btnMedianpu;

    /**
     * This screen sends no requests, so there is nothing to handle.
     */
    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gongying_fabu_success);
        // ButterKnife.bind must follow setContentView so the ids exist in the layout; the
        // listeners below need the bound fields to be non-null.
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        btnJixufabu.setOnClickListener(this);
        btnMedianpu.setOnClickListener(this);
    }

    /**
     * Each button opens its screen first and then calls actZoomOut; "continue" opens the publish
     * screen with flag 1, a new product.
     */
    @Override
    public void click(View arg0) {
        switch (arg0.getId()) {
            case R.id.back:
                actZoomOut();
                break;
            case R.id.btn_jixufabu:
                startActivity(new Intent(this, GongYingFabuActivity.class).putExtra("flag", 1));
                actZoomOut();
                break;
            case R.id.btn_medianpu:
                toNextActivity(this, MeShangPuAct.class);
                actZoomOut();
                break;
        }
    }

    /**
     * Required by BaseActivity; nothing is reset here.
     */
    @Override
    public void clearData() {

    }
}
