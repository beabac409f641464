/*
 * Supplier product list with a two-level category picker. initComp posts a category request, and
 * parseJson builds a horizontal level-one list and a vertical level-two list from the result. It
 * selects the first entry of each and requests page 1 of products for that level-two name. List
 * responses go to parseList, which replaces or appends rows according to mPull. Category taps,
 * keyword search and pull gestures all change the shared page, serachName and categoryTwo before
 * calling reqGongyingList.
 */
package com.evnolix.neg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.activity.gongying.GongYingFabuActivity;
import com.evnolix.neg.activity.gongying.GongYingInfoActivity;
import com.evnolix.neg.activity.gongying.GongYingRegistActivity;
import com.evnolix.neg.activity.pay.BindBankCardActivity;
import com.evnolix.neg.adapter.GongYingAdapter;
import com.evnolix.neg.adapter.GongYingRecyclerOneAdapter;
import com.evnolix.neg.adapter.GongYingRecyclerTwoAdapter;
import com.evnolix.neg.bean.CateGoryBean;
import com.evnolix.neg.bean.GongYingBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.LayoutUtil;
import com.evnolix.neg.util.LogUtil;
import com.evnolix.neg.util.StatusBarUtils;
import com.evnolix.neg.view.MyRecyclerView.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GongYingActivity extends BaseActivity {
	/**
	 * These fields are filled by ButterKnife.bind in init and are written directly by the binder,
	 * so they cannot be private.
	 */
	@Bind(R.id.status_bg)
	TextView status_bg;
	@Bind(R.id.recyclerView_one)
	RecyclerView recyclerViewOne;
	@Bind(R.id.recyclerView_two)
	RecyclerView recyclerViewTwo;
	@Bind(R.id.gongying_listview)
	PullToRefreshListView gongyingListview;

	/**
	 * Looked up by the same id as gongyingListview, so both fields refer to the same view.
	 */
	private PullToRefreshListView listView;
	private ImageView back;
	private Button btn, serch;
	private int page = 1;
	private GongYingAdapter adapter;
	/**
	 * Set true by pull-up so parseList appends to list; every other path replaces it.
	 */
	private boolean mPull = false;
	/**
	 * Backing rows for the product list; item clicks read from this list, so it must match what
	 * the adapter shows.
	 */
	private List<GongYingBean> list = new ArrayList<>();
	private EditText editSer;
	/**
	 * Keyword reused by pull gestures: the selected level-two name, the typed search text, or null
	 * when a level-one entry has no level-two entries.
	 */
	private String serachName;

	GongYingRecyclerOneAdapter oneAdapter;
	GongYingRecyclerTwoAdapter twoAdapter;
	private CateGoryBean cateGoryBean;
	private CateGoryBean.CategoryOne categoryOne;
	/**
	 * A null categoryTwo stops pull-down and pull-up from sending requests.
	 */
	private CateGoryBean.CategoryTwo categoryTwo;

	@Override
	public void baseHandleMessage(HttpResultBean httpResultBean) {
		switch (httpResultBean.getReqType()) {
			case MConstants.M_HTTP.GONGYING_LIST:
				if (httpResultBean.getResult() == 200) {
					parseList(httpResultBean.getBody());
				} else {
					showMToast(httpResultBean.getMessage());
				}
				break;
			case MConstants.M_HTTP.GONGYING_LIST_CATEGORY:
				if (httpResultBean.getResult() == 200) {
					parseJson(httpResultBean.getBody());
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
		setContentView(R.layout.gongying_layout);
		// Binding must follow setContentView so the annotated views exist.
		ButterKnife.bind(this);

		initComp();

		if (!StatusBarUtils.isUseStatusBar()) {
			status_bg.setVisibility(View.GONE);
		}
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerViewOne.setLayoutManager(linearLayoutManager);
		LinearLayoutManager linearLayoutManagerTwo = new LinearLayoutManager(this);
		linearLayoutManagerTwo.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerViewTwo.setLayoutManager(linearLayoutManagerTwo);
	}

	@Override
	public void onResume() {
		// Evaluated on every resume, so the button label follows the user's current supplier
		// status each time the screen returns to the front.
		if (UserInfoManager.getIns().isSupplier(GongYingActivity.this)) {
			btn.setText("发布商品");
		} else {
			btn.setText("成为供应商");
		}
		super.onResume();
	}

	private void initComp() {
		back = (ImageView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		back.setOnClickListener(this);

		btn = (Button) findViewById(R.id.btn_gongyingshang);
		btn.setOnClickListener(this);

		serch = (Button) findViewById(R.id.btn_gy_sousuo);
		serch.setOnClickListener(this);

		editSer = (EditText) findViewById(R.id.edit_gy_sousuo);

		listView = (PullToRefreshListView) findViewById(R.id.gongying_listview);
		adapter = new GongYingAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(GongYingActivity.this,
						GongYingInfoActivity.class);
				// The tapped product bean is passed as the "data" extra.
				intent.putExtra("data", list.get(position));
				startActivity(intent);
			}
		});
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPull = false;
				page = 1;
				// Pull-to-refresh requests only while a level-two category is selected. With none
				// selected, no request is sent, and the refresh ends either way.
				if (categoryTwo!=null){
					MRequestUtil.reqGongyingList(GongYingActivity.this, page, serachName);
				}
				listView.onRefreshComplete();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPull = true;
				if (categoryTwo!=null) {
					page++;
					MRequestUtil.reqGongyingList(GongYingActivity.this, page, serachName);
				}
				listView.onRefreshComplete();
			}
		});

		// Requests the category tree with an empty body; the response comes back as
		// GONGYING_LIST_CATEGORY and is handled by parseJson.
		showProgressDialog("加载中...");
		String json = "";
		MRequest.getInstance().doPost("https://www.supply-market.example/interface/supply_info.php", json, MConstants.M_HTTP.GONGYING_LIST_CATEGORY, this);
	}

	private void parseJson(String json) {
		// A parse failure, or an empty level-one or level-two list (get(0) throws), shows a toast
		// and returns before any adapter is built, so oneAdapter stays null.
		try {
			cateGoryBean = JSONObject.parseObject(json, CateGoryBean.class);
			categoryOne = cateGoryBean.getLevelOne().get(0);
			categoryTwo = categoryOne.getLevelTwo().get(0);
		} catch (Exception e) {
			e.printStackTrace();
			showMToast("服务器繁忙");
			return;
		}
		oneAdapter = new GongYingRecyclerOneAdapter(this, cateGoryBean.getLevelOne());
		oneAdapter.setOnRecyclerViewListener(new GongYingRecyclerOneAdapter.OnRecyclerViewListener() {
			@Override
			public void onItemClick(int position) {
				page = 1;
				list.clear();
				adapter.notifyDataSetChanged();
				oneAdapter.setSelected(position);
				categoryOne = cateGoryBean.getLevelOne().get(position);
				oneAdapter.notifyDataSetChanged();
				if (categoryOne.getLevelTwo().size() > 0) {
					categoryTwo = categoryOne.getLevelTwo().get(0);
					twoAdapter.setSelected(0);
					serachName = categoryTwo.getName();
					showProgressDialog("加载中...");
					MRequestUtil.reqGongyingList(GongYingActivity.this, page, categoryTwo.getName());
				} else {
					serachName = null;
					categoryTwo = null;
					showProgressDialog("加载中...");
					MRequestUtil.reqGongyingList(GongYingActivity.this, page, "暂无此分类");
				}
				// The level-two list is swapped for the tapped level-one's children after the
				// selection is reset to index 0.
				twoAdapter.setList(cateGoryBean.getLevelOne().get(position).getLevelTwo());
				twoAdapter.notifyDataSetChanged();
			}
		});
		oneAdapter.setSelected(0);
		recyclerViewOne.setAdapter(oneAdapter);

		twoAdapter = new GongYingRecyclerTwoAdapter(GongYingActivity.this, cateGoryBean.getLevelOne().get(0).getLevelTwo());
		twoAdapter.setOnRecyclerViewListener(new GongYingRecyclerTwoAdapter.OnRecyclerViewListener() {
			@Override
			public void onItemClick(int position) {
				page = 1;
				list.clear();
				adapter.notifyDataSetChanged();
				// The level-two index is resolved against the current categoryOne, whose children
				// are what twoAdapter displays.
				categoryTwo = categoryOne.getLevelTwo().get(position);
				serachName = categoryTwo.getName();
				twoAdapter.setSelected(position);
				twoAdapter.notifyDataSetChanged();
				showProgressDialog("加载中...");
				MRequestUtil.reqGongyingList(GongYingActivity.this, page, categoryTwo.getName());
			}
		});
		twoAdapter.setSelected(0);
		recyclerViewTwo.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.c_da), 1));
		recyclerViewTwo.setAdapter(twoAdapter);

		// Initial load: page 1 of the first level-two category, whose name also becomes the
		// keyword for later pulls.
		serachName = categoryTwo.getName();
		showProgressDialog("加载中...");
		MRequestUtil.reqGongyingList(GongYingActivity.this, page, categoryTwo.getName());
	}

	@Override
	public void clearData() {

	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
			case R.id.back:
				LayoutUtil.hideSoftInputBoard(this, editSer);
				back();
				break;
			case R.id.btn_gy_sousuo:
				String ser  = editSer.getText().toString();
				if (ser==null||ser.equals("")){
					showMToast("请输入关键词搜索");
				}else {
					// The oneAdapter check covers the case where the category tree failed to load
					// and the adapters were never created.
					list.clear();
					// A keyword search clears both category selections by setting them to -1 and
					// starts again from page 1. categoryTwo is kept, so pull-up continues paging the
					// search through serachName.
					if (oneAdapter != null) {
						oneAdapter.setSelected(-1);
						oneAdapter.notifyDataSetChanged();
						twoAdapter.setSelected(-1);
						twoAdapter.notifyDataSetChanged();
					}
					serachName =ser;
					page = 1;
					showProgressDialog("搜索中...");
					MRequestUtil.reqGongyingList(GongYingActivity.this, page, ser);
				}
				break;
			case R.id.btn_gongyingshang:
				// Checks run in order: logged in, then certified, then supplier. A supplier goes
				// to the publish screen with flag 1, a certified non-supplier to registration, and
				// an uncertified user is sent to bank-card binding; nothing happens here when
				// login returns false.
				if (UserInfoManager.getIns().login(GongYingActivity.this)) {
					if (UserInfoManager.getIns().isCertification(GongYingActivity.this)) {
						if (UserInfoManager.getIns()
								.isSupplier(GongYingActivity.this)) {
							Intent intent = new Intent(GongYingActivity.this,
									GongYingFabuActivity.class);
							intent.putExtra("flag", 1);
							startActivity(intent);
						} else {
							toNextActivity(GongYingActivity.this,
									GongYingRegistActivity.class);
						}
					} else {
						showMToast("请先绑卡");
						toNextActivity(GongYingActivity.this,
								BindBankCardActivity.class);
					}
				}
				break;
			default:
				break;
		}
	}

	private void parseList(String result) {
		LogUtil.i("供应列表" + result);
		// A null body shows an error toast; "[]" sets the empty-state background only when no rows
		// are loaded, so an empty later page keeps earlier rows.
		if (result == null) {
			showMToast("出现错误，请联系客服！");
		} else if (result.equals("[]")) {
			if (list.size() == 0) {
				listView.setBackgroundResource(R.drawable.nothava);
			}
		} else {
			if (mPull) {
				try {
					// Append mode adds the page to list, e.g. 10 rows after 10 gives 20; a parse
					// error is only printed, and the rows stay as they were.
					list.addAll(JSONObject.parseArray(result, GongYingBean.class));
					adapter.setList(list);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Replace mode assigns a newly parsed list to the field, so item clicks read the
				// new rows as well.
				list = JSONObject.parseArray(result, GongYingBean.class);
				adapter.setList(list);
				adapter.notifyDataSetChanged();
			}
			// The white background replaces any empty-state image once rows are shown.
			listView.setBackgroundColor(getResources().getColor(R.color.white));
		}

	}

	private void back() {
		// The back arrow and the system back key both exit through actZoomOut.
		actZoomOut();
	}

	@Override
	public void onBackPressed() {
		back();
	}
}
