/*
 * Copies the eight views of TiXianActivity's layout into its fields and sets each back to null on
 * unbind. Each id is found in source, failing with the quoted field name when absent, and is cast
 * to the field's declared type.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is set; TiXianActivity.init calls ButterKnife.bind(this) right after
   * setContentView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.image_bankImg, "field 'imageBankImg'");
    target.imageBankImg = finder.castView(view, R.id.image_bankImg, "field 'imageBankImg'");
    view = finder.findRequiredView(source, R.id.text_bankName, "field 'textBankName'");
    target.textBankName = finder.castView(view, R.id.text_bankName, "field 'textBankName'");
    view = finder.findRequiredView(source, R.id.text_bankNumber, "field 'textBankNumber'");
    target.textBankNumber = finder.castView(view, R.id.text_bankNumber, "field 'textBankNumber'");
    // This is the input that submit parses as the withdrawal amount; text_money shows the balance
    // it is compared against.
    view = finder.findRequiredView(source, R.id.edit_tixianMoney, "field 'editTixianMoney'");
    target.editTixianMoney = finder.castView(view, R.id.edit_tixianMoney, "field 'editTixianMoney'");
    view = finder.findRequiredView(source, R.id.text_bank_xiane, "field 'textBankXiane'");
    target.textBankXiane = finder.castView(view, R.id.text_bank_xiane, "field 'textBankXiane'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
  }

  /**
   * After this call the fields are null, so click and submit must not run on this target.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.textMoney = null;
    target.imageBankImg = null;
    target.textBankName = null;
    target.textBankNumber = null;
    target.editTixianMoney = null;
    target.textBankXiane = null;
    target.btnPay = null;
  }
}
