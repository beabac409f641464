/*
 * Copies the recharge-success screen's back image and two buttons into a RechargeSuccessActivity
 * through ButterKnife's ViewBinder contract. bind fails when an id is missing from the source, and
 * unbind nulls the same three fields.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class RechargeSuccessActivity$$ViewBinder<T extends RechargeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.btn_goRecharge, "field 'btnGoRecharge'");
    target.btnGoRecharge = finder.castView(view, R.id.btn_goRecharge, "field 'btnGoRecharge'");
    view = finder.findRequiredView(source, R.id.btn_backMoney, "field 'btnBackMoney'");
    target.btnBackMoney = finder.castView(view, R.id.btn_backMoney, "field 'btnBackMoney'");
  }

  /**
   * Must clear the same fields bind sets; afterwards, calling a method on any of them throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.btnGoRecharge = null;
    target.btnBackMoney = null;
  }
}
