/*
 * Lists saved addresses. Each row shows the name, the phone and the address joined from its
 * province, market, distinguish and street values, plus edit and delete buttons. Each button gets
 * its own listener once, when the row is inflated, and getView stores the current position in the
 * button's tag, so a recycled row acts on the item it now shows. Delete confirms through a dialog
 * and then sends a delete request with the item's id. Edit opens the address form with the item.
 */
package com.evnolix.neg.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.ListManager.AddAdressActivity;
import com.evnolix.neg.bean.AdressBean;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.CurrencyDialog;

import java.util.List;

public class AdressManagerAdapter extends BaseAdapter {
    BaseActivity context;
    List<AdressBean> list;
    public AdressManagerAdapter(BaseActivity context,List<AdressBean> list){
        this.context = context;
        this.list = list;

    }
    @Override
    public int getCount() {
        // A null list is reported as zero rows, so the list never asks getView for any.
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
    class Holder {
        private TextView textName;
        private TextView txtPhone;
        private TextView txtDes;
        private Button edit;
        private Button del;
    }
    /**
     * One dialog field is shared by all rows. Each delete click replaces it, and the confirm
     * handler dismisses whatever dialog it holds at that moment.
     */
    CurrencyDialog dia;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.activity_adress_manager_listadapter, null);
            holder.textName = (TextView) convertView.findViewById(R.id.text_name);
            holder.txtPhone = (TextView) convertView.findViewById(R.id.text_phone);
            holder.txtDes = (TextView) convertView.findViewById(R.id.text_adress);
            holder.edit = (Button)convertView.findViewById(R.id.btn_edit);
            holder.edit.setOnClickListener(new MOnClickListener(holder.edit));
            holder.del = (Button)convertView.findViewById(R.id.btn_del);
            holder.del.setOnClickListener(new MOnClickListener(holder.del));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.textName.setText(list.get(position).getName());
        holder.txtPhone.setText(list.get(position).getTel());
        // The parts are joined with no separator: "A", "B", "C" and "D" show as "ABCD".
        holder.txtDes.setText(list.get(position).getProvince()+list.get(position).getMarket()
                +list.get(position).getDistinguish()+list.get(position).getStreet());
        // The tags are reset on every bind, including for recycled rows, because the listeners
        // read the position from them.
        holder.del.setTag(position);
        holder.edit.setTag(position);
        return convertView;
    }
    private class MOnClickListener implements View.OnClickListener{

        /**
         * The button this listener was made for; its tag supplies the row position at click time.
         */
        private View view;
        public MOnClickListener(View view){
            this.view = view;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_del:
                    dia = new CurrencyDialog(context, "是否删除？",
                            "删除", null, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The position is read when confirm is pressed, not when the dialog
                            // was opened.
                            MRequestUtil.reqAdressDel(context,list.get(getPosition()).getId());
                            dia.dismiss();
                        }
                    });
                    dia.show();
                    break;
                case R.id.btn_edit:
                    Intent i = new Intent(context,AddAdressActivity.class);
                    i.putExtra("flag",false);
                    i.putExtra("data",list.get(getPosition()));
                    context.startActivity(i);
                    break;
            }
        }
        int getPosition() {
            // A missing tag falls back to position 0; otherwise the boxed Integer is unboxed.
            return (int) (view.getTag() == null ? 0 : view.getTag());
        }
    }
}
