/*
 * Copies the recharge screen's five views into a RechargeActivity through ButterKnife's ViewBinder
 * contract, and releases them again. bind resolves each id in the source, fails with the quoted
 * field name when one is missing, and casts each view to its field's type; unbind nulls the same
 * five fields.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.edit_chongzhi, "field 'editChongzhi'");
    target.editChongzhi = finder.castView(view, R.id.edit_chongzhi, "field 'editChongzhi'");
    view = finder.findRequiredView(source, R.id.text_recharge, "field 'zhuyui'");
    target.zhuyui = finder.castView(view, R.id.text_recharge, "field 'zhuyui'");
    view = finder.findRequiredView(source, R.id.btn_chongzhi, "field 'btnChongzhi'");
    target.btnChongzhi = finder.castView(view, R.id.btn_chongzhi, "field 'btnChongzhi'");
  }

  /**
   * The fields cleared here must match those set in bind, or a view reference stays on the
   * activity after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.textMoney = null;
    target.editChongzhi = null;
    target.zhuyui = null;
    target.btnChongzhi = null;
  }
}
