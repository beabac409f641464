/*
 * Shows a paged list of frozen-fund entries, starting with the list passed in the intent and then
 * refreshing it from the server. A pull-down requests page 1, and a pull-up requests the page
 * after mCurrentPage. Each FREEZE_MONEY reply goes from baseHandleMessage to parse, which replaces
 * or extends the shared backing list and refreshes the adapter. onFinishRequest ends the refresh
 * animation.
 */
package com.evnolix.neg.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.adapter.FreezeInvesInfoAdapter;
import com.evnolix.neg.bean.FreezeInvesBean;
import com.evnolix.neg.bean.FreezeInvesInfoBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequest;

import java.util.List;

public class FreezeInvesInfoActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.fz_listview)
    PullToRefreshListView fzListview;
    private List<FreezeInvesInfoBean> freezeInvesBeanArrayList;
    private FreezeInvesInfoAdapter adapter;
    /**
     * mPullDown marks that the next reply is a first page; mCurrentPage is the last page loaded,
     * where 0 means none has been fetched yet.
     */
    private boolean mPullDown = true;
    private int mCurrentPage = 0;

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.FREEZE_MONEY:
                if (httpResultBean.getResult() == 200) {
                    parse(httpResultBean.getBody());
                } else
                    showMToast(httpResultBean.getMessage());
                break;
        }
    }

    private void parse(String body) {
        try {
            FreezeInvesBean freezeInvesBean = JSONObject.parseObject(body, FreezeInvesBean.class);
            List<FreezeInvesInfoBean> list = freezeInvesBean.getList();
            // A pull-down reply, or the very first reply, replaces the list. On a fresh screen a
            // pull-up asks for page=1, and because mCurrentPage is 0 the rows from the intent are
            // cleared and the page becomes 1. Later pull-ups move the page on only when rows
            // arrive, so an empty page 3 leaves it at 2 and the next pull-up asks for page 3
            // again.
            if (mPullDown || mCurrentPage == 0) {
                mPullDown = false;
                freezeInvesBeanArrayList.clear();
                mCurrentPage = 1;
            } else {
                if (list != null && list.size() > 0)
                    mCurrentPage++;
            }
            if (list != null) {
                freezeInvesBeanArrayList.addAll(list);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinishRequest(int httpType) {
        fzListview.onRefreshComplete();
    }

    @Override
    public void init(Bundle saverInstanceState) {
        setContentView(R.layout.activity_me_freeze_inves_info);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        // The entries arrive as a serializable intent extra named list; without it the screen
        // shows a toast and closes before any adapter or listener is set up.
        freezeInvesBeanArrayList = (List<FreezeInvesInfoBean>) getIntent().getSerializableExtra("list");
        if (freezeInvesBeanArrayList == null) {
            showMToast("获取资金明细失败!");
            finish();
            return;
        }
        adapter = new FreezeInvesInfoAdapter(this, freezeInvesBeanArrayList);
        fzListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPullDown = true;
                mCurrentPage = 1;
                String json = "page=" + mCurrentPage;
                MRequest.getInstance().doPost("https://www.lending-service.example/interface/freeze_money.php", json, MConstants.M_HTTP.FREEZE_MONEY, FreezeInvesInfoActivity.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPullDown = false;
                String json = "page=" + (mCurrentPage + 1);
                MRequest.getInstance().doPost("https://www.lending-service.example/interface/freeze_money.php", json, MConstants.M_HTTP.FREEZE_MONEY, FreezeInvesInfoActivity.this);
            }
        });
        fzListview.setAdapter(adapter);
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                actZoomOut();
                break;
        }
    }

    @Override
    public void clearData() {

    }
}
