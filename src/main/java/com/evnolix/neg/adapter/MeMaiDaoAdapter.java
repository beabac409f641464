/*
 * Supplies rows for the user's purchased orders. The host activity passes the orders through
 * setList and one shared OnNestedClickListener through setOnNestedClickListener, then refreshes
 * the adapter itself. getView reuses inflated rows through the ButterKnife-bound ViewHolder and
 * fills in the supplier, purchaser, detail and amount text. It then styles the action button and
 * the courier-query control from the order's status string. Each clickable child stores its row
 * position in a tag keyed by its own view ID, so the single listener can tell which row and which
 * control was pressed.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.MyPurchasedProduct;
import com.evnolix.neg.listener.OnNestedClickListener;

import java.util.List;

public class MeMaiDaoAdapter extends BaseAdapter {

    /**
     * The constructor casts the context to BaseActivity, so passing any other Context throws
     * ClassCastException. The activity is used for inflation, string formatting and colours.
     */
    private BaseActivity act;
    private List<MyPurchasedProduct> list;
    /**
     * May stay null; getView then tags the controls but attaches no click handlers.
     */
    private OnNestedClickListener mOnNestedClickListener;

    public MeMaiDaoAdapter(Context context) {
        act = (BaseActivity) context;
    }

    public void setList(List<MyPurchasedProduct> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // With no list yet, the count is zero, so getView is never asked for a row before setList.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so it does not stay with an order if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with false gives the root layout params that fit the parent
            // without adding the row to it; the list adds the row itself.
            convertView = LayoutInflater.from(act).inflate(R.layout.me_maidao_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyPurchasedProduct product = (MyPurchasedProduct) getItem(position);
        // The address parts are joined with no separators, for example province + city + district
        // + street. A null part shows up as the text "null".
        String supplierAddress = product.getSupplierProvince() + product.getSupplierCity()
                + product.getSupplierDistrict() + product.getSupplierAddress();
        // Each resource string is a format with one placeholder, and the product value fills it
        // in.
        holder.supplierName.setText(
                act.getResources().getString(R.string.product_supplier_user_name, product.getSupplierRealName()));
        holder.supplierAddress.setText(
                act.getResources().getString(R.string.product_supplier_user_address, supplierAddress));
        holder.orderId.setText(act.getResources().getString(R.string.product_order_id, product.getOrderId()));
        holder.time.setText(act.getResources().getString(R.string.product_order_create_time, product.getBuyTime()));
        holder.purchaserName.setText(
                act.getResources().getString(R.string.product_purchaser_user_name, product.getExpress_userName()));
        String purchaserAddress = product.getExpress_province() + product.getExpress_city()
                + product.getExpress_distinct() + product.getExpress_address();
        holder.purchaserAddress.setText(
                act.getResources().getString(R.string.product_purchaser_user_address, purchaserAddress));
        holder.purchaserPhone.setText(product.getExpress_telephone());
        holder.text_content.setText("订单详情:\n"+product.getContents());
        holder.purchaserComment.setText(
                act.getResources().getString(R.string.product_purchaser_user_comment, product.getComment()));
        holder.paymentAmount.setText("金额(元):" + product.getAmount());
        // Resets textPay to a plain grey label with no listener. Without this, a recycled row
        // could keep the orange style or click handler from an order with a different status.
        holder.textPay.setText("");
        holder.textPay.setBackgroundResource(0);
        holder.textPay.setTextColor(act.getResources().getColor(R.color.c_c8));
        holder.textPay.setOnClickListener(null);
        // By default the button just shows the status text, for example 交易成功.
        holder.textPay.setText(product.getCode());
        // 待付款 (awaiting payment): the courier query is hidden, and textPay becomes an orange,
        // clickable control that still shows the status.
        if(list.get(position).getCode().equals("待付款")){
            holder.text_query_courier.setVisibility(View.GONE);
            holder.textPay.setBackgroundResource(R.drawable.main_btn_bg_orange_3);
            holder.textPay.setTextColor(act.getResources().getColor(R.color.c_orange));
            // The tag is keyed by the view's own ID. For row 3, the tag under R.id.text_pay holds
            // 3, which the listener can read to find the order.
            holder.textPay.setTag(holder.textPay.getId(), position);
            if (mOnNestedClickListener!=null) {
                holder.textPay.setOnClickListener(mOnNestedClickListener);
            }
        }else if(list.get(position).getCode().equals("等待买家收货")||product.getCode().equals("交易成功")){
            holder.text_query_courier.setVisibility(View.VISIBLE);
            holder.text_query_courier.setTag(holder.text_query_courier.getId(), position);
            if (mOnNestedClickListener!=null) {
                holder.text_query_courier.setOnClickListener(mOnNestedClickListener);
            }
            // Only the awaiting-receipt status turns textPay into an orange, clickable 确认收货
            // (confirm receipt) control. A completed order keeps its grey status label.
            if(list.get(position).getCode().equals("等待买家收货")){
                holder.textPay.setText("确认收货");
                holder.textPay.setBackgroundResource(R.drawable.main_btn_bg_orange_3);
                holder.textPay.setTextColor(act.getResources().getColor(R.color.c_orange));
                holder.textPay.setTag(holder.textPay.getId(), position);
                if (mOnNestedClickListener!=null) {
                    holder.textPay.setOnClickListener(mOnNestedClickListener);
                }
            }
        }else{
            // Any other status hides the courier query and leaves textPay as the grey,
            // non-clickable status label set above.
            holder.text_query_courier.setVisibility(View.GONE);
        }
        // The contact and supplier-info controls are tagged on every row, whatever the status.
        holder.contactSupplier.setTag(holder.contactSupplier.getId(), position);
        holder.supplierInfo.setTag(holder.supplierInfo.getId(), position);
        if (mOnNestedClickListener!=null) {
            holder.contactSupplier.setOnClickListener(mOnNestedClickListener);
            holder.supplierInfo.setOnClickListener(mOnNestedClickListener);
        }
        return convertView;
    }

    /**
     * Only rows bound after this call get the listener; rows already on screen keep what they had
     * until they are rebound.
     */
    public void setOnNestedClickListener(OnNestedClickListener onNestedClickListener) {
        mOnNestedClickListener = onNestedClickListener;
    }

    /**
     * The fields have package access so the binder in the same package can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.lyt_purchased_product_supplier_info) RelativeLayout supplierInfo;
        @Bind(R.id.tv_purchased_product_order_id) TextView orderId;
        @Bind(R.id.tv_purchased_product_time) TextView time;
        @Bind(R.id.tv_purchased_product_supplier_name) TextView supplierName; // 供应商
        @Bind(R.id.tv_purchased_product_supplier_address) TextView supplierAddress; // 供应地区
        @Bind(R.id.tv_purchased_product_purchaser) TextView purchaserName; // 收货人
        @Bind(R.id.tv_purchased_product_purchaser_phone) TextView purchaserPhone; //购买人电话
        @Bind(R.id.tv_purchased_product_purchaser_address) TextView purchaserAddress; // 收货地址
        @Bind(R.id.text_content) TextView text_content;//订单详情
        @Bind(R.id.tv_purchased_product_purchaser_comment) TextView purchaserComment; // 备注信息
        @Bind(R.id.tv_purchased_product_payment_amount) TextView paymentAmount; // 付款信息

        @Bind(R.id.btn_purchased_product_contact_supplier) TextView contactSupplier;
        @Bind(R.id.text_pay) TextView textPay;
        @Bind(R.id.text_query_courier) TextView text_query_courier;//物流查询

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
