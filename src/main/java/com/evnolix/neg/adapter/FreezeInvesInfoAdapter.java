/*
 * Shows frozen-fund records from a caller-owned list, one row per record with the order number,
 * the amount followed by 元, and the time. Row views are cached in a Holder kept in each row's tag.
 * Every bind rewrites all three texts, so recycled rows never show stale values.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnolix.neg.R;
import com.evnolix.neg.bean.FreezeInvesInfoBean;

import java.util.List;

/**
 * 冻结资金明细：订单号、金额、时间；列表由调用方持有并刷新
 */
public class FreezeInvesInfoAdapter extends BaseAdapter {

    private Context context;
    private List<FreezeInvesInfoBean> list;

    public FreezeInvesInfoAdapter(Context context, List<FreezeInvesInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty; the other methods do not check for null.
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
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_freeze_inves_info, parent, false);
            holder.orderCode = (TextView) convertView.findViewById(R.id.text_orderCode);
            holder.money = (TextView) convertView.findViewById(R.id.text_money);
            holder.time = (TextView) convertView.findViewById(R.id.text_time);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        FreezeInvesInfoBean bean = list.get(position);
        holder.orderCode.setText("订单号：" + bean.getPayid());
        // The value from getTxn_amt goes in by string concatenation with no rounding or
        // formatting; for example, "100.00" shows as 100.00元.
        holder.money.setText(bean.getTxn_amt() + "元");
        // The time is shown exactly as received, with no parsing or reformatting.
        holder.time.setText(bean.getButime());
        return convertView;
    }

    class Holder {
        private TextView orderCode;
        private TextView money;
        private TextView time;
    }
}
