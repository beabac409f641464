/*
 * Shows suppliers, one row per bean, with the name, province and city, business scope, a verified
 * badge and a head image. setList replaces the backing list. getView reuses rows through the
 * holder and sets the badge visibility on every bind, so a recycled row does not keep the previous
 * supplier's badge.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.GongYingBean;
import com.evnolix.neg.util.PhotoUtil;

import java.util.List;

public class GongYingAdapter extends BaseAdapter {

    private BaseActivity act;
    private List<GongYingBean> list;

    public GongYingAdapter(Context context){
        // The context must be a BaseActivity, or this cast fails.
        this.act = (BaseActivity) context;
    }

    public void setList(List<GongYingBean> list){
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 :list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder{
        private TextView supplierName;
        private TextView city;
        private TextView cateGory;
        private ImageView img;
        private ImageView text_status;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if(convertView == null){
            vh = new ViewHolder();
            convertView = LayoutInflater.from(act).inflate(R.layout.gongying_item,null);
            vh.supplierName = (TextView)convertView.findViewById(R.id.text1);
            vh.city = (TextView)convertView.findViewById(R.id.text2);
            vh.cateGory = (TextView)convertView.findViewById(R.id.text3);
            vh.img = (ImageView)convertView.findViewById(R.id.head);
            vh.text_status = (ImageView)convertView.findViewById(R.id.text_status);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder)convertView.getTag();
        }

        vh.supplierName.setText(list.get(position).getSupplierName());
        vh.city.setText(list.get(position).getSupplierProvince() + "  "+list.get(position).getSupplierCity());
        vh.cateGory.setText(list.get(position).getBusinessScope());

        // Only the exact string "1" shows the badge, and any other value hides it.
        // getCompanyChecked must not return null, because equals is called on its result.
        if(list.get(position).getCompanyChecked().equals("1")){
            vh.text_status.setVisibility(View.VISIBLE);
        }else{
            vh.text_status.setVisibility(View.GONE);
        }

        // Pictures are stored as one string separated by '|', and only the first entry is loaded:
        // "a.jpg|b.jpg" loads "a.jpg". A null string throws; it is caught and logged, and the
        // image view keeps what it showed before.
        try {
            String pictures = list.get(position).getPictures();
            String[] split = pictures.split("\\|");
            ImageView headView = vh.img;
            headView.setScaleType(ImageView.ScaleType.FIT_XY);
            // first picture is the head image
            PhotoUtil.setImage(split[0],act,headView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
