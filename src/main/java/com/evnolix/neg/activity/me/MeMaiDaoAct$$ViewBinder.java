/*
 * Looks up the required views btn_goto_purchasing and lyt_no_product_container in the source and
 * assigns them, cast to their field types, to MeMaiDaoAct's btnGotoPurchasing and
 * lytNoProductContainer; unbind sets both fields back to null.
 */
package com.evnolix.neg.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class MeMaiDaoAct$$ViewBinder<T extends com.evnolix.neg.activity.me.MeMaiDaoAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description passed here is what findRequiredView reports if the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.btn_goto_purchasing, "field 'btnGotoPurchasing'");
    target.btnGotoPurchasing = finder.castView(view, R.id.btn_goto_purchasing, "field 'btnGotoPurchasing'");
    view = finder.findRequiredView(source, R.id.lyt_no_product_container, "field 'lytNoProductContainer'");
    target.lytNoProductContainer = finder.castView(view, R.id.lyt_no_product_container, "field 'lytNoProductContainer'");
  }

  @Override public void unbind(T target) {
    target.btnGotoPurchasing = null;
    target.lytNoProductContainer = null;
  }
}
