/*
 * Feeds a ListView with repayment rows, one RepaymentInfoBean per row, and reuses recycled row
 * views through a ViewHolder kept in each row's tag. The screen calls setList and
 * setOnNestedClickListener, then notifyDataSetChanged. getView fills the title, the two amounts
 * with a 元 suffix, the formatted repay time and the button text. It also wires each row's
 * go-to-repayment view to the one shared listener.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnolix.neg.R;
import com.evnolix.neg.bean.RepaymentInfoBean;
import com.evnolix.neg.listener.OnNestedClickListener;
import com.evnolix.neg.util.DateTimeUtil;

import java.util.List;

/**
 * 我的还款列表：标题、应还、已还、还款日，行内按钮进入还款
 */
public class MeHuanKuanAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * Held by reference, not copied, and the adapter reports zero rows while it is null. setList
	 * does not refresh the view, so the caller must notify the adapter after calling it.
	 */
	private List<RepaymentInfoBean> list;

	private OnNestedClickListener mOnNestedClickListener;

	public MeHuanKuanAdapter(Context context) {
		mContext = context;
	}

	public void setList(List<RepaymentInfoBean> list) {
		this.list = list;
	}

	/**
	 * Set this before the list is drawn. getView hands the listener to each row as that row is
	 * bound, so rows bound earlier keep the old listener until they are redrawn.
	 */
	public void setOnNestedClickListener(OnNestedClickListener listener) {
		mOnNestedClickListener = listener;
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.me_huankuan_item, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_item_repay_title);
			holder.repayAmount = (TextView) convertView.findViewById(R.id.tv_item_repay_amount_value);
			holder.repaidAmount = (TextView) convertView.findViewById(R.id.tv_item_repay_amount_repaid_amount_value);
			holder.repayTime = (TextView) convertView.findViewById(R.id.tv_item_repay_amount_repay_time_value);
			holder.gotoRepayment = convertView.findViewById(R.id.lyt_goto_repayment);
			holder.buttonText = (TextView) convertView.findViewById(R.id.tv_button_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RepaymentInfoBean bean = list.get(position);
		holder.title.setText(bean.getProjectTitle());
		holder.repayAmount.setText(bean.getRepayAmount() + "元");
		holder.repaidAmount.setText(bean.getRepaidAmount() + "元");
		holder.repayTime.setText(DateTimeUtil.getDate(bean.getRepayTime()));
		holder.buttonText.setText(bean.getButton_name());
		// OnNestedClickListener 从以按钮 id 为 key 的 tag 取位置
		holder.gotoRepayment.setTag(holder.gotoRepayment.getId(), position);
		// All rows share this single listener, and the position tag just above tells it which row
		// was tapped. Both are reset on every bind, because a recycled row would otherwise keep
		// its previous position.
		holder.gotoRepayment.setOnClickListener(mOnNestedClickListener);
		return convertView;
	}

	static class ViewHolder {
		TextView title;
		TextView repayAmount;
		TextView repaidAmount;
		TextView repayTime;
		View gotoRepayment;
		TextView buttonText;
	}
}
