/*
 * Shows one demand the user made an offer on, with the demand's details in a list header and the
 * users who offered as the list rows. init reads the demand id from saved state or the intent,
 * binds the views and requests the detail. baseHandleMessage sends the detail reply to
 * updateContent, which fills the header and refreshes the rows. Tapping a row requests that user's
 * supplier info, and a 200 reply opens the supplier screen with it.
 */
package com.evnolix.neg.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.adapter.OfferUserAdapter;
import com.evnolix.neg.bean.DemandDetailBean;
import com.evnolix.neg.bean.GongYingBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOfferDetailActivity extends BaseActivity
{

    /**
     * One key serves both the starting intent extra and the saved instance state.
     */
    public static final String EXTRA_DEMANDID = "EXTRA_DEMANDID";

    @Bind(R.id.tv_offer_count)
    TextView tvOfferCount;
    @Bind(R.id.tv_category_name)
    TextView tvCategoryName;
    @Bind(R.id.tv_demand_count)
    TextView tvDemandCount;
    @Bind(R.id.tv_offer_deadtime)
    TextView tvOfferDeadtime;
    @Bind(R.id.tv_offer_other)
    TextView tvOfferOther;
    @Bind(R.id.tv_offer_other_content)
    TextView tvOfferOtherContent;
    @Bind(R.id.tv_offer_publish_time)
    TextView tvOfferPublishTime;
    @Bind(R.id.base_title)
    TextView title;
    @Bind(R.id.base_left)
    ImageView back;
    @Bind(R.id.tv_demand_disc)
    TextView tvDemandDisc;
    @Bind(R.id.demand_info_container)
    LinearLayout demandInfoContainer;

    /**
     * The same list instance the adapter holds, so replies change it in place instead of replacing
     * it.
     */
    private List<DemandDetailBean.OffersEntity> mUserOfferList;
    ListView lvUsers;
    private OfferUserAdapter mOfferUserAdapter;
    private String mDemandId;
    private String mUserId;

    @Override
	public void clearData() {
	}

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()){
            case MConstants.M_HTTP.MY_OFFER_DETAIL:
                // Replies with any other result code leave the screen unchanged and show no
                // message.
                if (httpResultBean.getResult() == 200){
                    updateContent(httpResultBean.getBody());
                }
                break;
            case MConstants.M_HTTP.GONGYING_INFO:
                if (httpResultBean.getResult() == 200)
                {
                    try
                    {
                        // The supplier is read from the "supplier" key of the body; any parse or
                        // navigation failure is swallowed and no screen opens.
                        GongYingBean gongyingInfo = JSONObject.parseObject(httpResultBean.getBody()).getObject("supplier", GongYingBean.class);
                        UIHelper.gotoGongYingInfoActivity(this, gongyingInfo);
                    }
                    catch (Exception ex)
                    {
                    }
                }
                else
                {
                    showMToast(httpResultBean.getMessage());
                }
                break;
        }
    }

    /**
     * Expects the body to hold a demand object and an optional offers array; a missing demand
     * throws at the first getter.
     */
    private void updateContent(String body) {
        DemandDetailBean demandDetailBean = JSONObject.parseObject(body, DemandDetailBean.class);
        DemandDetailBean.DemandEntity demand = demandDetailBean.getDemand();
        tvCategoryName.setText(demand.getCategoryName());
        tvDemandDisc.setText(getResources().getString(R.string.offer_detail_category_comment, demand.getDemandDisc()));
        // The unit is appended after the formatted string, e.g. an amount of 50 with unit "kg"
        // gives the formatted amount followed by "kg".
        tvDemandCount.setText(getResources().getString(R.string.offer_purchase_product_amount, demand.getDemandCount()) + demand.getUnit());
        tvOfferCount.setText(getResources().getString(R.string.offer_count, demand.getCandidateCount()));
        tvOfferPublishTime.setText(getResources().getString(R.string.offer_publish_time, demand.getPublishTime()));
        // The raw deadline is reformatted as year-month-day through DateTimeUtil.
        tvOfferDeadtime.setText(getResources().getString(R.string.offer_detail_dead_time, DateTimeUtil.getFormatString(demand.getDeadTime(), "yyyy-MM-dd")));
        String comment = demand.getDemandComment();
        // With no comment both the label and its content view are hidden; otherwise only
        // tvOfferOther receives text.
        if (TextUtils.isEmpty(comment)) {
            tvOfferOther.setVisibility(View.GONE);
            tvOfferOtherContent.setVisibility(View.GONE);
        } else {
            tvOfferOther.setText(getResources().getString(R.string.xunjia_other_content, comment));
        }
        // A null offers array keeps the previous rows, while an empty one clears them.
        if (demandDetailBean.getOffers() != null) {
            mUserOfferList.clear();
            mUserOfferList.addAll(demandDetailBean.getOffers());
            mOfferUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_offer_detail);
		// Saved state takes precedence over the intent, so a recreated activity reloads the same
		// demand.
		if (savedInstanceState != null) {
			mDemandId = savedInstanceState.getString(EXTRA_DEMANDID);
		} else {
			mDemandId = getIntent().getStringExtra(EXTRA_DEMANDID);
		}
		lvUsers = (ListView) findViewById(R.id.lv_offer_detail_users);
		LayoutInflater headerInflater = LayoutInflater.from(this);
		View headerView = headerInflater.inflate(R.layout.header_offer_detail,lvUsers,false);
		// The header is not selectable and shifts every row position up by one, which the item
		// click handler relies on.
		lvUsers.addHeaderView(headerView, null, false);
		// Binding after the header is added lets the lookups reach views in either the content
		// layout or the header.
		ButterKnife.bind(this);
        showProgressDialog(R.string.loading);
        MRequestUtil.reqOfferDetail(this, mDemandId);

        title.setText(R.string.offer_detail_title);
        back.setOnClickListener(this);
        mOfferUserAdapter = new OfferUserAdapter(this);
        mUserOfferList = new ArrayList<>();
        mOfferUserAdapter.setList(mUserOfferList);
        lvUsers.setAdapter(mOfferUserAdapter);
        lvUsers.setDividerHeight(0);
        lvUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // position 0 is the header view
                    MRequestUtil.reqGongyingInfo(MyOfferDetailActivity.this, mUserOfferList.get(position - 1).getUserId());
                }catch (Exception ex){

                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_DEMANDID, mDemandId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.base_left:
                finish();
                break;
            case R.id.lyt_offers_container:
                // The supplier request here runs only when mUserId is non-empty.
                if (!TextUtils.isEmpty(mUserId)) {
                    MRequestUtil.reqGongyingInfo(this, mUserId);
                }
                break;
        }
    }
}
