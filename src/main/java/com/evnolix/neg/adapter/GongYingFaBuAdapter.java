/*
 * Backs a grid of picked image paths for a supply listing. Each cell loads its path with Glide and
 * has a delete button. Delete asks for confirmation, removes the entry at the cell's tagged
 * position from GongYingFabuActivity.list and refreshes the grid. When fewer than six entries
 * remain, it also posts SHOW_CAMERA to the handler passed in.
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
import com.evnolix.neg.activity.gongying.GongYingFabuActivity;
import com.evnolix.neg.util.CurrencyDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GongYingFaBuAdapter extends BaseAdapter {

    Handler mHandler;
    Context context;
    private ArrayList<String> paths;
    /**
     * paths is kept by reference, not copied; mHandler receives the message that brings back the
     * camera entry.
     */
    public GongYingFaBuAdapter(Context context,ArrayList<String> paths,Handler mHandler) {
        this.mHandler = mHandler;
        this.context = context;
        this.paths = paths;
    }

    public void setList(List<InputStream> list) {
        this.paths = paths;
    }

    @Override
    public int getCount() {
        // A null paths list gives an empty grid.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    class Holder {
        private ImageView img;
        private LinearLayout del;
    }
    /**
     * Shared by all cells. Each delete click replaces it, and the confirm handler dismisses the
     * dialog held at that moment.
     */
    CurrencyDialog dia;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_gongying_regist_grid, null);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.del = (LinearLayout) convertView.findViewById(R.id.btn_del);
            // The click listener is set only when the cell is first inflated, so it reads the
            // position of the latest bind from the button's tag.
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dia = new CurrencyDialog(context, "是否删除？",
                            "删除", null, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Removes from the activity's static list, which must be the same list
                            // as paths for this row to go away.
                            GongYingFabuActivity.list.remove((int) view.getTag());
                            notifyDataSetChanged();
                            // Deleting one of six entries leaves five, which is below six, so the
                            // camera entry is asked to reappear.
                            if(GongYingFabuActivity.list.size() < 6){
                                mHandler.sendEmptyMessage(GongYingFabuActivity.SHOW_CAMERA);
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
        // Glide loads asynchronously into the reused ImageView, and a new load replaces any
        // earlier request for that view.
        Glide.with(context).load(paths.get(position)).into(holder.img);
        holder.del.setTag(position);
        return convertView;
    }
}
