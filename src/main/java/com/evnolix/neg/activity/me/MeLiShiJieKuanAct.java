/*
 * Shows a pull-to-refresh, paged list of records fetched with MRequestUtil.reqLoanHistoryRecords,
 * above a count line and a total amount line. The activity owns one list, mLoanRecords, and hands
 * it to the adapter once. Replies to MY_LOAN_HISTORY_REORDS with result 200 are parsed and merged
 * into that same list, and then the adapter is notified. The refresh listener sets mPullDown
 * before each request to choose between replace and append, and mCurrentPage tracks the last page
 * that returned records. onFinishRequest closes the pull indicator after each request.
 */
package com.evnolix.neg.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.adapter.MeLiShiJieKuanAdapter;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.LoanHistoryRecord;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class MeLiShiJieKuanAct extends BaseActivity {

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.back)
    ImageView back;

    @Bind(R.id.tv_jiekuan_count_value)
    TextView tvJiekuanCountValue;

    @Bind(R.id.tv_jiekuan_amount_value)
    TextView tvJiekuanAmountValue;

    @Bind(R.id.me_lishijiekuan_listview)
    PullToRefreshListView listView;

    private MeLiShiJieKuanAdapter adapter;

    /**
     * Created once in initComp and shared with the adapter, so it must be changed in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<LoanHistoryRecord.ListEntity> mLoanRecords;
    /**
     * Stays 0 until the first 200 reply, which updateListView treats like a pull down.
     */
    private int mCurrentPage;
    /**
     * Starts true so the first reply replaces the list.
     */
    private boolean mPullDown = true;

    @Override
    public void baseHandleMessage(HttpResultBean hResultBean) {
        switch (hResultBean.getReqType()) {
            case MConstants.M_HTTP.MY_LOAN_HISTORY_REORDS:
                if ((hResultBean.getResult() == 200)) {
                    updateListView(hResultBean.getBody());
                }
                break;
        }
    }

    /**
     * A pull down, or no page loaded yet, clears the list and sets the page to 1. Otherwise the
     * page is raised only when the reply has items. For example, with page 2, pulling up
     * requests page 3 and the counter becomes 3 when that page has records.
     */
    private void updateListView(String body) {
        LoanHistoryRecord historyRecord = JSONObject.parseObject(body, LoanHistoryRecord.class);
        if (mPullDown || mCurrentPage == 0) {
            mLoanRecords.clear();
            mCurrentPage = 1;
        } else if (historyRecord != null && historyRecord.getList() != null && historyRecord.getList().size() > 0) {
            mCurrentPage++;
        }

        if (historyRecord != null) {
            // If parsing yields null, the lines show 0 and nothing is appended, yet a pull down
            // has already cleared the list above.
            tvJiekuanCountValue.setText(getResources().getString(R.string.jiekuan_count_value, historyRecord.getCount()));
            tvJiekuanAmountValue.setText(getResources().getString(R.string.jiekuan_amount_value, historyRecord.getTotalAmount()));
            if (historyRecord.getList() != null) {
                mLoanRecords.addAll(historyRecord.getList());
            }
        } else {
            tvJiekuanCountValue.setText(getResources().getString(R.string.jiekuan_count_value, 0));
            tvJiekuanAmountValue.setText(getResources().getString(R.string.jiekuan_amount_value, 0));
        }
        // A notify is enough because the adapter was given mLoanRecords itself in initComp.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.me_lishijiekuan_layout);
        ButterKnife.bind(this);
        initComp();
    }

    @Override
    public void onFinishRequest(int type) {
        // The base handling runs first, and then the pull indicator is closed after each request
        // finishes, whatever the result.
        super.onFinishRequest(type);
        listView.onRefreshComplete();
    }

    private void initComp() {
        // Registers the activity as back's listener, and click() maps R.id.back to back().
        back.setOnClickListener(this);

        mLoanRecords = new ArrayList<LoanHistoryRecord.ListEntity>();
        adapter = new MeLiShiJieKuanAdapter(this);
        adapter.setList(mLoanRecords);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPullDown = true;
                // 下拉刷新
                MRequestUtil.reqLoanHistoryRecords(MeLiShiJieKuanAct.this, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPullDown = false;
                // 上拉加载更多
                MRequestUtil.reqLoanHistoryRecords(MeLiShiJieKuanAct.this, mCurrentPage + 1);
            }
        });


        // Only this first load shows a progress dialog; later loads rely on the pull indicator.
        showProgressDialog("加载中...");
        MRequestUtil.reqLoanHistoryRecords(this,1);
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {

            case R.id.back:
                back();
                break;
        }
    }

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind also runs in init, and each call reassigns the same five fields from
        // the current content view.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
