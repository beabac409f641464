/*
 * Finds each required view of the payment screen in the source, casts it and stores it in the
 * field of the same name on the target PayActivity. No click listeners are attached here, so
 * PayActivity sets its own. unbind clears all twelve fields back to null, so views must not be
 * reached through the activity after that call.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout that lacks any of these twelve ids fails binding with
    // the quoted field name in the error instead of leaving that field null.
    view = finder.findRequiredView(source, R.id.public_title, "field 'title'");
    target.title = finder.castView(view, R.id.public_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.edit_msgCode, "field 'editMsgCode'");
    target.editMsgCode = finder.castView(view, R.id.edit_msgCode, "field 'editMsgCode'");
    view = finder.findRequiredView(source, R.id.btn_yam, "field 'btnYam'");
    target.btnYam = finder.castView(view, R.id.btn_yam, "field 'btnYam'");
    view = finder.findRequiredView(source, R.id.text_bank_xiane, "field 'textBankXiane'");
    target.textBankXiane = finder.castView(view, R.id.text_bank_xiane, "field 'textBankXiane'");
    view = finder.findRequiredView(source, R.id.text_forget_pass, "field 'textForgetPass'");
    target.textForgetPass = finder.castView(view, R.id.text_forget_pass, "field 'textForgetPass'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.image_bankImg, "field 'imageBankImg'");
    target.imageBankImg = finder.castView(view, R.id.image_bankImg, "field 'imageBankImg'");
    view = finder.findRequiredView(source, R.id.text_bankName, "field 'textBankName'");
    target.textBankName = finder.castView(view, R.id.text_bankName, "field 'textBankName'");
    view = finder.findRequiredView(source, R.id.text_bankNumber, "field 'textBankNumber'");
    target.textBankNumber = finder.castView(view, R.id.text_bankNumber, "field 'textBankNumber'");
  }

  @Override public void unbind(T target) {
    // The fields cleared here are the same set that bind fills; a field added to bind needs its
    // own line here as well.
    target.title = null;
    target.textMoney = null;
    target.back = null;
    target.editPassword = null;
    target.editMsgCode = null;
    target.btnYam = null;
    target.textBankXiane = null;
    target.textForgetPass = null;
    target.btnPay = null;
    target.imageBankImg = null;
    target.textBankName = null;
    target.textBankNumber = null;
  }
}
