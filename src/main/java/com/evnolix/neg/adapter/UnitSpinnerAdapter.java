/*
 * Backs a unit spinner with a plain String array set through setData, and each row shows
 * data[position] as its text.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnolix.neg.R;

/**
 * 单位下拉框；第 i 项就是 data[i]
 */
public class UnitSpinnerAdapter extends BaseAdapter {

    private Context context;
    private String[] data;

    public UnitSpinnerAdapter(Context context) {
        this.context = context;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // Until setData is called, data is null and the spinner has no items.
        return data == null ? 0 : data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter's getDropDownView defaults to getView, so this same row serves both the
        // closed spinner and its drop-down list. The cast below requires the root of the inflated
        // layout to be a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_unit_spinner_item, parent, false);
        }
        ((TextView) convertView).setText(data[position]);
        return convertView;
    }
}
