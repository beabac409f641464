/*
 * Binds the four views of CaigouFabuSuccessActivity to its fields through ButterKnife's Finder.
 * bind looks up each required view by id and casts it to the field's type. unbind sets the same
 * four fields back to null.
 */
package com.evnolix.neg.activity.caigou;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class CaigouFabuSuccessActivity$$ViewBinder<T extends com.evnolix.neg.activity.caigou.CaigouFabuSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what findRequiredView reports when the id is not in the
    // layout.
    view = (View) finder.findRequiredView(source, R.id.public_title, "field 'publicTitle'");
    target.publicTitle = (TextView) finder.castView(view, R.id.public_title, "field 'publicTitle'");
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.caigou_btn_jixufabu, "field 'Jixufabu'");
    target.Jixufabu = (Button) finder.castView(view, R.id.caigou_btn_jixufabu, "field 'Jixufabu'");
    view = (View) finder.findRequiredView(source, R.id.caigou_btn_chakan, "field 'Chakan'");
    target.Chakan = (Button) finder.castView(view, R.id.caigou_btn_chakan, "field 'Chakan'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once unbound.
    target.publicTitle = null;
    target.back = null;
    target.Jixufabu = null;
    target.Chakan = null;
  }
}
