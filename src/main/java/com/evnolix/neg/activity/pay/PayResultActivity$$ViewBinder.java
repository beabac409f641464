/*
 * Looks up the back icon and the two contact text views of the payment result screen and casts
 * them into the target's fields; unbind nulls the same three fields. A missing id fails binding
 * with the quoted field name.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.pay_contact, "field 'payContact'");
    target.payContact = finder.castView(view, R.id.pay_contact, "field 'payContact'");
    view = finder.findRequiredView(source, R.id.pay_phone, "field 'payPhone'");
    target.payPhone = finder.castView(view, R.id.pay_phone, "field 'payPhone'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.payContact = null;
    target.payPhone = null;
  }
}
