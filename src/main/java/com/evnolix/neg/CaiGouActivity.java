/*
 * Shows a paged list of purchase demands, loaded through MRequestUtil.reqCaigouList and delivered
 * back to baseHandleMessage as DEMAND_LIST results. caigouParse either replaces or appends the
 * adapter's rows, chosen by the shared mPullRefresh flag. Pull-down and keyword search reset
 * pageCount to 1 in replace mode, and pull-up increments it in append mode. Tapping a row opens
 * the detail screen for that demand.
 */
package com.evnolix.neg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.activity.caigou.CaigouFabuActivity;
import com.evnolix.neg.activity.caigou.CaigouInfoActivity;
import com.evnolix.neg.adapter.CaiGouAdapter;
import com.evnolix.neg.bean.CaiGouBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.LayoutUtil;
import com.evnolix.neg.util.StatusBarUtils;
import com.evnolix.neg.view.SearchView;
import com.evnolix.neg.widget.autofit.AutofitTextView;

import java.util.List;

public class CaiGouActivity extends BaseActivity implements SearchView.SearchViewListener {

	private PullToRefreshListView listView;
	private ImageView back;
	private Button btnFabu, btn_sousuo;
	private TextView status_bg;

	private EditText editSerch;
	private CaiGouAdapter adapter;
	/**
	 * True only after a pull-up, so caigouParse appends the next page instead of replacing the
	 * list; every request path sets it before sending.
	 */
	private boolean mPullRefresh = false;
	/**
	 * 1-based page sent with every list request; starts at 1, so after two pull-ups the next
	 * request asks for page 3.
	 */
	private int pageCount = 1;
	private int caigouItem = 0;
	AutofitTextView title;

	@Override
	public void baseHandleMessage(HttpResultBean httpResultBean) {
		switch (httpResultBean.getReqType()) {
			case MConstants.M_HTTP.DEMAND_LIST:
				if (httpResultBean.getResult() == 200) {
					caigouParse(httpResultBean.getBody());
				} else {
					showMToast(httpResultBean.getMessage());
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void init(Bundle savedInstanceState) {
		StatusBarUtils.setWindowStatusBarColor(this);
		setContentView(R.layout.caigou_layout);
		initData();
		initComp();

		if (!StatusBarUtils.isUseStatusBar()) {
			status_bg.setVisibility(View.GONE);
		}
	}

	private void initComp() {
		status_bg = (TextView) findViewById(R.id.status_bg);
		back = (ImageView) findViewById(R.id.back);
		title = (AutofitTextView) findViewById(R.id.public_title);
		title.setText("采购信息");

		btnFabu = (Button) findViewById(R.id.btn_fabucaigou);
		btnFabu.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		btnFabu.setOnClickListener(this);
		editSerch = (EditText) findViewById(R.id.edit_serch);
		btn_sousuo = (Button) findViewById(R.id.btn_sousuo);
		btn_sousuo.setOnClickListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.caigou_listview);
		adapter = new CaiGouAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the adapter's current list, whose demand id goes to the detail
				// screen as the "DemandId" extra.
				caigouItem = position;
				Intent intent = new Intent(CaiGouActivity.this, CaigouInfoActivity.class);
				intent.putExtra("DemandId", adapter.getList().get(position)
						.getDemandId());
				startActivity(intent);
			}
		});

		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPullRefresh = false;
				listView.onRefreshComplete();
				pageCount = 1;
				MRequestUtil.reqCaigouList(CaiGouActivity.this, pageCount, null);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPullRefresh = true;
				listView.onRefreshComplete();
				pageCount++;
				MRequestUtil.reqCaigouList(CaiGouActivity.this, pageCount, null);
			}
		});
	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
			case R.id.back:
				// The soft keyboard is hidden before leaving so it does not stay open over the
				// previous screen.
				LayoutUtil.hideSoftInputBoard(this, editSerch);
				back();
				break;
			case R.id.btn_fabucaigou:
				toNextActivity(CaiGouActivity.this, CaigouFabuActivity.class);
				break;
			case R.id.btn_sousuo:
				String ser = editSerch.getText().toString();
				// Empty input only shows a toast; otherwise the keyword is sent for page 1 in
				// replace mode, so results replace the current rows.
				if (ser == null || ser.equals("")) {
					showMToast("请输入关键词搜索");
				} else {
					showProgressDialog("搜索中...");
					mPullRefresh = false;
					pageCount = 1;
					MRequestUtil.reqCaigouList(CaiGouActivity.this, pageCount, ser);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Shared by the back arrow and the system back key so both leave through the same actZoomOut
	 * exit.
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

	private void initData() {
		showProgressDialog("加载中...");
		MRequestUtil.reqCaigouList(CaiGouActivity.this, pageCount, null);
	}

	private void getDbData() {

	}

	private void getHintData() {

	}

	private void getAutoCompleteData(String text) {
	}

	private void getResultData(String text) {

	}

	@Override
	public void onRefreshAutoComplete(String text) {
		// 更新自动补全数据
		getAutoCompleteData(text);
	}

	@Override
	public void onSearch(String text) {
		// 更新搜索结果数据

		getResultData(text);
	}

	private void caigouParse(Object json) {
		// A "[]" body means no more records: a toast is shown and the adapter is left as it is, so
		// rows already loaded stay visible.
		if (json.equals("[]")) {
			showMToast("暂无更多信息");
		} else {
			List<CaiGouBean> caigou = JSON.parseArray(json.toString(),
					CaiGouBean.class);
			// Append mode adds the page to the adapter's existing list, e.g. 10 new rows after 10
			// shown gives 20; otherwise the parsed list replaces it.
			if (mPullRefresh) {
				List<CaiGouBean> list = adapter.getList();
				list.addAll(caigou);
				adapter.setList(list);
			} else {
				adapter.setList(caigou);
			}
			adapter.notifyDataSetChanged();
		}

	}


}
