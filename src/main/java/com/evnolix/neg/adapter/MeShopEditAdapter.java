/*
 * Shows a grid of image paths while a shop is being edited. Each cell loads its picture with Glide
 * and has a delete control. Confirming a delete removes the entry at the cell's tagged position
 * from MeEditShangPuActivity.list and refreshes the grid. When fewer than six entries remain, it
 * sends SHOW_CAMERA to the handler given to the constructor. The cells show the paths list passed
 * to the constructor.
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
import com.evnolix.neg.activity.me.MeEditShangPuActivity;
import com.evnolix.neg.util.CurrencyDialog;

import java.io.InputStream;
import java.util.List;

public class MeShopEditAdapter extends BaseAdapter {

    Context context;
    private List<String> paths;
    CurrencyDialog dia;

    /**
     * Must be non-null by the time a delete is confirmed, since the confirm handler may send a
     * message through it.
     */
    Handler mHandler = null;

    public MeShopEditAdapter(Context context, List<String> paths, Handler mHandler) {
       this.mHandler = mHandler;
        this.context = context;
        this.paths = paths;
    }

    public void setList(List<InputStream> list) {
        paths = paths;
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflated with no parent, so the grid decides the cell's layout.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_gongying_regist_grid, null);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.img.setScaleType(ImageView.ScaleType.FIT_XY);

            holder.del = (LinearLayout) convertView.findViewById(R.id.btn_del);
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dia = new CurrencyDialog(context, "是否删除？", "删除", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag is read when the delete is confirmed, and the (int) cast
                            // unboxes the Integer that getView stored.
                            MeEditShangPuActivity.list.remove((int) view.getTag());
                            notifyDataSetChanged();
                            // The threshold is six entries. For example, deleting one of six
                            // pictures leaves five, so SHOW_CAMERA is sent.
                            if(MeEditShangPuActivity.list.size()<6){
                                mHandler.sendEmptyMessage(MeEditShangPuActivity.SHOW_CAMERA);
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
        // A recycled cell gets a new Glide request for the path it now shows.
        Glide.with(context).load(paths.get(position)).into(holder.img);
        // Rewritten on every bind, so the delete handler removes the entry this cell currently
        // shows.
        holder.del.setTag(position);
        return convertView;
    }


    class Holder {
        private ImageView img;
        private LinearLayout del;

    }

}
