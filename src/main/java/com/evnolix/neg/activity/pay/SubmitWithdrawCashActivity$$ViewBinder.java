/*
 * Copies the fifteen views of SubmitWithdrawCashActivity's layout into its fields in bind, and
 * sets all fifteen back to null in unbind. Each id is looked up in source with findRequiredView,
 * then cast with castView to the declared field type; the quoted string names the field in any
 * failure. The title and back views use the ids base_title and base_left, which the activity's
 * click method also tests.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class SubmitWithdrawCashActivity$$ViewBinder<T extends SubmitWithdrawCashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: a layout lacking any of these ids stops binding at that id, so the
   * fields later in the list stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_title, "field 'title'");
    target.title = finder.castView(view, R.id.base_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.base_left, "field 'back'");
    target.back = finder.castView(view, R.id.base_left, "field 'back'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_real_amount, "field 'tvRealAmount'");
    target.tvRealAmount = finder.castView(view, R.id.tv_real_amount, "field 'tvRealAmount'");
    // Two bank icon views are bound, iv_bank_logo and image_bankImg; the activity loads the logo
    // only into imageBankImg.
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_bankcard_number, "field 'tvBankcardNumber'");
    target.tvBankcardNumber = finder.castView(view, R.id.tv_bankcard_number, "field 'tvBankcardNumber'");
    view = finder.findRequiredView(source, R.id.tv_bank_real_name, "field 'tvBankRealName'");
    target.tvBankRealName = finder.castView(view, R.id.tv_bank_real_name, "field 'tvBankRealName'");
    view = finder.findRequiredView(source, R.id.tv_expected_time, "field 'tvExpectedTime'");
    target.tvExpectedTime = finder.castView(view, R.id.tv_expected_time, "field 'tvExpectedTime'");
    // This is the field the activity reads the trade password from when the submit button is
    // pressed.
    view = finder.findRequiredView(source, R.id.edt_trade_passwd, "field 'edtTradePasswd'");
    target.edtTradePasswd = finder.castView(view, R.id.edt_trade_passwd, "field 'edtTradePasswd'");
    view = finder.findRequiredView(source, R.id.tv_support_bank, "field 'tvSupportBank'");
    target.tvSupportBank = finder.castView(view, R.id.tv_support_bank, "field 'tvSupportBank'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_hint, "field 'tvWithdrawHint'");
    target.tvWithdrawHint = finder.castView(view, R.id.tv_withdraw_hint, "field 'tvWithdrawHint'");
    // image_bankImg, text_bankName and text_bankNumber hold the card that the activity's
    // setCurrentBank displays.
    view = finder.findRequiredView(source, R.id.image_bankImg, "field 'imageBankImg'");
    target.imageBankImg = finder.castView(view, R.id.image_bankImg, "field 'imageBankImg'");
    view = finder.findRequiredView(source, R.id.text_bankName, "field 'textBankName'");
    target.textBankName = finder.castView(view, R.id.text_bankName, "field 'textBankName'");
    view = finder.findRequiredView(source, R.id.text_bankNumber, "field 'textBankNumber'");
    target.textBankNumber = finder.castView(view, R.id.text_bankNumber, "field 'textBankNumber'");
  }

  /**
   * Nulling the fields drops the references to the views; after this call, the activity's click
   * and setInfo code would find null fields.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.btnSubmit = null;
    target.tvAmount = null;
    target.tvRealAmount = null;
    target.ivBankLogo = null;
    target.tvBankcardNumber = null;
    target.tvBankRealName = null;
    target.tvExpectedTime = null;
    target.edtTradePasswd = null;
    target.tvSupportBank = null;
    target.tvWithdrawHint = null;
    target.imageBankImg = null;
    target.textBankName = null;
    target.textBankNumber = null;
  }
}
