/*
 * Shows a paged list of loan records, with an empty-state layout when there are none. Page 1 is
 * requested once in init, pull-down reloads it, and pull-up asks for the page after mCurrentPage.
 * Only replies with result 200 change the list. Any other result leaves the current rows and
 * empty-state view as they were.
 */
package com.evnolix.neg.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.adapter.MeJieKuanAdapter;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.LoanRecord;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class MeJieKuanZhangHuAct extends BaseActivity {

	private ImageView back;
	private TextView title;

	private MeJieKuanAdapter adapter;

	private PullToRefreshListView listView;
	/**
	 * Shared with the adapter through setList, so updateListView changes this list and then calls
	 * notifyDataSetChanged.
	 */
	private List<LoanRecord.LogsEntity> mLoanRecords;
	private int mCurrentPage;
	private boolean mPullDown = true;
	private LinearLayout lytNoRecord;

	@Override
	public void baseHandleMessage(HttpResultBean httpResultBean) {
		switch (httpResultBean.getReqType()) {
			case MConstants.M_HTTP.MY_LOAN_REORDS:
				if (httpResultBean.getResult() == 200) {
					updateListView(httpResultBean.getBody());
				}
				break;
		}
	}

	/**
	 * On a refresh the list is cleared even if the body parses to null or has no logs. The
	 * empty-state view then shows.
	 */
	private void updateListView(String body) {
		LoanRecord loanRecord = JSONObject.parseObject(body, LoanRecord.class);
		// As in MeHuanKuanAct, the page count advances only when a load-more page has records, so
		// an empty page is asked for again on the next pull.
		if (mPullDown || mCurrentPage == 0) {
			mLoanRecords.clear();
			mCurrentPage = 1;
		} else if (loanRecord != null && loanRecord.getLogs() != null && loanRecord.getLogs().size() > 0) {
			mCurrentPage++;
		}
		if (loanRecord != null && loanRecord.getLogs() != null) {
			mLoanRecords.addAll(loanRecord.getLogs());
		}
		// Visibility follows the merged list, not just the latest page.
		if (mLoanRecords.size() == 0) {
			lytNoRecord.setVisibility(View.VISIBLE);
		} else {
			lytNoRecord.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.me_jiekuan_layout);
		initComp();
		// mPullDown starts as true, so this first reply replaces the list and sets the page to 1.
		showProgressDialog("加载中...");
		MRequestUtil.reqLoanRecords(this, 1);
	}

	@Override
	public void onFinishRequest(int httpType) {
		super.onFinishRequest(httpType);
		listView.onRefreshComplete();
	}

	private void initComp() {

		this.back = (ImageView) findViewById(R.id.back);
		this.title = (TextView) findViewById(R.id.title);

		this.back.setOnClickListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.me_jiekuan_listview);

		adapter = new MeJieKuanAdapter(this);
		mLoanRecords = new ArrayList<LoanRecord.LogsEntity>();
		adapter.setList(mLoanRecords);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			}
		});
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPullDown = true;
				MRequestUtil.reqLoanRecords(MeJieKuanZhangHuAct.this, 1);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPullDown = false;
				MRequestUtil.reqLoanRecords(MeJieKuanZhangHuAct.this, mCurrentPage + 1);
			}
		});

		// This lookup must happen before any reply arrives, because updateListView uses it. Init
		// calls initComp before sending the first request.
		lytNoRecord = (LinearLayout) findViewById(R.id.lyt_no_record_container);
	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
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
}
