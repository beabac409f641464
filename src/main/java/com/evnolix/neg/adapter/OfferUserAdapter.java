/*
 * Lists the quotes received for one demand, binding each DemandDetailBean.OffersEntity to a row
 * that shows the supplier name, price and validity. Rows are recycled with a ViewHolder in the
 * tag. Price and valid days are not shown raw; each is substituted into a format string resource.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnolix.neg.R;
import com.evnolix.neg.bean.DemandDetailBean;

import java.util.List;

/**
 * 询价详情里收到的报价：报价供应商、单价、有效期
 */
public class OfferUserAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * Usually this is the offers list of a DemandDetailBean, and a null list shows no rows.
	 */
	private List<DemandDetailBean.OffersEntity> list;

	public OfferUserAdapter(Context context) {
		mContext = context;
	}

	public void setList(List<DemandDetailBean.OffersEntity> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_offer_user, parent, false);
			holder = new ViewHolder();
			holder.publisher = (TextView) convertView.findViewById(R.id.tv_offer_publisher);
			holder.price = (TextView) convertView.findViewById(R.id.tv_offer_detail_price);
			holder.validTime = (TextView) convertView.findViewById(R.id.tv_offer_detail_valid_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DemandDetailBean.OffersEntity offer = list.get(position);
		holder.publisher.setText(offer.getSupplierName());
		// getString with an argument fills the format string's placeholder with the price text, so
		// the wording around the value lives in the resource rather than here. The next line does
		// the same for valid days.
		holder.price.setText(mContext.getResources().getString(R.string.offer_detail_price, offer.getPrice()));
		holder.validTime.setText(mContext.getResources().getString(R.string.offer_detail_valid_time, offer.getValidDays()));
		return convertView;
	}

	static class ViewHolder {
		TextView publisher;
		TextView price;
		TextView validTime;
	}
}
