/*
 * Lists the user's own shop goods. Each row shows category, price per unit, description, place,
 * minimum order, a free-standing fee label and a strip of thumbnails, plus edit and delete
 * buttons. The button listeners are created once per inflated row and read the row position from
 * the button tag, which getView rewrites on every bind, so a recycled row acts on the item it
 * currently shows. Edit opens GongYingFabuActivity with the item. Delete asks for confirmation,
 * sends the delete request, removes the item locally and refreshes. Tapping a thumbnail opens a
 * zoom gallery over all of that item's pictures.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.activity.gongying.GongYingFabuActivity;
import com.evnolix.neg.bean.GongYingInfoGoodsBean;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.CurrencyDialog;
import com.evnolix.neg.util.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

public class MeShangPuAdapter extends BaseAdapter {

    private BaseActivity act;
    private List<GongYingInfoGoodsBean> list;
    /**
     * Holds the most recently opened confirmation dialog, so its delete button can dismiss it. All
     * rows share this one field.
     */
    CurrencyDialog dia;

    public MeShangPuAdapter(Context context) {
        act = (BaseActivity) context;
    }

    public void setList(List<GongYingInfoGoodsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null guard; the list widget asks only for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(act).inflate(R.layout.me_shangpu_item, null);
            vh.LinImgs = (LinearLayout) convertView.findViewById(R.id.lin_imgs);
            vh.category = (TextView) convertView.findViewById(R.id.text1_value);
            vh.tePrice = (TextView) convertView.findViewById(R.id.te_price);
            vh.des = (TextView) convertView.findViewById(R.id.text2_value);
            vh.city = (TextView) convertView.findViewById(R.id.text3_value);
            vh.btn_edit = (Button) convertView.findViewById(R.id.btn_edit);
            vh.startCount = (TextView) convertView.findViewById(R.id.text_startCount);
            vh.expressFee = (TextView) convertView.findViewById(R.id.text_expressFee);
            vh.btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the row may be recycled, so read the current position from the tag
                    int index = (Integer) v.getTag();
                    Intent intent = new Intent(act, GongYingFabuActivity.class);
                    // Sends flag 2 and the item under "data". putExtra with an object requires the
                    // bean to be Serializable or Parcelable.
                    intent.putExtra("flag", 2);
                    intent.putExtra("data", list.get(index));
                    act.startActivity(intent);
                }
            });
            vh.btn_del = (Button) convertView.findViewById(R.id.btn_del);
            vh.btn_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read when the dialog opens, so confirming deletes the item that
                    // row showed at that moment.
                    final int index = (Integer) v.getTag();
                    dia = new CurrencyDialog(act, "是否删除？", "删除", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MRequestUtil.reqMyGoodsDel(act, list.get(index).getProductId());
                            // Removing the item and then calling notifyDataSetChanged rebinds the
                            // rows, so the later items move up one place. For example, after
                            // deleting index 1 of 3, the old index 2 is rebound and tagged as 1.
                            list.remove(index);
                            notifyDataSetChanged();
                            dia.dismiss();
                        }
                    });
                    dia.show();

                }
            });

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Rewritten on every bind, so the shared click handlers always see this row's current
        // position.
        vh.btn_edit.setTag(position);
        vh.btn_del.setTag(position);
        vh.category.setText(list.get(position).getCategoryName());
        // Shows price and unit joined with 元/, for example 12.5 and kg give "12.5元/kg".
        vh.tePrice.setText(list.get(position).getPrice() + "元/" + list.get(position).getUnit());
        vh.des.setText(list.get(position).getProductDes());
        vh.city.setText(list.get(position).getPlace());
        vh.startCount.setText("起订量：" + list.get(position).getStartCount() + list.get(position).getUnit() + "起订");

        // The expressFee label shows only when the fee is exactly 0; any other value hides it.
        if(list.get(position).getExpressFee() == 0){
            vh.expressFee.setVisibility(View.VISIBLE);
        }else{
            vh.expressFee .setVisibility(View.GONE);
        }

        // The regex escape is needed because split takes a regular expression, where a bare |
        // would mean alternation. For example, "a.jpg|b.jpg" gives two pictures.
        String[] pictures = list.get(position).getPictures().split("\\|");

        // A new list for each bind, shared by all of this row's thumbnails. The loop fills it
        // before any tap can happen, so each listener sees every picture.
        ArrayList<String> imgList = new ArrayList<String>();
        // Clears the thumbnails a recycled row still holds from the item it showed before.
        vh.LinImgs.removeAllViews();
        for (int i = 0; i < pictures.length; i++) {
            ImageView im = new ImageView(act);
            im.setScaleType(ImageView.ScaleType.FIT_XY);
            im.setOnClickListener(new mListener(imgList, i));
            PhotoUtil.setImage(
                    pictures[i], act, im);
            // The view is added before its size is set, because getLayoutParams returns null until
            // then. Adding it also gives the view LinearLayout.LayoutParams, which makes the
            // margin cast below valid.
            vh.LinImgs.addView(im);
            im.getLayoutParams().height = act.getResources().getDimensionPixelSize(R.dimen.padding_70);
            // Each thumbnail is a square of padding_70 pixels, with a right margin of 15 raw
            // pixels.
            im.getLayoutParams().width = act.getResources().getDimensionPixelSize(R.dimen.padding_70);
            ((LinearLayout.LayoutParams) im.getLayoutParams()).setMargins(0, 0, 15, 0);
            imgList.add(pictures[i]);
        }

        return convertView;
    }

    class ViewHolder {
        private LinearLayout LinImgs;
        private TextView category, city, des, tePrice;
        private TextView startCount, expressFee;
        private Button btn_edit, btn_del;

    }

    /**
     * Remembers which thumbnail was tapped and the row's full picture list, so the gallery opens
     * at that picture.
     */
    class mListener implements android.view.View.OnClickListener {
        ArrayList<String> imgList;
        int index;

        public mListener(ArrayList<String> imgList, int index) {
            this.index = index;
            this.imgList = imgList;
        }

        @Override
        public void onClick(View v) {
            UIHelper.gotoZoomGalleryActivity(act, index, imgList);
        }
    }

}
