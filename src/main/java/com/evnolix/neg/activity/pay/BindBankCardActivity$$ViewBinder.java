/*
 * Connects each @Bind field of BindBankCardActivity to its view in the inflated layout, and later
 * releases those references. bind walks the seventeen ids in declaration order. For each one it
 * finds the view in source and casts it to the field's declared type. unbind sets the same
 * seventeen fields back to null. Unlike the change-card binder, it attaches no click listeners,
 * because the activity registers its own listeners after binding. bind must run after the layout
 * is set, since every lookup is required.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

// Generated code from Butter Knife. Do not modify!
public class BindBankCardActivity$$ViewBinder<T extends BindBankCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused across the lookups. Butter Knife's findRequiredView fails with the
   * quoted field description when an id is absent from source. castView fails with that
   * description when the view is not the field's type. So a layout missing any of these ids stops
   * binding at that field instead of leaving it null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in a failure message and has no effect on a successful
    // lookup.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.edt_user_real_name, "field 'editrealName'");
    target.editrealName = finder.castView(view, R.id.edt_user_real_name, "field 'editrealName'");
    view = finder.findRequiredView(source, R.id.linear_idcard, "field 'lin_idcard'");
    target.lin_idcard = finder.castView(view, R.id.linear_idcard, "field 'lin_idcard'");
    view = finder.findRequiredView(source, R.id.edt_user_idCard, "field 'edt_user_idCard'");
    target.edt_user_idCard = finder.castView(view, R.id.edt_user_idCard, "field 'edt_user_idCard'");
    view = finder.findRequiredView(source, R.id.text_bank_type, "field 'textBankType'");
    target.textBankType = finder.castView(view, R.id.text_bank_type, "field 'textBankType'");
    view = finder.findRequiredView(source, R.id.edit_bank_number, "field 'editBankNumber'");
    target.editBankNumber = finder.castView(view, R.id.edit_bank_number, "field 'editBankNumber'");
    view = finder.findRequiredView(source, R.id.edit_initPhone, "field 'editInitPhone'");
    target.editInitPhone = finder.castView(view, R.id.edit_initPhone, "field 'editInitPhone'");
    view = finder.findRequiredView(source, R.id.text_signMoney, "field 'text_signMoney'");
    target.text_signMoney = finder.castView(view, R.id.text_signMoney, "field 'text_signMoney'");
    view = finder.findRequiredView(source, R.id.text_dayMoney, "field 'text_dayMoney'");
    target.text_dayMoney = finder.castView(view, R.id.text_dayMoney, "field 'text_dayMoney'");
    view = finder.findRequiredView(source, R.id.edit_msgCode, "field 'edit_msgCode'");
    target.edit_msgCode = finder.castView(view, R.id.edit_msgCode, "field 'edit_msgCode'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.check_box, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.text_fuwuxieyi, "field 'textFuwuxieyi'");
    target.textFuwuxieyi = finder.castView(view, R.id.text_fuwuxieyi, "field 'textFuwuxieyi'");
    // btn_yam is bound here but gets no listener from this binder; the activity decides which
    // bound views respond to clicks.
    view = finder.findRequiredView(source, R.id.btn_yam, "field 'btn_yam'");
    target.btn_yam = finder.castView(view, R.id.btn_yam, "field 'btn_yam'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge'");
    target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'");
    view = finder.findRequiredView(source, R.id.linearL_setPayPass, "field 'linearL_setPayPass'");
    target.linearL_setPayPass = finder.castView(view, R.id.linearL_setPayPass, "field 'linearL_setPayPass'");
    view = finder.findRequiredView(source, R.id.edit_pass, "field 'editPass'");
    target.editPass = finder.castView(view, R.id.edit_pass, "field 'editPass'");
    view = finder.findRequiredView(source, R.id.edit_pass2, "field 'editPass2'");
    target.editPass2 = finder.castView(view, R.id.edit_pass2, "field 'editPass2'");
  }

  /**
   * Clears all seventeen fields set by bind, so the activity keeps no view references after
   * unbinding; any later use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.editrealName = null;
    target.lin_idcard = null;
    target.edt_user_idCard = null;
    target.textBankType = null;
    target.editBankNumber = null;
    target.editInitPhone = null;
    target.text_signMoney = null;
    target.text_dayMoney = null;
    target.edit_msgCode = null;
    target.checkBox = null;
    target.textFuwuxieyi = null;
    target.btn_yam = null;
    target.btnRecharge = null;
    target.linearL_setPayPass = null;
    target.editPass = null;
    target.editPass2 = null;
  }
}
