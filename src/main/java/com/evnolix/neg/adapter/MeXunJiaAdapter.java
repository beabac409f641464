/*
 * Shows a list of MyOfferBean records as me_xunjia_item rows, each with category name, demand
 * amount plus unit, offer count and publish time. setList supplies the backing list and getView
 * reads it by position. getView reuses recycled rows through a ViewHolder kept in each row's tag.
 * Every text comes from string resources of the activity passed to the constructor.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.MyOfferBean;

import java.util.List;

public class MeXunJiaAdapter extends BaseAdapter {

	private BaseActivity act;

	private List<MyOfferBean> list;

	/**
	 * The context must be a BaseActivity; any other Context fails this cast.
	 */
	public MeXunJiaAdapter(Context context) {
		act = (BaseActivity) context;
	}

	/**
	 * Only swaps the reference: the list is not copied and the adapter is not notified, so the
	 * caller must trigger a refresh afterwards.
	 */
	public void setList(List<MyOfferBean> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so setList(null) yields zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its holder in the tag, so only new rows are inflated and
		// bound. Inflating against parent with attachToRoot false applies the parent's layout
		// params without adding the view to it.
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(
					R.layout.me_xunjia_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyOfferBean myOfferBean = (MyOfferBean) getItem(position);
		holder.categoryName.setText(myOfferBean.getCategoryName());
		// The unit is appended after formatting, so it is not part of the resource pattern.
		holder.demandCount.setText(act.getResources().getString(
				R.string.offer_purchase_product_amount,
				myOfferBean.getDemandCount())
				+ list.get(position).getUnit());
		int candidateCount=0;
		// A null, empty or non-numeric count throws inside Integer.valueOf, and the catch leaves
		// 0. So "3" shows offer_count with "3", while "0", "-1", "abc" or null all show
		// no_offer_count.
		try {
			candidateCount=Integer.valueOf(myOfferBean.getCandidateCount());
		} catch (Exception e) {
		}
		if (candidateCount > 0) {
			holder.offerCount.setText(act.getResources().getString(
					R.string.offer_count, myOfferBean.getCandidateCount()));
		} else {
			holder.offerCount.setText(act.getResources().getString(
					R.string.no_offer_count));
		}
		holder.publishTime.setText(act.getResources().getString(
				R.string.offer_publish_time, myOfferBean.getPublishTime()));
		return convertView;
	}

	/**
	 * Row holder stored in each row's tag. Its fields are filled when the constructor calls
	 * ButterKnife.bind.
	 */
	static class ViewHolder {
		@Bind(R.id.tv_item_offer_category_name)
		TextView categoryName;
		@Bind(R.id.tv_item_offer_count)
		TextView offerCount;
		@Bind(R.id.tv_item_offer_demand_count)
		TextView demandCount;
		@Bind(R.id.tv_item_offer_publish_time)
		TextView publishTime;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
