/*
 * Shows the user's account: available balance, frozen amount, their total and a paged list of
 * account records, with buttons to recharge, withdraw and view frozen details. onResume resets the
 * list and sends two separate requests, MY_ASSET_RECORDS and FREEZE_MONEY, whose responses may
 * arrive in either order. parse stores the available amount in ableMoney and the FREEZE_MONEY
 * branch stores freezeMoney. Each handler recomputes the total from both fields, so the total is
 * complete once both responses have arrived. Pull gestures page through the records using
 * mPullDown and mCurrentPage, and parse decides whether to replace or append.
 */
package com.evnolix.neg.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.pay.RechargeActivity;
import com.evnolix.neg.activity.pay.TiXianActivity;
import com.evnolix.neg.adapter.MeZhangHuAdapter;
import com.evnolix.neg.bean.AssetRecord;
import com.evnolix.neg.bean.FreezeInvesBean;
import com.evnolix.neg.bean.FreezeInvesInfoBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-账户
 */
public class MeZhanghuAct extends BaseActivity {

	private ImageView back;
	private TextView title;
	private TextView message_null;
	private TextView text_invesAble;
	private TextView text_invesUable;
	private PullToRefreshListView listView;
	private MeZhangHuAdapter adapter;
	private TextView tvAmmount;
	/**
	 * 是否为下拉刷新
	 */
	private boolean mPullDown = true;
	/**
	 * 最后一次页码
	 */
	private int mCurrentPage;
	/**
	 * 数据集
	 */
	private List<AssetRecord.LogsEntity> mAssetRecords;

	@Override
	public void baseHandleMessage(HttpResultBean httpResultBean) {
		switch (httpResultBean.getReqType()) {
		// MY_ASSET_RECORDS returns account records plus the available balance. FREEZE_MONEY returns the frozen amount
		// and its details.
		case MConstants.M_HTTP.MY_ASSET_RECORDS:
			if (200 == httpResultBean.getResult()) {
				parse(httpResultBean.getBody());
			} else {
				showMToast(httpResultBean.getMessage());
			}
			break;
		case MConstants.M_HTTP.FREEZE_MONEY:
			if (httpResultBean.getResult() == 200) {
				try {
					FreezeInvesBean freezeInvesBean = JSONObject.parseObject(
							httpResultBean.getBody(), FreezeInvesBean.class);
					// freezeMoney is kept so that parse() can recompute the total if the MY_ASSET_RECORDS
					// response arrives later.
					freezeMoney = freezeInvesBean.getSum_amt();
					// The total uses whatever ableMoney holds now, which is 0 until parse has run.
					// For example, 120.5 frozen shows a total of 120.5 until the balance arrives
					// and parse adds it in.
					double frozen = StringUtil.getTwoPoint(freezeMoney);
					freezeInvesBeanArrayList = freezeInvesBean.getList();
					text_invesUable.setText("冻结金额:" + frozen);
					double able = StringUtil.getTwoPoint(ableMoney);
					double ammount = able + frozen;
					tvAmmount.setText(""
							+ StringUtil.getTwoPoint(ammount));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				showMToast(httpResultBean.getMessage());
			}
			break;
		}
	}

	/**
	 * Stops the pull-to-refresh animation after every request, whichever of the two response types
	 * it was.
	 */
	@Override
	public void onFinishRequest(int httpType) {
		// 完成刷新
		listView.onRefreshComplete();
	}

	private void parse(String json) {
		AssetRecord record = JSONObject.parseObject(json, AssetRecord.class);
		List<AssetRecord.LogsEntity> logs = record.getLogs();
		// A pull-up with a page already loaded appends, and advances the page only if logs came
		// back. Any other response, including the first one after onResume sets mCurrentPage to 0,
		// replaces the list, resets the page to 1 and clears mPullDown.
		if (!mPullDown && mCurrentPage != 0) {
			if (logs != null && logs.size() > 0) {
				mCurrentPage++;
			}
		} else {
			mPullDown = false;
			mAssetRecords.clear();
			mCurrentPage = 1;
		}
		// Null logs leave the list as it is; the balance and total below are still updated.
		if (logs != null) {
			mAssetRecords.addAll(logs);
		}
		try {
			// If investAccount is not a number, the code skips the balance, the total and the
			// adapter notification, even though the records were already added above.
			Double accountValue = Double.parseDouble(record.getInvestAccount());
			ableMoney = StringUtil.getTwoPoint(accountValue);
			text_invesAble.setText("可用余额:" + ableMoney);
			double frozen = StringUtil.getTwoPoint(freezeMoney);
			double ammount = ableMoney + frozen;
			tvAmmount.setText("" + StringUtil.getTwoPoint(ammount));
			adapter.notifyDataSetChanged();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.me_zhanghu_layout);
		initComp();
		mPullDown = true;
	}

	@Override
	public void onResume() {
		// Each resume with a logged-in user starts over. The page counter goes to 0 so that parse
		// replaces the list, the list is cleared and redrawn empty, and then both requests are
		// sent.
		if (UserInfoManager.getIns().checkLoginStatus()) {
			mCurrentPage = 0;
			mAssetRecords.clear();
			adapter.notifyDataSetChanged();
			showProgressDialog("加载中...");
			MRequestUtil.reqMyAssetRecords(this, 1);
			// The frozen-amount request is sent with an empty body and comes back as type FREEZE_MONEY.
			MRequest.getInstance().doPost("https://www.shop.example/interface/freeze_money.php", "", MConstants.M_HTTP.FREEZE_MONEY, this);
		}
		super.onResume();
	}

	private void initComp() {
		back = (ImageView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		back.setOnClickListener(this);
		message_null = (TextView) findViewById(R.id.message_null);
		tvAmmount = (TextView) findViewById(R.id.tv_myasset_ammount);
		text_invesAble = (TextView) findViewById(R.id.text_invesAble);
		text_invesUable = (TextView) findViewById(R.id.text_invesUable);
		text_invesUable.setOnClickListener(this);
		// Non-suppliers see neither the available nor the frozen line; the total is still shown.
		if (!UserInfoManager.getIns().isSupplier(this)) {
			text_invesAble.setVisibility(View.GONE);
			text_invesUable.setVisibility(View.GONE);
		}
		listView = (PullToRefreshListView) findViewById(R.id.me_zh_listview);
		adapter = new MeZhangHuAdapter(this);
		mAssetRecords = new ArrayList<AssetRecord.LogsEntity>();
		adapter.setList(mAssetRecords);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

			}
		});
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
				mPullDown = true;
				MRequestUtil.reqMyAssetRecords(MeZhanghuAct.this, 1);
			}

			@Override
			public void onPullUpToRefresh(
					com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
				mPullDown = false;
				// Asks for the page after the last one counted; parse raises mCurrentPage only if
				// that page returned logs.
				MRequestUtil.reqMyAssetRecords(MeZhanghuAct.this,
						mCurrentPage + 1);
			}
		});
		findViewById(R.id.btn_recharge).setOnClickListener(this);
		findViewById(R.id.btn_withdraw_cash).setOnClickListener(this);
	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
		case R.id.back:
			actZoomOut();
			break;
		case R.id.btn_recharge:
			toNextActivity(this,RechargeActivity.class);
			break;
		case R.id.text_invesUable:
			// The frozen details open only after a FREEZE_MONEY response has succeeded.
			if (freezeInvesBeanArrayList != null) {
				Intent intent = new Intent(this, FreezeInvesInfoActivity.class);
				intent.putExtra("list", freezeInvesBeanArrayList);
				startActivity(intent);
			}
			break;
		case R.id.btn_withdraw_cash:
			try {
				// The withdraw check reads the balance saved in UserInfoManager, not the ableMoney
				// from this screen's response. Zero or a negative value stops with a message. A
				// value that is not a number is printed, and nothing opens.
				String sInvestAccount = UserInfoManager.getIns()
						.getUserInfo().getInvestAccount();
				double investAccount = Double.valueOf(sInvestAccount);
				if (investAccount <= 0) {
					showMToast("没有可提现金额");
					return;
				}
				toNextActivity(MeZhanghuAct.this, TiXianActivity.class);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * Both start at 0 and hold the latest amount from their own response, so each handler can add
	 * in the other's amount.
	 */
	private double freezeMoney = 0;
	private double ableMoney = 0;
	/**
	 * Null until a FREEZE_MONEY response succeeds, which is what the frozen-details tap checks.
	 */
	private ArrayList<FreezeInvesInfoBean> freezeInvesBeanArrayList;
	@Override
	public void clearData() {
		
	}
}
