/*
 * Shows investment-account ledger entries in a ListView, one AssetRecord.LogsEntity per row, with
 * the row views cached in a ViewHolder kept in the tag. getView copies type, amount, time and
 * remark straight into text views, without formatting or colouring the amount. It also alternates
 * the row background by position.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnolix.neg.R;
import com.evnolix.neg.bean.AssetRecord;

import java.util.List;

/**
 * 理财账户流水：类型、金额、时间、备注，隔行换底色
 */
public class MeZhangHuAdapter extends BaseAdapter {

	private Context mContext;

	private List<AssetRecord.LogsEntity> list;

	public MeZhangHuAdapter(Context context) {
		mContext = context;
	}

	public void setList(List<AssetRecord.LogsEntity> list) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.me_zhanghu_item, parent, false);
			holder = new ViewHolder();
			holder.type = (TextView) convertView.findViewById(R.id.tv_item_asset_type);
			holder.value = (TextView) convertView.findViewById(R.id.tv_item_asset_value);
			// The view with the deadtime id shows the entry's time, and the progress view below it
			// shows the entry's remark.
			holder.time = (TextView) convertView.findViewById(R.id.tv_item_asset_deadtime);
			holder.progress = (TextView) convertView.findViewById(R.id.tv_item_asset_progress);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AssetRecord.LogsEntity record = list.get(position);
		holder.type.setText(record.getType());
		holder.value.setText(record.getAmount());
		holder.time.setText(record.getTime());
		holder.progress.setText(record.getRemark());
		// Position 0 uses background one, position 1 uses background two, and position 2 uses one
		// again. The colour is set on each bind so a recycled row never keeps the colour of its
		// old position.
		convertView.setBackgroundColor(mContext.getResources().getColor(
				position % 2 == 0 ? R.color.record_item_background_one : R.color.record_item_background_two));
		return convertView;
	}

	static class ViewHolder {
		TextView type;
		TextView value;
		TextView time;
		TextView progress;
	}
}
