/*
 * Binds a store's goods to rows with a thumbnail strip, description, price, origin, minimum order,
 * a free-shipping tag and an editable quantity. The minus and plus buttons only change the
 * quantity EditText. Its TextWatcher is what writes the parsed number back into the bean's count,
 * so tapping and typing take the same path. Listeners are attached once per created row and find
 * their bean through holder.position, which getView updates on every bind. setList swaps the
 * backing list without refreshing, so the caller must notify afterwards.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.GongYingInfoGoodsBean;
import com.evnolix.neg.util.PhotoUtil;
import com.evnolix.neg.util.StringUtil;

import java.util.ArrayList;

/**
 * 店铺详情的商品列表；每行的数量加减（或直接输入）写回商品的 count，下单时按 count 汇总
 */
public class GongYingInfoAdapter extends BaseAdapter {

    private BaseActivity act;
    private ArrayList<GongYingInfoGoodsBean> list;

    public GongYingInfoAdapter(Context context, ArrayList<GongYingInfoGoodsBean> list) {
        // The context must be a BaseActivity: the thumbnails use its inner MListener class, and
        // the cast throws for any other context.
        act = (BaseActivity) context;
        this.list = list;
    }

    /**
     * Only replaces the reference; rows change after the caller calls notifyDataSetChanged.
     */
    public void setList(ArrayList<GongYingInfoGoodsBean> list) {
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
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(act).inflate(R.layout.adapter_gongying_product_item, parent, false);
            holder.gallery = (LinearLayout) convertView.findViewById(R.id.id_sell_gallery);
            holder.des = (TextView) convertView.findViewById(R.id.id_pinleimiaoshu);
            holder.price = (TextView) convertView.findViewById(R.id.text_piece);
            holder.place = (TextView) convertView.findViewById(R.id.text_chandi);
            holder.startCount = (TextView) convertView.findViewById(R.id.text_startCount);
            holder.expressFee = (TextView) convertView.findViewById(R.id.text_expressFee);
            holder.count = (EditText) convertView.findViewById(R.id.edit_count);
            // 监听器只在创建行时设置一次，按 holder 里当前绑定的位置取商品
            convertView.findViewById(R.id.btn_jian).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the count stored in the bean, not the text, and does nothing at 0, so
                    // this button never takes the quantity below zero.
                    int count = list.get(holder.position).getCount();
                    if (count > 0) {
                        holder.count.setText(String.valueOf(count - 1));
                    }
                }
            });
            convertView.findViewById(R.id.btn_jia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no upper bound: a stored count of 5 sets the text to "6", and the
                    // watcher then stores 6.
                    holder.count.setText(String.valueOf(list.get(holder.position).getCount() + 1));
                }
            });
            holder.count.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 空或非数字按 0 计
                    list.get(holder.position).setCount(StringUtil.toInt(s.toString()));
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // 先记下位置再 setText，输入监听写回的是本行的商品
        holder.position = position;
        GongYingInfoGoodsBean bean = list.get(position);
        holder.des.setText(bean.getCategoryName() + "：" + bean.getProductDes());
        holder.price.setText(bean.getPrice() + "元/" + bean.getUnit());
        holder.place.setText("产地：" + bean.getPlace());
        holder.startCount.setText("起订量：" + bean.getStartCount() + bean.getUnit() + "起订");
        // 运费为 0 时显示包邮标签
        if (bean.getExpressFee() == 0) {
            holder.expressFee.setVisibility(View.VISIBLE);
        } else {
            holder.expressFee.setVisibility(View.GONE);
        }
        // This setText triggers afterTextChanged, so every bind writes the shown count back into
        // the same bean. That write is a round trip with no net change, because toInt reads back
        // what String.valueOf produced.
        holder.count.setText(String.valueOf(bean.getCount()));

        // The strip is rebuilt on every bind, because a recycled row still holds the previous
        // goods' thumbnails.
        holder.gallery.removeAllViews();
        // Each listener keeps this same list instance plus the index it had when created. After
        // the loop, every listener sees the full list and its own image's index; for example,
        // pictures "a|b" gives listeners (list, 0) and (list, 1) over [a, b].
        ArrayList<String> imgList = new ArrayList<String>();
        // Splits on a literal pipe, and a null field gives no thumbnails. Empty pieces, such as
        // from a leading or doubled pipe, are skipped below, so the thumbnail indexes stay
        // consecutive.
        String[] pictures = bean.getPictures() == null ? new String[0] : bean.getPictures().split("\\|");
        for (int i = 0; i < pictures.length; i++) {
            if (pictures[i].length() == 0) {
                continue;
            }
            ImageView img = new ImageView(act);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setOnClickListener(act.new MListener(imgList, imgList.size()));
            PhotoUtil.setImage(pictures[i], act, img);
            holder.gallery.addView(img);
            // The layout params exist only after addView, which is why size and margins are set
            // after it. The size comes from a dimension resource, while the 15 right margin is in
            // raw pixels.
            img.getLayoutParams().height = act.getResources().getDimensionPixelSize(R.dimen.padding_70);
            img.getLayoutParams().width = act.getResources().getDimensionPixelSize(R.dimen.padding_70);
            ((LinearLayout.LayoutParams) img.getLayoutParams()).setMargins(0, 0, 15, 0);
            imgList.add(pictures[i]);
        }
        return convertView;
    }

    class Holder {
        private int position;
        private LinearLayout gallery;
        private TextView des;
        private TextView price;
        private TextView place;
        private TextView startCount;
        private TextView expressFee;
        private EditText count;
    }
}
