/*
 * Shows the user's investment records in one row layout and fills its labels differently for three
 * record types: selling, repaying and finished. All rows take the single type set through
 * setItemType, so one adapter instance shows one kind of record at a time. Row views are bound
 * into a ViewHolder by ButterKnife and the holder is kept in the row's tag for reuse.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.R;
import com.evnolix.neg.bean.MyLicaiList;
import com.evnolix.neg.util.DateTimeUtil;

import java.util.List;

public class MeLiCaiAdapter extends BaseAdapter {
    private List<MyLicaiList.LicaiRecord> list;
    private Context mContext;
    /**
     * Values accepted by setItemType; each one picks a switch branch in getView.
     */
    public final static int TYPE_SELLING = 1;
    public final static int TYPE_REPAYING = 2;
    public final static int TYPE_FINISHED = 3;

    /**
     * Applies to every row; the list must be redrawn after it changes for existing rows to pick up
     * the new layout text.
     */
    private int mItemType = TYPE_SELLING;

    public void setItemType(int itemType) {
        this.mItemType = itemType;
    }

    public MeLiCaiAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<MyLicaiList.LicaiRecord> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end give null, which getView would then dereference, so it must only
        // be asked for positions below getCount.
        return list != null && list.size() > position ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_licai, parent, false);
            // Binding happens once per inflated row; recycled rows reuse the holder from the tag.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyLicaiList.LicaiRecord record = (MyLicaiList.LicaiRecord) getItem(position);
        viewHolder.title.setText(record.getProjectTitle());

        // Each branch sets every field, because a recycled row would otherwise show values from
        // another record. An unknown type leaves all fields except the title as last bound.
        switch (mItemType) {
            case TYPE_SELLING:
                viewHolder.ammountName.setText(R.string.licai_selling_amount_name);
                viewHolder.ammount.setText(record.getAmount());
                // Selling records have no repay time, so the container is hidden and its text
                // cleared for rows reused from another type.
                viewHolder.timeContainer.setVisibility(View.GONE);
                viewHolder.time.setText("");
                viewHolder.textOne.setText(R.string.licai_item_rate);
                viewHolder.textOneValue.setText(record.getInvest_rate() + "%");
                viewHolder.textTwo.setText(R.string.licai_item_deadtime);
                // The deadline is shown with a 天 (day) suffix, rate values with %, and earnings
                // with 元 (yuan).
                viewHolder.textTwoValue.setText(record.getTime() + "天");
                break;
            case TYPE_REPAYING:
                viewHolder.ammountName.setText(R.string.licai_repaying_amount_name);
                viewHolder.ammount.setText(record.getRepay());
                viewHolder.timeContainer.setVisibility(View.VISIBLE);
                // Repaying rows format the time with DateTimeUtil.getDate, while finished rows use
                // the explicit pattern yyyy-MM-dd HH:mm.
                viewHolder.time.setText(mContext.getResources().getString(R.string.licai_expected_repay_time, DateTimeUtil.getDate(record.getRepayTime())));
                viewHolder.textOne.setText(R.string.licai_item_profit);
                viewHolder.textOneValue.setText(record.getInvest_earning() + "元");
                viewHolder.textTwo.setText(R.string.licai_item_rate);
                viewHolder.textTwoValue.setText(record.getInvest_rate() + "%");
                break;
            case TYPE_FINISHED:
                viewHolder.ammountName.setText(R.string.licai_finished_amount_name);
                viewHolder.ammount.setText(record.getRepay());
                viewHolder.timeContainer.setVisibility(View.VISIBLE);
                viewHolder.time.setText(mContext.getResources().getString(R.string.licai_repaid_time, DateTimeUtil.getFormatString(record.getRepayTime(), "yyyy-MM-dd HH:mm")));
                viewHolder.textOne.setText(R.string.licai_item_profit);
                viewHolder.textOneValue.setText(record.getInvest_earning() + "元");
                viewHolder.textTwo.setText(R.string.licai_item_rate);
                viewHolder.textTwoValue.setText(record.getInvest_rate() + "%");
                break;
        }

        return convertView;
    }

     static class ViewHolder {
        @Bind(R.id.tv_item_mylicai_title)
        TextView title;
        @Bind(R.id.tv_item_my_licai_amount_name)
        TextView ammountName;
        @Bind(R.id.tv_item_mylicai_ammount)
        TextView ammount;
        @Bind(R.id.tv_item_mylicai_one)
        TextView textOne;
        @Bind(R.id.tv_item_mylicai_two)
        TextView textTwo;
        @Bind(R.id.tv_item_mylicai_one_value)
        TextView textOneValue;
        @Bind(R.id.tv_item_mylicai_two_value)
        TextView textTwoValue;
        @Bind(R.id.tv_item_my_licai_time)
        TextView time;
        @Bind(R.id.lyt_item_my_licai_time_container)
        RelativeLayout timeContainer;

        ViewHolder(View view) {
            // Fills the annotated fields from this row view using the generated binder.
            ButterKnife.bind(this, view);
        }
    }

}
