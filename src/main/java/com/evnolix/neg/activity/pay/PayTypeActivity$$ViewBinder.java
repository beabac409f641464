/*
 * Copies the pay screen's views into a PayTypeActivity through ButterKnife's ViewBinder contract,
 * and clears them again. bind looks up each of eight view ids in the source, casts the view to its
 * field's type and stores it on the target. unbind sets the same eight fields back to null, so the
 * two lists must stay in step.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class PayTypeActivity$$ViewBinder<T extends PayTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the bound view tree, and names the quoted
   * field in the error. The layout set before ButterKnife.bind must therefore hold all eight ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_loanAccount, "field 'idLoanAccount'");
    target.idLoanAccount = finder.castView(view, R.id.id_loanAccount, "field 'idLoanAccount'");
    view = finder.findRequiredView(source, R.id.id_investAccount, "field 'idInvestAccount'");
    target.idInvestAccount = finder.castView(view, R.id.id_investAccount, "field 'idInvestAccount'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.check_1, "field 'check1'");
    target.check1 = finder.castView(view, R.id.check_1, "field 'check1'");
    view = finder.findRequiredView(source, R.id.check_2, "field 'check2'");
    target.check2 = finder.castView(view, R.id.check_2, "field 'check2'");
    view = finder.findRequiredView(source, R.id.text_forget_pass, "field 'forgetPass'");
    target.forgetPass = finder.castView(view, R.id.text_forget_pass, "field 'forgetPass'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
  }

  /**
   * After this runs, calling a method on any of these fields through the target throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.idLoanAccount = null;
    target.idInvestAccount = null;
    target.back = null;
    target.textMoney = null;
    target.check1 = null;
    target.check2 = null;
    target.forgetPass = null;
    target.btnPay = null;
  }
}
