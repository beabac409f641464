/*
 * Shows three tabbed, paged, pull-to-refresh record lists: selling, repaying and finished. The tab
 * is picked by a SegmentedGroup. Each tab owns a LicaiData that holds its page, records, pull-down
 * flag, count and total. Replies reach baseHandleMessage and are merged into their tab's LicaiData
 * by the matching update method, which then calls updateListView. updateListView redraws the
 * summary lines and the adapter for whichever tab is checked at that moment. Pulls request page 1
 * or mPage + 1 for the checked tab, and a tab whose mPage is still 0 is loaded when it is redrawn.
 */
package com.evnolix.neg.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.adapter.MeLiCaiAdapter;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.MyLicaiList;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.MySpannableString;
import com.evnolix.neg.widget.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class MeLiCaiAct extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.base_left)
    ImageView left;
    @Bind(R.id.base_title)
    TextView title;

    /**
     * Its checked button id picks the LicaiData, summary labels and adapter item type, and every
     * switch here keys off melc_menu_1, _2 and _3.
     */
    SegmentedGroup sgpTop;

    private TextView tvCount;
    private TextView tvAmmount;

    private PullToRefreshListView listView;
    private MeLiCaiAdapter adapter;

    /**
     * One state object per tab, so switching tabs keeps each tab's pages, flags and totals.
     */
    LicaiData mSellingData, mRepayingData, mFinishedData;

    @Override
    public void init(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because bind looks the views up in
        // that content, and initComp then needs title bound.
        setContentView(R.layout.me_licai_layout);
        ButterKnife.bind(this);
        initComp();
    }

    @Override
    @OnClick(R.id.base_left)
    public void click(View v) {
        // The title-bar button finishes directly, while the system back key goes through back()
        // and actZoomOut.
        switch (v.getId()) {
            case R.id.base_left:
                finish();
                break;
        }
    }

    private void initComp() {
        title.setText(R.string.me_text_1_2);

        // These are created before any request is sent, because every reply handler and
        // updateListView dereference them.
        mSellingData = new LicaiData();
        mRepayingData = new LicaiData();
        mFinishedData = new LicaiData();

        sgpTop = (SegmentedGroup) findViewById(R.id.sgp_mylicai_selector);
        sgpTop.setOnCheckedChangeListener(this);

        tvCount = (TextView)findViewById(R.id.tv_mylicai_record_count);
        tvAmmount = (TextView)findViewById(R.id.tv_mylicai_record_ammount);

        listView = (PullToRefreshListView) findViewById(R.id.melc_listview);
        adapter = new MeLiCaiAdapter(this);

        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The pull indicator closes at once, before the request goes out, so on pull down
                // the progress dialog is the only sign of loading.
                listView.onRefreshComplete();
                int id = sgpTop.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.melc_menu_1:
                        // The flag makes the matching update method reset the page to 1 and clear
                        // this tab's list when the reply arrives.
                        mSellingData.mPullDown = true;
                        showProgressDialog("加载中...");
                        MRequestUtil.reqMySellingLicaiList(MeLiCaiAct.this, 1);
                        break;
                    case R.id.melc_menu_2:
                        mRepayingData.mPullDown = true;
                        showProgressDialog("加载中...");
                        MRequestUtil.reqMyRepayingLicaiList(MeLiCaiAct.this, 1);
                        break;
                    case R.id.melc_menu_3:
                        mFinishedData.mPullDown = true;
                        showProgressDialog("加载中...");
                        MRequestUtil.reqMyFinishedLicaiList(MeLiCaiAct.this, 1);
                        break;
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                listView.onRefreshComplete();
                int id = sgpTop.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.melc_menu_1:
                        // mPullDown false makes the reply append. With mPage 2 this requests page
                        // 3, and no progress dialog is shown.
                        mSellingData.mPullDown = false;
                        MRequestUtil.reqMySellingLicaiList(MeLiCaiAct.this, mSellingData.mPage + 1);
                        break;
                    case R.id.melc_menu_2:
                        mRepayingData.mPullDown = false;
                        MRequestUtil.reqMyRepayingLicaiList(MeLiCaiAct.this, mRepayingData.mPage + 1);
                        break;
                    case R.id.melc_menu_3:
                        mFinishedData.mPullDown = false;
                        MRequestUtil.reqMyFinishedLicaiList(MeLiCaiAct.this, mFinishedData.mPage + 1);
                        break;
                }
            }
        });

        showProgressDialog("加载中...");
        // Only the selling list is requested here; the other tabs load when updateListView finds
        // their mPage still 0.
        MRequestUtil.reqMySellingLicaiList(this, 1);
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
    public void baseHandleMessage(HttpResultBean hResultBean) {
        // The three MY_*_LICAI_LIST request types carry the selling, repaying and finished lists. Any
        // result other than 200 leaves that tab's state unchanged.
        switch (hResultBean.getReqType()) {
            case MConstants.M_HTTP.MY_SELLING_LICAI_LIST:
                if ((hResultBean.getResult() == 200)) {
                    updateSellingList(hResultBean.getBody());
                }
                break;

            case MConstants.M_HTTP.MY_REPAYING_LICAI_LIST:
                if (hResultBean.getResult() == 200) {
                    updateRepayingList(hResultBean.getBody());
                }
                break;

            case MConstants.M_HTTP.MY_FINISHED_LICAI_LIST:
                if (hResultBean.getResult() == 200) {
                    updateFinishedList(hResultBean.getBody());
                }
                break;
        }
    }

    private void updateSellingList(String body) {
        MyLicaiList pCurrentRecord = JSONObject.parseObject(body, MyLicaiList.class);
        mSellingData.mCount = pCurrentRecord.getCount();
        mSellingData.mTotalAmmount = pCurrentRecord.getTotalAmount();

        // This handler also resets when mPage is 0, even on a pull up. Example: with mPage 2, a
        // pull up asks for page 3. A reply with records sets mPage 3 and appends them, while an
        // empty reply leaves mPage 2, so the next pull up asks for page 3 again.
        if (!mSellingData.mPullDown && (mSellingData.mPage != 0)) {
            if (pCurrentRecord.getList() != null && pCurrentRecord.getList().size() > 0) {
                mSellingData.mPage++;
            }
        } else {
            mSellingData.mPage = 1;
            mSellingData.mList.clear();
        }

        mSellingData.mCount = pCurrentRecord.getCount();
        mSellingData.mTotalAmmount = pCurrentRecord.getTotalAmount();
        if (pCurrentRecord.getList() != null) {
            mSellingData.mList.addAll(pCurrentRecord.getList());
        }

        // Redraws the checked tab, which may not be the selling tab this reply was for.
        updateListView();
    }

    private void updateRepayingList(String body) {
        MyLicaiList pCurrentRecord = JSONObject.parseObject(body, MyLicaiList.class);
        mRepayingData.mCount = pCurrentRecord.getCount();
        mRepayingData.mTotalAmmount = pCurrentRecord.getTotalAmount();

        // Only mPullDown decides here; the first load still resets because LicaiData starts with
        // mPullDown true.
        if (mRepayingData.mPullDown) {
            mRepayingData.mPage = 1;
            mRepayingData.mList.clear();
        } else {
            if (pCurrentRecord.getList() != null && pCurrentRecord.getList().size() > 0) {
                mRepayingData.mPage++;
            }
        }

        mRepayingData.mCount = pCurrentRecord.getCount();
        mRepayingData.mTotalAmmount = pCurrentRecord.getTotalAmount();
        if (pCurrentRecord.getList() != null) {
            mRepayingData.mList.addAll(pCurrentRecord.getList());
        }

        updateListView();
    }

    private void updateFinishedList(String body) {
        MyLicaiList pCurrentRecord = JSONObject.parseObject(body, MyLicaiList.class);
        mFinishedData.mCount = pCurrentRecord.getCount();
        mFinishedData.mTotalAmmount = pCurrentRecord.getTotalAmount();

        if (mFinishedData.mPullDown) {
            mFinishedData.mPage = 1;
            mFinishedData.mList.clear();
        } else {
            if (pCurrentRecord.getList() != null && pCurrentRecord.getList().size() > 0) {
                mFinishedData.mPage++;
            }
        }

        mFinishedData.mCount = pCurrentRecord.getCount();
        mFinishedData.mTotalAmmount = pCurrentRecord.getTotalAmount();
        if (pCurrentRecord.getList() != null) {
            mFinishedData.mList.addAll(pCurrentRecord.getList());
        }

        updateListView();
    }

    private void updateListView() {
        // The tab whose reply arrived does not matter here. With no known tab checked, data stays
        // null, both lines are hidden and the adapter keeps its list.
        int id = sgpTop.getCheckedRadioButtonId();
        LicaiData data = null;
        String countUpdate = null;
        String ammountUpdate = null;
        switch (id) {
            case R.id.melc_menu_1: {
                // Example: mCount "5" gives the selling label, a full-width colon, 5 and the count
                // unit string.
                if (!TextUtils.isEmpty(mSellingData.mCount)) {
                    countUpdate = getResources().getString(R.string.my_licai_status_selling) + "：" + mSellingData.mCount + getResources().getString(R.string.my_licai_status_count_unit);
                }
                // The selling tab never shows a total line, because the empty string hides
                // tvAmmount below.
                ammountUpdate = "";
                data = mSellingData;
                break;
            }
            case R.id.melc_menu_2: {
                if (!TextUtils.isEmpty(mRepayingData.mCount)) {
                    countUpdate = getResources().getString(R.string.my_licai_status_repaying) + "：" + mRepayingData.mCount + getResources().getString(R.string.my_licai_status_count_unit);
                }
                if (!TextUtils.isEmpty(mRepayingData.mTotalAmmount)) {
                    ammountUpdate = getResources().getString(R.string.licai_repaying_total_ammount) + mRepayingData.mTotalAmmount + getResources().getString(R.string.my_licai_status_money_unit);
                }

                data = mRepayingData;
                break;
            }
            case R.id.melc_menu_3:
                if (!TextUtils.isEmpty(mFinishedData.mCount)) {
                    countUpdate = getResources().getString(R.string.my_licai_status_finished) + "：" + mFinishedData.mCount + getResources().getString(R.string.my_licai_status_count_unit);
                }
                if (!TextUtils.isEmpty(mFinishedData.mTotalAmmount)) {
                    ammountUpdate = getResources().getString(R.string.licai_finished_total_ammount) + mFinishedData.mTotalAmmount + getResources().getString(R.string.my_licai_status_money_unit);
                }

                data = mFinishedData;
                break;
        }

        // A null or empty count, as before a tab's first 200 reply, hides the line rather than
        // showing a bare label.
        if(TextUtils.isEmpty(countUpdate)){
            tvCount.setVisibility(View.GONE);
        }else{
            final MySpannableString spanCount = new MySpannableString(countUpdate);
            switch (id) {
                case R.id.melc_menu_1: {
                    // Only the label prefix with its colon goes to setTextStyle with Color.BLACK;
                    // the number and unit are not in the array.
                    spanCount.setTextStyle(Color.BLACK, new String[]{(getResources().getString(R.string.my_licai_status_selling) + "：")});
                    break;
                }
                case R.id.melc_menu_2: {
                    spanCount.setTextStyle(Color.BLACK, new String[]{(getResources().getString(R.string.my_licai_status_repaying) + "：")});
                    break;
                }
                case R.id.melc_menu_3: {
                    spanCount.setTextStyle(Color.BLACK, new String[]{(getResources().getString(R.string.my_licai_status_finished) + "：")});
                    break;
                }
            }
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(spanCount);
        }

        if(TextUtils.isEmpty(ammountUpdate)){
            tvAmmount.setVisibility(View.GONE);
        }else{
            final MySpannableString spanTotalAmmount = new MySpannableString(ammountUpdate);
            switch (id) {
                case R.id.melc_menu_2: {
                    // The total label is passed without a colon, matching how ammountUpdate was
                    // built above.
                    spanTotalAmmount.setTextStyle(Color.BLACK, new String[]{getResources().getString(R.string.licai_repaying_total_ammount)});
                    break;
                }
                case R.id.melc_menu_3: {
                    spanTotalAmmount.setTextStyle(Color.BLACK, new String[]{getResources().getString(R.string.licai_finished_total_ammount)});
                    break;
                }
            }
            tvAmmount.setVisibility(View.VISIBLE);
            tvAmmount.setText(spanTotalAmmount);
        }

        // First visit to a tab: load its first page
        if (data != null && data.mPage == 0) {
            // mPage only leaves 0 after a 200 reply for that tab. A failed tab is therefore
            // requested again on its next redraw, whether from a tab switch or from another tab's
            // reply, and no progress dialog is shown.
            switch (id) {
                case R.id.melc_menu_1: {
                    mSellingData.mPullDown = true;
                    MRequestUtil.reqMySellingLicaiList(this, 1);
                    break;
                }
                case R.id.melc_menu_2: {
                    mRepayingData.mPullDown = true;
                    MRequestUtil.reqMyRepayingLicaiList(this, 1);
                    break;
                }
                case R.id.melc_menu_3: {
                    mFinishedData.mPullDown = true;
                    MRequestUtil.reqMyFinishedLicaiList(this, 1);
                    break;
                }
            }
        }

        if (data != null) {
            // Hands the adapter this tab's own list, so switching tabs swaps lists rather than
            // merging them.
            adapter.setList(data.mList);
        }

        // Item types 1, 2 and 3 follow tabs 1, 2 and 3, and the type stays 1 when no known tab is
        // checked.
        int itemType = 1;
        switch (sgpTop.getCheckedRadioButtonId()) {
            case R.id.melc_menu_1:
                itemType = 1;
                break;
            case R.id.melc_menu_2:
                itemType = 2;
                break;
            case R.id.melc_menu_3:
                itemType = 3;
                break;
        }
        adapter.setItemType(itemType);
        // Notified after both setList and setItemType, so one redraw reflects both.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A tab switch redraws from stored state and sends a request only for a tab with mPage 0.
        updateListView();
    }

    /**
     * Per-tab paging state. mPage 0 means no 200 reply yet. mCount and mTotalAmmount are strings
     * from the reply and stay null until one arrives, which updateListView treats as empty.
     */
    public static class LicaiData {
        public int mPage;
        public List<MyLicaiList.LicaiRecord> mList;
        public boolean mPullDown;
        public String mCount;
        public String mTotalAmmount;

        public LicaiData() {
            // Starting true makes a tab's first reply reset its page and list, whichever request
            // sent it.
            mPullDown = true;
            mList = new ArrayList<MyLicaiList.LicaiRecord>();
        }
    }
}
