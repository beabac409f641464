/*
 * Connects ChangeBankCardActivity's seven @Bind fields to views in the inflated layout and routes
 * clicks on three of them to the activity's click method. Every lookup is required. The back,
 * get-code and next views each get a DebouncingOnClickListener that forwards the clicked view to
 * target.click, where the view id picks the action. unbind clears the seven fields.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnolix.neg.R;

// Generated code from Butter Knife. Do not modify!
public class ChangeBankCardActivity$$ViewBinder<T extends ChangeBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing id reports which
    // binding failed.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous
    // one's dispatch is reset, so a quick double tap reaches click once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_bank_name, "field 'editBankName'");
    target.editBankName = finder.castView(view, R.id.edit_bank_name, "field 'editBankName'");
    view = finder.findRequiredView(source, R.id.edit_bank_number, "field 'editBankNumber'");
    target.editBankNumber = finder.castView(view, R.id.edit_bank_number, "field 'editBankNumber'");
    view = finder.findRequiredView(source, R.id.edit_bank_phone, "field 'editBankPhone'");
    target.editBankPhone = finder.castView(view, R.id.edit_bank_phone, "field 'editBankPhone'");
    view = finder.findRequiredView(source, R.id.edit_checkCode, "field 'editCheckCode'");
    target.editCheckCode = finder.castView(view, R.id.edit_checkCode, "field 'editCheckCode'");
    // Binding this field with a click listener is what lets the countdown in the activity disable
    // and re-enable it through setClickable.
    view = finder.findRequiredView(source, R.id.text_getMsgCode, "field 'textGetMsgCode' and method 'click'");
    target.textGetMsgCode = finder.castView(view, R.id.text_getMsgCode, "field 'textGetMsgCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'click'");
    target.buttonNext = finder.castView(view, R.id.button_next, "field 'buttonNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Clears the seven fields in the same order bind set them.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.editBankName = null;
    target.editBankNumber = null;
    target.editBankPhone = null;
    target.editCheckCode = null;
    target.textGetMsgCode = null;
    target.buttonNext = null;
  }
}
