/*
 * Connects the success screen's three view fields to their layout views by id, and clears them
 * again. bind must run before the fields are read, and findRequiredView fails when an id is
 * absent.
 */
package com.evnolix.neg.activity.gongying;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class GongYingFabuSuccessActivity$$ViewBinder<T extends GongYingFabuSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.btn_jixufabu, "field 'btnJixufabu'");
    target.btnJixufabu = finder.castView(view, R.id.btn_jixufabu, "field 'btnJixufabu'");
    view = finder.findRequiredView(source, R.id.btn_medianpu, "field 'btnMedianpu'");
    target.btnMedianpu = finder.castView(view, R.id.btn_medianpu, "field 'btnMedianpu'");
  }

  /**
   * Sets all three bound fields back to null so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.btnJixufabu = null;
    target.btnMedianpu = null;
  }
}
