/*
 * Copies the required view lyt_no_product_container from the source into MeMaiChuAct's
 * lytNoProductContainer field, cast to the field's type; unbind clears that field again.
 */
package com.evnolix.neg.activity.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class MeMaiChuAct$$ViewBinder<T extends com.evnolix.neg.activity.me.MeMaiChuAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lyt_no_product_container, "field 'lytNoProductContainer'");
    target.lytNoProductContainer = finder.castView(view, R.id.lyt_no_product_container, "field 'lytNoProductContainer'");
  }

  /**
   * Reverses bind by dropping the held reference.
   */
  @Override public void unbind(T target) {
    target.lytNoProductContainer = null;
  }
}
