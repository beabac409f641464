/*
 * Connects the six views of the repayment success screen to the fields of RepaymentSuccessActivity
 * by id, and unbind nulls those same six fields. Each required lookup carries its field name so
 * that a failure can name the field, and the view is cast to the field's type.
 */
package com.evnolix.neg.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class RepaymentSuccessActivity$$ViewBinder<T extends RepaymentSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_title, "field 'title'");
    target.title = finder.castView(view, R.id.base_title, "field 'title'");
    // The title bar's base_left image is bound to a field named close here, while the repayment
    // screen binds the same id to back.
    view = finder.findRequiredView(source, R.id.base_left, "field 'close'");
    target.close = finder.castView(view, R.id.base_left, "field 'close'");
    view = finder.findRequiredView(source, R.id.tv_repayment_amount_value, "field 'tvAmountValue'");
    target.tvAmountValue = finder.castView(view, R.id.tv_repayment_amount_value, "field 'tvAmountValue'");
    view = finder.findRequiredView(source, R.id.tv_repayment_type_value, "field 'tvTypeValue'");
    target.tvTypeValue = finder.castView(view, R.id.tv_repayment_type_value, "field 'tvTypeValue'");
    view = finder.findRequiredView(source, R.id.tv_repayment_datetime_value, "field 'tvDatetimeValue'");
    target.tvDatetimeValue = finder.castView(view, R.id.tv_repayment_datetime_value, "field 'tvDatetimeValue'");
    view = finder.findRequiredView(source, R.id.btn_continue, "field 'btnContinue'");
    target.btnContinue = finder.castView(view, R.id.btn_continue, "field 'btnContinue'");
  }

  /**
   * The fields are cleared in the order bind assigned them. A field added to bind also needs a
   * line here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.close = null;
    target.tvAmountValue = null;
    target.tvTypeValue = null;
    target.tvDatetimeValue = null;
    target.btnContinue = null;
  }
}
