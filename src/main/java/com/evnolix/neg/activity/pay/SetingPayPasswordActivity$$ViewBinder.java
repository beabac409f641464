/*
 * Copies the views of SetingPayPasswordActivity's layout into its six view fields and clears them
 * again. bind looks up each id in source and casts the view to the field's declared type. unbind
 * sets every field back to null, so the activity must not use those fields after that.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class SetingPayPasswordActivity$$ViewBinder<T extends SetingPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is set, because every lookup is required;
   * SetingPayPasswordActivity.init calls it through ButterKnife.bind(this) right after
   * setContentView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    // The quoted field name appears in the failure when the id is missing; note that edit_idcard
    // is stored in textIdcard.
    view = finder.findRequiredView(source, R.id.edit_idcard, "field 'textIdcard'");
    target.textIdcard = finder.castView(view, R.id.edit_idcard, "field 'textIdcard'");
    view = finder.findRequiredView(source, R.id.edit_pass, "field 'editPass'");
    target.editPass = finder.castView(view, R.id.edit_pass, "field 'editPass'");
    view = finder.findRequiredView(source, R.id.edit_pass2, "field 'editPass2'");
    target.editPass2 = finder.castView(view, R.id.edit_pass2, "field 'editPass2'");
    view = finder.findRequiredView(source, R.id.btn_submt, "field 'btnSubmt'");
    target.btnSubmt = finder.castView(view, R.id.btn_submt, "field 'btnSubmt'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.editName = null;
    target.textIdcard = null;
    target.editPass = null;
    target.editPass2 = null;
    target.btnSubmt = null;
  }
}
