/*
 * Splash screen that fades the whole content view in over 1.5 seconds while requesting the welcome
 * data, then opens MainActivity when the fade ends. A successful welcome response swaps in the
 * welcome image and copies its text and phone into static MainActivity fields. MainFragment later
 * reads that text to decide whether to show its scrolling notice.
 */
package com.evnolix.neg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.WelcomeBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.LogUtil;

/**
 * 启动页
 *
 */
public class WelcomeActivity extends BaseActivity {

    private ImageView welcome_img_iv;

    Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // A zero delay still posts gotoMain to the looper of the thread running this callback,
            // so navigation starts after onAnimationEnd returns rather than inside it.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    gotoMain();
                }
            }, 0);

        }
    };

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        // Only WELCOME_ACT responses are handled; other request types pass through the switch
        // untouched.
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.WELCOME_ACT://启动页
                try {
                    int code = httpResultBean.getResult();
                    // Any result other than 200 is ignored, leaving the statics and the image as
                    // they were. A body that fails to parse is only logged.
                    if (code == 200) {
                        WelcomeBean welcomeBean = JSONObject.parseObject(httpResultBean.getBody(), WelcomeBean.class);
                        MainActivity.text=welcomeBean.getText();
                        MainActivity.firmPhone=welcomeBean.getFirmPhone();
                        welcome_img_iv.setImageResource(R.drawable.welcome);
                    }
                } catch (Exception e) {
                    LogUtil.e("Json Exception");
                }
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.welcome_layout);
        welcome_img_iv=(ImageView)findViewById(R.id.welcome_img_iv);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this ,R.anim.dark_to_light);
        // Overrides whatever duration the dark_to_light resource declares.
        fadeInAnimation.setDuration(1500);
        fadeInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        findViewById(android.R.id.content).startAnimation(fadeInAnimation);
        // The listener is attached before start() so the end callback that triggers gotoMain is
        // delivered.
        fadeInAnimation.setAnimationListener(mAnimationListener);
        fadeInAnimation.start();
        //请求启动页
        MRequestUtil.reqWelcome(this);
    }

    @Override
    public void click(View v) {

    }

    @Override
    public void clearData() {

    }


    public void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        actZoomOut();
    }
}
