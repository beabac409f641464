/*
 * Looks up each required view of the forgot-pay-password screen in the given source, casts it and
 * stores it in the matching field of the target activity. Clicks on the back icon, the get-code
 * text and the submit button go to the target's onClick through a debouncing listener. unbind sets
 * every one of those fields back to null, so bind must run once the layout holding these ids is in
 * place, and the fields are unusable after unbind.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnolix.neg.R;

public class ForGetPayPassActivity$$ViewBinder<T extends ForGetPayPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without one of these ids stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.base_title, "field 'title'");
    target.title = finder.castView(view, R.id.base_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.base_left, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.base_left, "field 'back'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_user_real_name, "field 'edtUserRealName'");
    target.edtUserRealName = finder.castView(view, R.id.edt_user_real_name, "field 'edtUserRealName'");
    view = finder.findRequiredView(source, R.id.edt_user_idcard, "field 'edtUserIdcard'");
    target.edtUserIdcard = finder.castView(view, R.id.edt_user_idcard, "field 'edtUserIdcard'");
    view = finder.findRequiredView(source, R.id.edt_user_phone, "field 'edtUserPhone'");
    target.edtUserPhone = finder.castView(view, R.id.edt_user_phone, "field 'edtUserPhone'");
    view = finder.findRequiredView(source, R.id.edt_sms_code, "field 'edtSmsCode'");
    target.edtSmsCode = finder.castView(view, R.id.edt_sms_code, "field 'edtSmsCode'");
    view = finder.findRequiredView(source, R.id.tv_get_smscode, "field 'tvGetSmscode' and method 'onClick'");
    target.tvGetSmscode = finder.castView(view, R.id.tv_get_smscode, "field 'tvGetSmscode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.btnSubmit = null;
    target.edtUserRealName = null;
    target.edtUserIdcard = null;
    target.edtUserPhone = null;
    target.edtSmsCode = null;
    target.tvGetSmscode = null;
  }
}
