/*
 * Finds GongYingRegistSuccessActivity's back image and publish button in the source and assigns
 * them to djBack and btnFabu; unbind nulls both fields again.
 */
package com.evnolix.neg.activity.gongying;

import android.view.View;

import com.evnolix.neg.R;

public class GongYingRegistSuccessActivity$$ViewBinder<T extends com.evnolix.neg.activity.gongying.GongYingRegistSuccessActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dj_back, "field 'djBack'");
    target.djBack = finder.castView(view, R.id.dj_back, "field 'djBack'");
    view = finder.findRequiredView(source, R.id.btn_fabu, "field 'btnFabu'");
    target.btnFabu = finder.castView(view, R.id.btn_fabu, "field 'btnFabu'");
  }

  @Override public void unbind(T target) {
    target.djBack = null;
    target.btnFabu = null;
  }
}
