/*
 * Shows a caller-owned list of image sources, each with a delete button. Deleting asks for
 * confirmation in a CurrencyDialog, removes the entry from the shared list and refreshes. When
 * fewer than six entries remain, it notifies the owning screen through the Handler. Each row's
 * delete view carries its current position as a tag, set on every bind, and the click listener
 * created once per row reads it back.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.evnolix.neg.R;
import com.evnolix.neg.util.CurrencyDialog;

import java.util.ArrayList;

/**
 * 供应商登记、企业认证的图片横列，每张图有删除按钮；删除的是构造时传入的列表
 */
public class GongYingRegistListViewAdaper extends BaseAdapter {

    Handler mHandler;
    Context context;
    private ArrayList<String> list;
    /**
     * Holds only the most recently opened dialog; the confirm callback dismisses it through this
     * field.
     */
    CurrencyDialog dia;

    /**
     * 删除后少于 6 张时给 handler 发消息 3（显示添加图片按钮）
     */
    public GongYingRegistListViewAdaper(Context context, ArrayList<String> list, Handler mHandler) {
        this.mHandler = mHandler;
        this.context = context;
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
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflating with a null parent ignores the root layout params of the item layout.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_gongying_regist_grid, null);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.del = (LinearLayout) convertView.findViewById(R.id.btn_del);
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 位置从每次绑定时更新的 tag 读取，复用的格子删除的是它当前显示的图片
                    final int index = (Integer) view.getTag();
                    dia = new CurrencyDialog(context, "是否删除？", "删除", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index was fixed when the dialog opened. remove(int) shifts later
                            // entries down; for example, removing index 1 from [a, b, c] leaves
                            // [a, c].
                            list.remove(index);
                            notifyDataSetChanged();
                            // Sent after every deletion that leaves fewer than six, for example 6
                            // to 5 and also 3 to 2, so the receiver can get message 3 many times.
                            if (list.size() < 6) {
                                mHandler.sendEmptyMessage(3);
                            }
                            dia.dismiss();
                        }
                    });
                    dia.show();
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The handler unboxes this tag as an Integer. It is always set before the row can be
        // tapped, because getView runs before the row is shown.
        holder.del.setTag(position);
        // Glide loading into the reused ImageView replaces the request started for the image the
        // row showed before.
        Glide.with(context).load(list.get(position)).into(holder.img);
        return convertView;
    }

    class Holder {
        private ImageView img;
        private LinearLayout del;
    }
}
