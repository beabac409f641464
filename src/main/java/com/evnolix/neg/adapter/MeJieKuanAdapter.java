/*
 * Shows loan-account ledger entries in a ListView, one LogsEntity per row, with a ViewHolder
 * cached in each row's tag so recycled rows skip the view lookups. Besides setting type, amount
 * and time, getView picks the amount colour from the amount's sign. It also alternates the row
 * background by position.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnolix.neg.R;
import com.evnolix.neg.bean.LoanRecord;

import java.util.List;

/**
 * 借款账户流水：类型、金额（收入、支出不同颜色）、时间，隔行换底色
 */
public class MeJieKuanAdapter extends BaseAdapter {

	private Context mContext;

	private List<LoanRecord.LogsEntity> list;

	public MeJieKuanAdapter(Context context) {
		mContext = context;
	}

	public void setList(List<LoanRecord.LogsEntity> list) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.me_jiekuan_item, parent, false);
			holder = new ViewHolder();
			holder.type = (TextView) convertView.findViewById(R.id.tv_item_loan_type);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_item_loan_amount);
			holder.datetime = (TextView) convertView.findViewById(R.id.tv_item_loan_datetime);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LoanRecord.LogsEntity record = list.get(position);
		holder.type.setText(record.getType());
		holder.amount.setText(record.getAmount());
		// 金额带符号，负数为支出
		boolean income = record.getAmount() == null || !record.getAmount().startsWith("-");
		holder.amount.setTextColor(mContext.getResources().getColor(
				income ? R.color.loan_record_amount_income_color : R.color.loan_record_amount_pay_color));
		holder.datetime.setText(record.getTime());
		// Even positions (0, 2, …) get background one and odd positions get background two. The
		// colour is set on every bind, since a recycled row may arrive from a position of the
		// other parity.
		convertView.setBackgroundColor(mContext.getResources().getColor(
				position % 2 == 0 ? R.color.loan_record_item_background_one : R.color.loan_record_item_background_two));
		return convertView;
	}

	static class ViewHolder {
		TextView type;
		TextView amount;
		TextView datetime;
	}
}
