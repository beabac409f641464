/*
 * Supplies the second-level category rows of the category picker, showing each CategoryTwo's name
 * in a single text view. Choosing a first-level category swaps the backing list through setData.
 * Rows are recycled by keeping the TextView itself as the row tag.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnolix.neg.R;
import com.evnolix.neg.bean.CateGoryBean;

import java.util.List;

/**
 * 品类选择右侧二级品类列表
 */
public class SubListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Comes from either the constructor or setData, and a null list yields zero rows.
     */
    private List<CateGoryBean.CategoryTwo> list;

    public SubListAdapter(Context context, List<CateGoryBean.CategoryTwo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 换成另一个一级品类的子项，调用方随后 notifyDataSetChanged
     */
    public void setData(List<CateGoryBean.CategoryTwo> list) {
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
        TextView text;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.doublelist_item_layout, null);
            text = (TextView) convertView.findViewById(R.id.textview);
            // No holder class is needed because the row has only one text view, so the tag is
            // simply that view, ready for reuse.
            convertView.setTag(text);
        } else {
            text = (TextView) convertView.getTag();
        }
        text.setText(list.get(position).getName());
        return convertView;
    }
}
