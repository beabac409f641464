/*
 * Binder used by ButterKnife for MeMaiChuAdapter.ViewHolder: bind looks up ten views of a
 * sold-item order row by id and assigns them to the holder's fields, and unbind sets them back to
 * null. Each view goes through findRequiredView and then castView, so a missing id or a
 * non-TextView at that id fails while binding.
 */
package com.evnolix.neg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class MeMaiChuAdapter$ViewHolder$$ViewBinder<T extends MeMaiChuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The first group is the order and buyer details: id, time, name, phone, address and
        // contents.
        view = (View) finder.findRequiredView(source, R.id.tv_order_id, "field 'orderId'");
        target.orderId = (TextView) finder.castView(view, R.id.tv_order_id, "field 'orderId'");
        view = (View) finder.findRequiredView(source, R.id.tv_buy_time, "field 'buyTime'");
        target.buyTime = (TextView) finder.castView(view, R.id.tv_buy_time, "field 'buyTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'userName'");
        target.userName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'userName'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_phone, "field 'userPhone'");
        target.userPhone = (TextView) finder.castView(view, R.id.tv_user_phone, "field 'userPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_address, "field 'userAddress'");
        target.userAddress = (TextView) finder.castView(view, R.id.tv_user_address, "field 'userAddress'");
        view = (View) finder.findRequiredView(source, R.id.text_content, "field 'text_content'");
        target.text_content = (TextView) finder.castView(view, R.id.text_content, "field 'text_content'");

        // Payment comment and amount, which the adapter fills with formatted strings.
        view = (View) finder.findRequiredView(source, R.id.tv_payment_comment, "field 'paymentComment'");
        target.paymentComment = (TextView) finder.castView(view, R.id.tv_payment_comment, "field 'paymentComment'");
        view = (View) finder.findRequiredView(source, R.id.tv_payment_amount, "field 'paymentAmount'");
        target.paymentAmount = (TextView) finder.castView(view, R.id.tv_payment_amount, "field 'paymentAmount'");

        // The view that the adapter reuses as an edit button or a logistics button, depending on
        // order status.
        view = (View) finder.findRequiredView(source, R.id.text_query_courier, "field 'text_query_courier'");
        target.text_query_courier = (TextView) finder.castView(view, R.id.text_query_courier, "field 'text_query_courier'");

        // The status label, which also becomes a clickable button for one status.
        view = (View) finder.findRequiredView(source, R.id.text_maichu_status, "field 'text_maichu_status'");
        target.text_maichu_status = (TextView) finder.castView(view, R.id.text_maichu_status, "field 'text_maichu_status'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the holder no longer keeps the row's views.
        target.orderId = null;
        target.buyTime = null;
        target.userName = null;
        target.userPhone = null;
        target.userAddress = null;
        target.text_content = null;
        target.paymentComment = null;
        target.paymentAmount = null;
        target.text_query_courier = null;
        target.text_maichu_status = null;
    }
}
