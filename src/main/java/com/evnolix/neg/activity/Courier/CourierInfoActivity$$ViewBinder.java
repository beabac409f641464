/*
 * Binds the tracking details screen's back button and three text views into the activity's fields,
 * and clears them on unbind. The activity calls ButterKnife.bind after setContentView, so each
 * required id is present.
 */
package com.evnolix.neg.activity.Courier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class CourierInfoActivity$$ViewBinder<T extends CourierInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required and then cast to its field's type, and the quoted field name
    // identifies the field if the lookup or the cast fails.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.text_courierName, "field 'text_courierName'");
    target.text_courierName = (TextView) finder.castView(view, R.id.text_courierName, "field 'text_courierName'");
    view = (View) finder.findRequiredView(source, R.id.text_courierCode, "field 'text_courierCode'");
    target.text_courierCode = (TextView) finder.castView(view, R.id.text_courierCode, "field 'text_courierCode'");
    view = (View) finder.findRequiredView(source, R.id.text_courierInfo, "field 'textCourierInfo'");
    target.textCourierInfo = (TextView) finder.castView(view, R.id.text_courierInfo, "field 'textCourierInfo'");
  }

  @Override
  public void unbind(T target) {
    // Setting each field to null lets the target drop its view references.
    target.back = null;
    target.text_courierName = null;
    target.text_courierCode = null;
    target.textCourierInfo = null;
  }
}
