/*
 * Base for fragments hosted by a BaseActivity: onAttach stores the host in act, and subclasses
 * must handle forwarded HTTP results and click events.
 */
package com.evnolix.neg.activity;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.bean.HttpResultBean;

/**
 * 首页三个标签页的基类；MainActivity 把未处理的响应交给当前标签页
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity act;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        act = (BaseActivity) activity;
    }

    public abstract void baseHandler(HttpResultBean hrb);

    public abstract void onclick(View v);
}
