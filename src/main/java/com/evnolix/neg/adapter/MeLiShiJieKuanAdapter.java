/*
 * Lists paid-off loans in a ListView, binding one LoanHistoryRecord.ListEntity per row through a
 * ViewHolder stored in the row's tag. getView writes the title and the loan, interest and repaid
 * amounts, each followed by 元. It also writes the loan and payoff times, each passed through
 * DateTimeUtil.getDate and prefixed with a fixed label. setList swaps the backing list without
 * refreshing, so the caller must notify the adapter afterwards.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnolix.neg.R;
import com.evnolix.neg.bean.LoanHistoryRecord;
import com.evnolix.neg.util.DateTimeUtil;

import java.util.List;

/**
 * 历史借款（已还清）：借款金额、利息、还款金额、借款及还清时间
 */
public class MeLiShiJieKuanAdapter extends BaseAdapter {

	private Context mContext;

	private List<LoanHistoryRecord.ListEntity> list;

	public MeLiShiJieKuanAdapter(Context context) {
		mContext = context;
	}

	public void setList(List<LoanHistoryRecord.ListEntity> list) {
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
		// Only a fresh row inflates the layout and looks up its six TextViews. A recycled row
		// reuses the holder from its tag, so every id looked up here must exist in
		// me_lishijiekuan_item.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.me_lishijiekuan_item, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_item_loan_history_title);
			holder.loanAmount = (TextView) convertView.findViewById(R.id.tv_item_loan_history_loan_amount);
			holder.profit = (TextView) convertView.findViewById(R.id.tv_item_loan_history_profit);
			holder.repayAmount = (TextView) convertView.findViewById(R.id.tv_item_loan_history_repay_amount);
			holder.loanTime = (TextView) convertView.findViewById(R.id.tv_item_loan_history_loan_time);
			holder.repayTime = (TextView) convertView.findViewById(R.id.tv_item_loan_history_repay_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LoanHistoryRecord.ListEntity record = list.get(position);
		holder.title.setText(record.getProjectTitle());
		holder.loanAmount.setText(record.getLoan_amount() + "元");
		// The profit view shows the record's repaid interest value as given; nothing is computed
		// here.
		holder.profit.setText(record.getRepaid_interest() + "元");
		holder.repayAmount.setText(record.getRepaidAmount() + "元");
		holder.loanTime.setText("借款时间：" + DateTimeUtil.getDate(record.getLoan_time()));
		holder.repayTime.setText("还清时间：" + DateTimeUtil.getDate(record.getPaidTime()));
		return convertView;
	}

	static class ViewHolder {
		TextView title;
		TextView loanAmount;
		TextView profit;
		TextView repayAmount;
		TextView loanTime;
		TextView repayTime;
	}
}
