/*
 * Shows the user's sold idle items as order rows: buyer, address, contents, comment, amount and
 * status. The order's status string, returned by getCode, decides which action a row offers. Any
 * action view gets the row position in a tag keyed by its own id and shares one
 * OnNestedClickListener, so the listener can tell both which action and which row was tapped.
 * Views are bound by ButterKnife and every row resets its status and action views before styling
 * them, because rows are recycled.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.MySelloutProduct;
import com.evnolix.neg.listener.OnNestedClickListener;

import java.util.List;

/**
 * 我的闲置出售信息
 */
public class MeMaiChuAdapter extends BaseAdapter {
    /**
     * The context passed to the constructor must be a BaseActivity, or the cast there throws.
     */
    private BaseActivity act;
    private List<MySelloutProduct> list;
    private OnNestedClickListener mOnNestedClickListener;

    public MeMaiChuAdapter(Context context) {
        act = (BaseActivity) context;
    }

    public void setList(List<MySelloutProduct> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike MeLiCaiAdapter, positions are not range-checked; a position outside the list
        // throws from list.get.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(act).inflate(R.layout.me_maichu_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MySelloutProduct bean = (MySelloutProduct) getItem(position);
        // The parts are joined without separators, in order: province, city, district, street
        // address.
        String address = bean.getExpress_province() + bean.getExpress_city() + bean.getExpress_distinct() + bean.getExpress_address();
        viewHolder.orderId.setText(act.getResources().getString(R.string.product_order_id, bean.getOrderId()));
        viewHolder.buyTime.setText(act.getResources().getString(R.string.product_order_create_time, bean.getBuyTime()));
        viewHolder.userName.setText(act.getResources().getString(R.string.product_purchaser_user_name, bean.getExpress_userName()));
        viewHolder.userAddress.setText(act.getResources().getString(R.string.product_purchaser_user_address, address));
        viewHolder.userPhone.setText(bean.getExpress_telephone());
        viewHolder.text_content.setText("订单详情:\n"+bean.getContents());
        viewHolder.paymentComment.setText(act.getResources().getString(R.string.product_purchaser_user_comment, bean.getComment()));
        viewHolder.paymentAmount.setText(bean.getCode() + ":" + bean.getAmount());
        // Shows the amount after a fixed 订单金额(元) (order amount in yuan) label.
        viewHolder.paymentAmount.setText("订单金额(元):"+ bean.getAmount());
        // Resets the status label's text, background, color and listener, since only the
        // awaiting-shipment branch styles it and a recycled row would keep that look.
        viewHolder.text_maichu_status.setText("");
        viewHolder.text_maichu_status.setBackgroundResource(0);//清除背景
        viewHolder.text_maichu_status.setTextColor(act.getResources().getColor(R.color.c_c8));
        viewHolder.text_maichu_status.setOnClickListener(null);//清除
        // The status label shows the raw status string itself.
        viewHolder.text_maichu_status.setText(list.get(position).getCode());

        // Clears the action listener first, so a recycled row never keeps a listener from a
        // different status.
        viewHolder.text_query_courier.setOnClickListener(null);
        // 待付款 (awaiting payment) shows the button as 修改订单 (modify order); 等待卖家发货 (awaiting seller
        // shipment) hides it and makes the status label clickable; 等待买家收货 or 交易成功 (awaiting
        // receipt or done) shows 查物流 (track delivery); any other status hides it.
        if (list.get(position).getCode().equals("待付款")) {
            viewHolder.text_query_courier.setText("修改订单");//修改订单
            viewHolder.text_query_courier.setVisibility(View.VISIBLE);
            // The key is the view's own id, so the shared listener can read the position back from
            // whichever of the two views was tapped.
            viewHolder.text_query_courier.setTag(viewHolder.text_query_courier.getId(), position);//给按钮设置tag
            if (mOnNestedClickListener != null) {
                viewHolder.text_query_courier.setOnClickListener(mOnNestedClickListener);
            }
        } else if (list.get(position).getCode().equals("等待卖家发货")) {
            viewHolder.text_query_courier.setVisibility(View.GONE);
            // Only this status turns the label into an orange, clickable button; the reset above
            // undoes this for other rows.
            viewHolder.text_maichu_status.setBackgroundResource(R.drawable.main_btn_bg_orange_3);
            viewHolder.text_maichu_status.setTextColor(act.getResources().getColor(R.color.c_orange));
            viewHolder.text_maichu_status.setTag(viewHolder.text_maichu_status.getId(), position);//给按钮设置tag
            if (mOnNestedClickListener != null) {
                viewHolder.text_maichu_status.setOnClickListener(mOnNestedClickListener);
            }
        } else if (list.get(position).getCode().equals("等待买家收货")
                || list.get(position).getCode().equals("交易成功")) {
            viewHolder.text_query_courier.setText("查物流");//查物流
            viewHolder.text_query_courier.setVisibility(View.VISIBLE);
            viewHolder.text_query_courier.setTag(viewHolder.text_query_courier.getId(), position);//给按钮设置tag
            if (mOnNestedClickListener != null) {
                viewHolder.text_query_courier.setOnClickListener(mOnNestedClickListener);
            }
        } else {
            // Any other status leaves the row with no action; its listener was already cleared
            // above.
            viewHolder.text_query_courier.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Rows bound while this is null get no action listener from getView, so it should be set
     * before rows are drawn.
     */
    public void setOnNestedClickListener(OnNestedClickListener listener) {
        mOnNestedClickListener = listener;
    }

    static class ViewHolder {
        @Bind(R.id.tv_order_id)
        TextView orderId;
        @Bind(R.id.tv_buy_time)
        TextView buyTime;
        @Bind(R.id.tv_user_name)
        TextView userName;
        @Bind(R.id.tv_user_phone)
        TextView userPhone;
        @Bind(R.id.tv_user_address)
        TextView userAddress;
        @Bind(R.id.text_content)
        TextView text_content;
        @Bind(R.id.tv_payment_comment)
        TextView paymentComment;
        @Bind(R.id.tv_payment_amount)
        TextView paymentAmount;
        @Bind(R.id.text_query_courier)
        TextView text_query_courier;

        @Bind(R.id.text_maichu_status)
        TextView text_maichu_status;

        ViewHolder(View view) {
            // Fills the annotated fields from this row view using the generated binder.
            ButterKnife.bind(this, view);

        }
    }
}
