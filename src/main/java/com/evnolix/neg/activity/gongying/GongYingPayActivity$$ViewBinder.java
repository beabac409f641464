/*
 * Connects each GongYingPayActivity field marked with @Bind to its view. bind looks up every view
 * id in the given source, casts the view to the field's type and stores it on the target, and
 * unbind sets the same nine fields back to null.
 */
package com.evnolix.neg.activity.gongying;

import android.view.View;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class GongYingPayActivity$$ViewBinder<T extends com.evnolix.neg.activity.gongying.GongYingPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing one of these ids fails at bind time
   * with the quoted field description instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.public_title, "field 'publicTitle'");
    target.publicTitle = finder.castView(view, R.id.public_title, "field 'publicTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.id_seller_name, "field 'SellerName'");
    target.SellerName = finder.castView(view, R.id.id_seller_name, "field 'SellerName'");
    view = finder.findRequiredView(source, R.id.id_seller_id, "field 'SellerIdcard'");
    target.SellerIdcard = finder.castView(view, R.id.id_seller_id, "field 'SellerIdcard'");
    view = finder.findRequiredView(source, R.id.text_buycar, "field 'buycar'");
    target.buycar = finder.castView(view, R.id.text_buycar, "field 'buycar'");
    view = finder.findRequiredView(source, R.id.id_buyer_info, "field 'BuyerInfo'");
    target.BuyerInfo = finder.castView(view, R.id.id_buyer_info, "field 'BuyerInfo'");
    view = finder.findRequiredView(source, R.id.id_pay_money_edit, "field 'PayMoneyEdit'");
    target.PayMoneyEdit = finder.castView(view, R.id.id_pay_money_edit, "field 'PayMoneyEdit'");
    view = finder.findRequiredView(source, R.id.id_btn_confirm_pay, "field 'BtnConfirmPay'");
    target.BtnConfirmPay = finder.castView(view, R.id.id_btn_confirm_pay, "field 'BtnConfirmPay'");
    view = finder.findRequiredView(source, R.id.text_adress, "field 'textAdress'");
    target.textAdress = finder.castView(view, R.id.text_adress, "field 'textAdress'");
  }

  /**
   * Clears every bound field so the target no longer keeps references to the views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.publicTitle = null;
    target.back = null;
    target.SellerName = null;
    target.SellerIdcard = null;
    target.buycar = null;
    target.BuyerInfo = null;
    target.PayMoneyEdit = null;
    target.BtnConfirmPay = null;
    target.textAdress = null;
  }
}
