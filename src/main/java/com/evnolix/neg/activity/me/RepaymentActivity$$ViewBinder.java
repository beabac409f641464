/*
 * Connects the repayment screen's eleven widgets to the fields of RepaymentActivity by resource
 * id, and disconnects them again. bind looks up each id in the given source through the Finder and
 * casts the view to the field's declared type. The quoted field name goes with each lookup so that
 * a failed lookup or cast can name the field. unbind clears exactly the fields that bind set, in
 * the same order.
 */
package com.evnolix.neg.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class RepaymentActivity$$ViewBinder<T extends RepaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local View is reused for every lookup. Each pair of lines fetches a view and then
   * assigns it, so a missing id stops binding at that field and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_repayment_title, "field 'tvRepaymentTitle'");
    target.tvRepaymentTitle = finder.castView(view, R.id.tv_repayment_title, "field 'tvRepaymentTitle'");
    view = finder.findRequiredView(source, R.id.tv_repayment_amount_value, "field 'tvRepaymentAmountValue'");
    target.tvRepaymentAmountValue = finder.castView(view, R.id.tv_repayment_amount_value, "field 'tvRepaymentAmountValue'");
    view = finder.findRequiredView(source, R.id.tv_repaid_amount_value, "field 'tvRepaidAmountValue'");
    target.tvRepaidAmountValue = finder.castView(view, R.id.tv_repaid_amount_value, "field 'tvRepaidAmountValue'");
    view = finder.findRequiredView(source, R.id.tv_repay_time_value, "field 'tvRepayTimeValue'");
    target.tvRepayTimeValue = finder.castView(view, R.id.tv_repay_time_value, "field 'tvRepayTimeValue'");
    view = finder.findRequiredView(source, R.id.tv_loan_amount_value, "field 'tvLoanAmountValue'");
    target.tvLoanAmountValue = finder.castView(view, R.id.tv_loan_amount_value, "field 'tvLoanAmountValue'");
    view = finder.findRequiredView(source, R.id.tv_loan_rate_value, "field 'tvLoanRateValue'");
    target.tvLoanRateValue = finder.castView(view, R.id.tv_loan_rate_value, "field 'tvLoanRateValue'");
    view = finder.findRequiredView(source, R.id.tv_loan_time_value, "field 'tvLoanTimeValue'");
    target.tvLoanTimeValue = finder.castView(view, R.id.tv_loan_time_value, "field 'tvLoanTimeValue'");
    // The editable amount field goes into hkMoney. The activity later disables it and reads its
    // text on submit.
    view = finder.findRequiredView(source, R.id.edit_hkMoney, "field 'hkMoney'");
    target.hkMoney = finder.castView(view, R.id.edit_hkMoney, "field 'hkMoney'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // These two title-bar ids become the activity's header text and its back image.
    view = finder.findRequiredView(source, R.id.base_title, "field 'title'");
    target.title = finder.castView(view, R.id.base_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.base_left, "field 'back'");
    target.back = finder.castView(view, R.id.base_left, "field 'back'");
  }

  /**
   * Each field set in bind must be nulled here too. A field added to bind but not here would keep
   * holding its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvRepaymentTitle = null;
    target.tvRepaymentAmountValue = null;
    target.tvRepaidAmountValue = null;
    target.tvRepayTimeValue = null;
    target.tvLoanAmountValue = null;
    target.tvLoanRateValue = null;
    target.tvLoanTimeValue = null;
    target.hkMoney = null;
    target.btnSubmit = null;
    target.title = null;
    target.back = null;
  }
}
