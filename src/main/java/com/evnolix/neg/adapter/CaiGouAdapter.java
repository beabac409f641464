/*
 * Shows purchase demands, one row per bean, with the requester, location, category, quantity and a
 * quote button. The list is supplied through setList after construction, and until then the
 * adapter reports zero rows. The quote listener is created once per inflated row and reads the
 * position from the button's tag, which getView refreshes on every bind. It then opens the quote
 * screen with that demand's id and unit.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.caigou.CaigouBaojiaActivity;
import com.evnolix.neg.bean.CaiGouBean;

import java.util.List;

public class CaiGouAdapter extends BaseAdapter{

    private BaseActivity act;
    private List<CaiGouBean> list;

    public CaiGouAdapter(Context context){
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        this.act = (BaseActivity) context;
    }

    /**
     * This only stores the reference; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setList(List<CaiGouBean> list){
        this.list = list;
    }

    public List<CaiGouBean> getList(){
        return this.list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 :list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder{
        TextView person;
        TextView adress;
        TextView category;
        TextView count;
        TextView btnBj;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if(convertView == null){
            vh = new ViewHolder();
            convertView = LayoutInflater.from(act).inflate(R.layout.caigou_item,null);
            vh.person = (TextView)convertView.findViewById(R.id.text1);
            vh.adress = (TextView)convertView.findViewById(R.id.text2);
            vh.category = (TextView)convertView.findViewById(R.id.text3);
            vh.count = (TextView)convertView.findViewById(R.id.text4_value);
            vh.btnBj = (TextView)convertView.findViewById(R.id.text5);
            vh.btnBj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //采购报价
                    int pos = (Integer) v.getTag();
                    Intent i = new Intent(act,CaigouBaojiaActivity.class);
                    i.putExtra("DemandId",list.get(pos).getDemandId());
                    i.putExtra("unit",list.get(pos).getUnit());
                    act.startActivity(i);
                }
            });
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder)convertView.getTag();
        }
        // recycled rows must report their current position
        vh.btnBj.setTag(position);

        // The company name is appended in parentheses only when it is not empty: real name "R"
        // with company "C" gives "R (C)", and with "" it gives just "R".
        vh.person.setText(list.get(position).getRealName()+(list.get(position).getCompanyName().equals("") ? "" : " ("+list.get(position).getCompanyName()+")"));
        vh.adress.setText(list.get(position).getDemandProvince() + "  "+list.get(position).getDemandCity());
        vh.category.setText("采购品类："+ list.get(position).getCategoryName());
        // The count and the unit are joined directly: 50 and "kg" give "50kg".
        vh.count.setText(list.get(position).getDemandCount()+list.get(position).getUnit());


        return convertView;
    }
}
