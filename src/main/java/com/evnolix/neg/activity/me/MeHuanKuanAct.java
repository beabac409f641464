/*
 * Shows a paged list of repayment records. Every onResume reloads page 1. Pull-down reloads page
 * 1, and pull-up asks for the page after mCurrentPage. Replies arrive in baseHandleMessage and
 * either replace or extend the list, depending on mPullDown. Tapping an item's nested view opens
 * RepaymentActivity with that record.
 */
package com.evnolix.neg.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.adapter.MeHuanKuanAdapter;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.RepaymentInfoBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.listener.OnNestedClickListener;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MeHuanKuanAct extends BaseActivity {

	private ImageView back;
	private TextView title;

	private MeHuanKuanAdapter adapter;

	private PullToRefreshListView listView;
	private List<RepaymentInfoBean> mRepaymentList;
	/**
	 * Last page merged into the list. It is 0 until the first non-empty reply.
	 */
	private int mCurrentPage;
	/**
	 * Tells a reply whether its request was a refresh, which replaces the list, or a load-more,
	 * which appends to it.
	 */
	private boolean mPullDown = true;

	@Override
	public void baseHandleMessage(HttpResultBean httpResultBean) {
		switch (httpResultBean.getReqType()) {
			case MConstants.M_HTTP.MY_REPAYMENT_LIST:
				if (httpResultBean.getResult() == 200) {
					updateListView(httpResultBean.getBody());
				} else if (201 == httpResultBean.getResult()) {
					if (mPullDown || mCurrentPage == 0) {
						mRepaymentList.clear();
						adapter.notifyDataSetChanged();
					}
					ToastUtil.showMessageShort(this, R.string.pull_up_no_more_data);
				} else {
					if (mPullDown || mCurrentPage == 0) {
						mRepaymentList.clear();
						adapter.notifyDataSetChanged();
					}
					ToastUtil.showMessageShort(this, httpResultBean.getMessage());
				}
				break;
		}
	}

	/**
	 * Worked case: a refresh that returns rows sets the page to 1, and the next pull-up asks for
	 * page 2. If page 2 has rows the count becomes 2. If the reply is empty the count stays at 1,
	 * so the next pull-up asks for page 2 again.
	 */
	private void updateListView(String body) {
		List<RepaymentInfoBean> repaymentList = JSONArray.parseArray(body, RepaymentInfoBean.class);
		if (repaymentList != null && repaymentList.size() != 0) {
			if (mPullDown || mCurrentPage == 0) {
				mRepaymentList.clear();
				mCurrentPage = 1;
			} else {
				mCurrentPage++;
			}
			if (repaymentList.size() > 0) {
				mRepaymentList.addAll(repaymentList);
			}
			adapter.notifyDataSetChanged();
		} else {
			if (mPullDown || mCurrentPage == 0) {
				mRepaymentList.clear();
				adapter.notifyDataSetChanged();
				ToastUtil.showMessageShort(this, R.string.no_loan_record_info);
			} else {
				ToastUtil.showMessageShort(this, R.string.pull_up_no_more_data);
			}
		}
	}

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.me_huankuan_layout);
		initComp();
	}

	private void initComp() {

		this.back = (ImageView) findViewById(R.id.back);
		this.title = (TextView) findViewById(R.id.title);

		this.back.setOnClickListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.me_huankuan_listview);

		adapter = new MeHuanKuanAdapter(this);
		mRepaymentList = new ArrayList<RepaymentInfoBean>();
		adapter.setList(mRepaymentList);

		adapter.setOnNestedClickListener(new OnNestedClickListener() {
			@Override
			public void onNestedClickListener(int position, View view) {
				try {
					Intent intent = new Intent(MeHuanKuanAct.this, RepaymentActivity.class);
					// The clicked record goes to RepaymentActivity under the key
					// "EXTRA_REPAYMENT_INFO".
					intent.putExtra("EXTRA_REPAYMENT_INFO", mRepaymentList.get(position));
					MeHuanKuanAct.this.startActivity(intent);
				} catch (Exception e) {
				}
			}
		});

		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPullDown = true;
				MRequestUtil.reqMyRepayList(MeHuanKuanAct.this, 1);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPullDown = false;
				MRequestUtil.reqMyRepayList(MeHuanKuanAct.this, (mCurrentPage + 1));
			}
		});
	}

	@Override
	public void onResume() {
		// A refresh runs on every resume, including returning from RepaymentActivity, so the list
		// reflects any change made there.
		super.onResume();
		mPullDown = true;
		showProgressDialog("加载中...");
		MRequestUtil.reqMyRepayList(this, 1);
	}

	@Override
	public void onFinishRequest(int httpType) {
		// Ends the pull indicator after any request type finishes, success or failure.
		listView.onRefreshComplete();
		super.onFinishRequest(httpType);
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

	/**
	 * The back key takes the same actZoomOut path as the back icon.
	 */
	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	public void clearData() {
	}
}
