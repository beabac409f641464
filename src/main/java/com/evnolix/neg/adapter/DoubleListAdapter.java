/*
 * Binds first-level categories to a list in which one row can be marked selected. The caller sets
 * selectedPosition and then refreshes the list. getView paints the selected row with a white
 * background and orange text, and every other row transparent with gray text. Each row's views are
 * cached in a Holder stored as the row's tag.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnolix.neg.R;
import com.evnolix.neg.bean.CateGoryBean;

import java.util.List;

/**
 * 品类选择左侧一级品类列表，选中项高亮
 */
public class DoubleListAdapter extends BaseAdapter {

    private Context context;
    private List<CateGoryBean.CategoryOne> list;
    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public DoubleListAdapter(Context context, List<CateGoryBean.CategoryOne> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index; the colors change after the caller calls notifyDataSetChanged. An
        // index at or beyond getCount highlights nothing.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows.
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
            // Inflating with a null parent drops the root's layout_* attributes from the item
            // layout, so the list view's default row params apply.
            convertView = LayoutInflater.from(context).inflate(R.layout.doublelist_item_layout, null);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.colorlayout);
            holder.text = (TextView) convertView.findViewById(R.id.textview);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.text.setText(list.get(position).getName());
        // 每次绑定都设置两种状态，复用的行不会留下旧的高亮
        if (selectedPosition == position) {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.text.setTextColor(context.getResources().getColor(R.color.c_orange));
        } else {
            holder.layout.setBackgroundColor(Color.TRANSPARENT);
            holder.text.setTextColor(context.getResources().getColor(R.color.c_51));
        }
        return convertView;
    }

    class Holder {
        private LinearLayout layout;
        private TextView text;
    }
}
