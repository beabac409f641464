/*
 * Fills the view fields of a MeMaiDaoAdapter.ViewHolder from a row's view tree, and clears them
 * again. bind finds each field's view by resource ID through the Finder and casts it to the
 * field's declared type. unbind sets the same fourteen fields back to null, so the holder stops
 * referencing the row's views. Every ID listed here must exist in the layout being bound, and each
 * field must keep the type used in its cast.
 */
package com.evnolix.neg.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

/**
 * T may be ViewHolder or any subtype of it, so one binder serves holders that extend it.
 */
public class MeMaiDaoAdapter$ViewHolder$$ViewBinder<T extends MeMaiDaoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps: findRequiredView looks the ID up under source, then castView
     * converts the result to the field's type. The quoted text names the field in the error raised
     * when the view is missing or has the wrong type.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until it is cast
        // and stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_purchased_product_order_id, "field 'orderId'");
        target.orderId = (TextView) finder.castView(view, R.id.tv_purchased_product_order_id, "field 'orderId'");
        view = (View) finder.findRequiredView(source, R.id.tv_purchased_product_time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.tv_purchased_product_time, "field 'time'");
        // supplierInfo is the only field cast to RelativeLayout; every other field here is cast to
        // TextView.
        view = (View) finder.findRequiredView(source, R.id.lyt_purchased_product_supplier_info, "field 'supplierInfo'");
        target.supplierInfo = (RelativeLayout) finder.castView(view, R.id.lyt_purchased_product_supplier_info, "field 'supplierInfo'");
        view = (View) finder.findRequiredView(source, R.id.tv_purchased_product_supplier_name, "field 'supplierName'");
        target.supplierName = (TextView) finder.castView(view, R.id.tv_purchased_product_supplier_name, "field 'supplierName'");
        view = (View) finder.findRequiredView(source, R.id.tv_purchased_product_supplier_address, "field 'supplierAddress'");
        target.supplierAddress = (TextView) finder.castView(view, R.id.tv_purchased_product_supplier_address, "field 'supplierAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_purchased_product_purchaser, "field 'purchaserName'");
        target.purchaserName = (TextView) finder.castView(view, R.id.tv_purchased_product_purchaser, "field 'purchaserName'");
        view = (View) finder.findRequiredView(source, R.id.tv_purchased_product_purchaser_phone, "field 'purchaserPhone'");
        target.purchaserPhone = (TextView) finder.castView(view, R.id.tv_purchased_product_purchaser_phone, "field 'purchaserPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_purchased_product_purchaser_address, "field 'purchaserAddress'");
        target.purchaserAddress = (TextView) finder.castView(view, R.id.tv_purchased_product_purchaser_address, "field 'purchaserAddress'");
        view = (View) finder.findRequiredView(source, R.id.text_content, "field 'text_content'");
        target.text_content = (TextView) finder.castView(view, R.id.text_content, "field 'text_content'");
        view = (View) finder.findRequiredView(source, R.id.tv_purchased_product_purchaser_comment, "field 'purchaserComment'");
        target.purchaserComment = (TextView) finder.castView(view, R.id.tv_purchased_product_purchaser_comment, "field 'purchaserComment'");
        view = (View) finder.findRequiredView(source, R.id.tv_purchased_product_payment_amount, "field 'paymentAmount'");
        target.paymentAmount = (TextView) finder.castView(view, R.id.tv_purchased_product_payment_amount, "field 'paymentAmount'");
        // The btn_ ID is still cast to TextView. That cast succeeds for any TextView subclass,
        // Button included.
        view = (View) finder.findRequiredView(source, R.id.btn_purchased_product_contact_supplier, "field 'contactSupplier'");
        target.contactSupplier = (TextView) finder.castView(view, R.id.btn_purchased_product_contact_supplier, "field 'contactSupplier'");
        view = (View) finder.findRequiredView(source, R.id.text_pay, "field 'textPay'");
        target.textPay = (TextView) finder.castView(view, R.id.text_pay, "field 'textPay'");
        view = (View) finder.findRequiredView(source, R.id.text_query_courier, "field 'text_query_courier'");
        target.text_query_courier = (TextView) finder.castView(view, R.id.text_query_courier, "field 'text_query_courier'");
    }

    /**
     * Clears exactly the fields that bind sets, in the same order, so any field added to bind must
     * also be cleared here.
     */
    @Override public void unbind(T target) {
        target.orderId = null;
        target.time = null;
        target.supplierInfo = null;
        target.supplierName = null;
        target.supplierAddress = null;
        target.purchaserName = null;
        target.purchaserPhone = null;
        target.purchaserAddress = null;
        target.text_content = null;
        target.purchaserComment = null;
        target.paymentAmount = null;
        target.contactSupplier = null;
        target.textPay = null;
        target.text_query_courier = null;
    }
}
