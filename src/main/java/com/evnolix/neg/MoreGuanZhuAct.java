/*
 * Shows a static screen from more_guanzhu_layout. It has a back image and a title, and it handles
 * no network replies.
 */
package com.evnolix.neg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnolix.neg.bean.HttpResultBean;

public class MoreGuanZhuAct extends BaseActivity {

    private ImageView back;
    private TextView title;


    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.more_guanzhu_layout);
        initComp();

    }

    private void initComp() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);

        // Only the back image gets a click listener; the title is looked up but has no listener
        // set.
        back.setOnClickListener(this);
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back: {
                back();
            }
            break;
        }
    }

    /**
     * The back image and the system back key both leave through actZoomOut instead of calling
     * finish directly.
     */
    private void back() {
        actZoomOut();
    }
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void clearData() {
    }
}
