/*
 * Connects a BankCardManagerActivity to its inflated layout. bind looks up each view by id in the
 * source, casts it to the target field's type and assigns it. For three of the views it also
 * installs a click listener that forwards to target.click. unbind clears the same eleven fields so
 * the activity stops holding the views. bind has to run after the layout is set, because every
 * lookup is required.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnolix.neg.R;
import com.evnolix.neg.view.ListViewForScrollView;

public class BankCardManagerActivity$$ViewBinder<T extends BankCardManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source and puts the quoted
    // description in its message, so a layout missing any of these views fails here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.img_bank_ico, "field 'imgBankIco'");
    // castView converts the view to the field's declared type; a view of an incompatible class
    // fails here with the same description.
    target.imgBankIco = finder.castView(view, R.id.img_bank_ico, "field 'imgBankIco'");
    view = finder.findRequiredView(source, R.id.text_bank_name, "field 'textBankName'");
    target.textBankName = finder.castView(view, R.id.text_bank_name, "field 'textBankName'");
    view = finder.findRequiredView(source, R.id.text_bank_number, "field 'textBankNumber'");
    target.textBankNumber = finder.castView(view, R.id.text_bank_number, "field 'textBankNumber'");
    view = finder.findRequiredView(source, R.id.text_edu, "field 'textEdu'");
    target.textEdu = finder.castView(view, R.id.text_edu, "field 'textEdu'");
    view = finder.findRequiredView(source, R.id.text_huanka, "field 'textHuanka' and method 'click'");
    target.textHuanka = finder.castView(view, R.id.text_huanka, "field 'textHuanka'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches target.click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_ruheChange, "field 'textRuheChange' and method 'click'");
    target.textRuheChange = finder.castView(view, R.id.text_ruheChange, "field 'textRuheChange'");
    // The same forwarding is repeated for each clickable view, and click tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_firmPhone, "field 'textFirmPhone' and method 'click'");
    target.textFirmPhone = finder.castView(view, R.id.text_firmPhone, "field 'textFirmPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.list_bank, "field 'listBank'");
    target.listBank = finder.castView(view, R.id.list_bank, "field 'listBank'");
    view = finder.findRequiredView(source, R.id.text_addBank, "field 'textAddBank'");
    target.textAddBank = finder.castView(view, R.id.text_addBank, "field 'textAddBank'");
    view = finder.findRequiredView(source, R.id.text_xiane, "field 'textXiane'");
    target.textXiane = finder.castView(view, R.id.text_xiane, "field 'textXiane'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.imgBankIco = null;
    target.textBankName = null;
    target.textBankNumber = null;
    target.textEdu = null;
    target.textHuanka = null;
    target.textRuheChange = null;
    target.textFirmPhone = null;
    target.back = null;
    target.listBank = null;
    target.textAddBank = null;
    target.textXiane = null;
  }
}
