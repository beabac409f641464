/*
 * Binds the courier code entry screen's six widgets into the activity's package-visible fields,
 * and releases them again on unbind. The activity's ButterKnife.bind call drives bind, which needs
 * the layout already set so that every looked-up id exists.
 */
package com.evnolix.neg.activity.Courier;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class CourieiInputCodeActivity$$ViewBinder<T extends CourieiInputCodeActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls first requires a view with the id in source, using the quoted field name
    // to describe a failure, and then casts it to the field's widget type.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.auto_text, "field 'autoCompleteTextView'");
    target.autoCompleteTextView = (AutoCompleteTextView) finder.castView(view, R.id.auto_text, "field 'autoCompleteTextView'");
    view = (View) finder.findRequiredView(source, R.id.spinner_1, "field 'spinner'");
    target.spinner = (Spinner) finder.castView(view, R.id.spinner_1, "field 'spinner'");
    view = (View) finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = (EditText) finder.castView(view, R.id.edit_code, "field 'editCode'");
    // The text_error field is filled from the text_query_info id, so renaming either side must
    // keep this pairing.
    view = (View) finder.findRequiredView(source, R.id.text_query_info, "field 'text_error'");
    target.text_error = (TextView) finder.castView(view, R.id.text_query_info, "field 'text_error'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the references to the views, so the target no longer holds them
    // after unbinding.
    target.back = null;
    target.autoCompleteTextView = null;
    target.spinner = null;
    target.editCode = null;
    target.text_error = null;
    target.btnSubmit = null;
  }
}
