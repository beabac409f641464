/*
 * Lists the user's inquiries page by page in a pull-to-refresh list and opens an inquiry's detail
 * on tap. init requests page 1, a pull-down requests page 1 again, and a pull-up requests the page
 * after mCurrentPage; mPullDown records which kind of request is in flight. Each MY_OFFER_LIST
 * response goes through updateListView, which replaces or extends mProductList, the same list the
 * adapter holds. onFinishRequest ends the refresh animation.
 */
package com.evnolix.neg.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.adapter.MeXunJiaAdapter;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.MyOfferBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的询价
 */
public class MeXunJiaAct extends BaseActivity {
	private ImageView back;
	private TextView text_nothava;
	private TextView title;
	private PullToRefreshListView listView;
	/**
	 * Shares mProductList, set in initComp, so changes to that list appear after
	 * notifyDataSetChanged.
	 */
	private MeXunJiaAdapter adapter;
	/**
	 * 保存产品数据
	 */
	private List<MyOfferBean> mProductList;
	/**
	 * 是否为下拉刷新
	 */
	private boolean mPullDown = true;
	/**
	 * 最后一次页码
	 */
	private int mCurrentPage;

	@Override
	public void baseHandleMessage(HttpResultBean httpResultBean) {
		switch (httpResultBean.getReqType()) {
		// Only MY_OFFER_LIST is handled. Any non-200 result leaves the list as it was.
		case MConstants.M_HTTP.MY_OFFER_LIST:
			if (httpResultBean.getResult() == 200) {
				updateListView(httpResultBean.getBody());
			}
			break;
		}
	}

	@Override
	public void onFinishRequest(int httpType) {
		super.onFinishRequest(httpType);
		// 完成刷新
		listView.onRefreshComplete();
	}

	private void updateListView(String body) {
		List<MyOfferBean> list = JSONArray.parseArray(body, MyOfferBean.class);
		// && binds tighter than ||, so the empty label is hidden when this page has offers, or
		// when this is a pull-up while earlier offers are still listed. A pull-down or first load
		// that returns nothing shows the label.
		if (list != null && list.size() != 0 || !mPullDown && mProductList != null && mProductList.size() != 0) {
			text_nothava.setVisibility(View.GONE);
		} else {
			text_nothava.setVisibility(View.VISIBLE);// 网络或数据为空的界面显示
		}
		// A pull-down or the first load replaces the list and sets the page to 1. Otherwise the
		// page counter advances only when the new page has offers. For example, after page 2
		// loads, the next pull-up asks for page 3, and again for page 3 while it comes back empty.
		if (mPullDown || mCurrentPage == 0) {
			mProductList.clear();
			mCurrentPage = 1;
		} else if (list != null && list.size() > 0) {
			mCurrentPage++;
		}
		if (list != null && list.size() > 0) {
			mProductList.addAll(list);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.me_xunjia_layout);
		initComp();
		showProgressDialog("加载中...");
		MRequestUtil.reqOfferList(this, 1);
	}

	private void initComp() {
		back = (ImageView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		back.setOnClickListener(this);
		text_nothava = (TextView) findViewById(R.id.text_nothava);
		listView = (PullToRefreshListView) findViewById(R.id.me_xunjia_listview);
		mProductList = new ArrayList<MyOfferBean>();
		adapter = new MeXunJiaAdapter(this);
		adapter.setList(mProductList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The position comes straight from the click callback; any failed lookup, such as
				// an index outside mProductList, is printed and the tap does nothing.
				try {
					UIHelper.gotoOfferDetailActivity(MeXunJiaAct.this,
							mProductList.get(position).getDemandId());
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPullDown = true;
				MRequestUtil.reqOfferList(MeXunJiaAct.this, 1);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPullDown = false;
				// Asks for the page after the last one counted; updateListView raises mCurrentPage
				// only if that page has offers.
				MRequestUtil.reqOfferList(MeXunJiaAct.this, mCurrentPage + 1);
			}
		});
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
	 * Overridden without calling super, so system back takes the same actZoomOut exit as the back
	 * icon instead of the default finish.
	 */
	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	public void clearData() {
		
	}

}
