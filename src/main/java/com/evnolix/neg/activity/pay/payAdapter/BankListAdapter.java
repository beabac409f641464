/*
 * Binds a caller-owned list of Bank entries to rows that show the bank logo, name, and
 * per-transaction and daily limits. Each row caches its four views in a Holder stored as the row's
 * tag, so recycled rows skip findViewById. Glide loads the logo from a URL built from the bank
 * code.
 */
package com.evnolix.neg.activity.pay.payAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.pay.payBean.Bank;
import com.evnolix.neg.constant.MConstants;

import java.util.List;

/**
 * 支持的银行列表：图标、名称、单笔及单日限额；列表由调用方持有并刷新
 */
public class BankListAdapter extends BaseAdapter {

    private Context context;
    private List<Bank> list;

    public BankListAdapter(Context context, List<Bank> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty. getItem and getView do no null check, but the list view only
        // asks for positions below getCount.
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
            // Passing parent with false applies the item layout's params without attaching the
            // row; the list view attaches it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_finance_bank_list_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.bank_icon);
            holder.name = (TextView) convertView.findViewById(R.id.bank_name);
            holder.signPay = (TextView) convertView.findViewById(R.id.text_signMonet);
            holder.dayPay = (TextView) convertView.findViewById(R.id.dayMoney);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Bank bank = list.get(position);
        // 图标与已绑银行卡一样按银行代码取 logo_<代码>.png
        Glide.with(context).load(MConstants.M_URL.BANK_ICO + "logo_" + bank.getBankType() + ".png").into(holder.icon);
        holder.name.setText(bank.getBankName());
        // The limits are shown exactly as received after a text label, with no unit or formatting
        // added.
        holder.signPay.setText("单笔限额：" + bank.getSignPay());
        holder.dayPay.setText("单日限额：" + bank.getDayPay());
        return convertView;
    }

    class Holder {
        private ImageView icon;
        private TextView name;
        private TextView signPay;
        private TextView dayPay;
    }
}
