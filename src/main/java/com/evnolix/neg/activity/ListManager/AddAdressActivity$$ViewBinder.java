/*
 * Copies views from the inflated layout into the annotated fields of an address-editing activity,
 * and clears them again. bind looks up each id in the source, requires it to exist and casts it to
 * the field's widget type. unbind nulls the same seven fields so that the activity no longer holds
 * the views.
 */
package com.evnolix.neg.activity.ListManager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class AddAdressActivity$$ViewBinder<T extends com.evnolix.neg.activity.ListManager.AddAdressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup-then-cast pair fills one field. The quoted field name is passed so that a missing
   * view or a view of the wrong type can be reported against that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.public_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.public_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.id_buyer_name, "field 'idBuyerName'");
    target.idBuyerName = (EditText) finder.castView(view, R.id.id_buyer_name, "field 'idBuyerName'");
    view = (View) finder.findRequiredView(source, R.id.id_buyer_phone, "field 'idBuyerPhone'");
    target.idBuyerPhone = (EditText) finder.castView(view, R.id.id_buyer_phone, "field 'idBuyerPhone'");
    view = (View) finder.findRequiredView(source, R.id.id_buyer_addr, "field 'idBuyerAddr'");
    target.idBuyerAddr = (TextView) finder.castView(view, R.id.id_buyer_addr, "field 'idBuyerAddr'");
    view = (View) finder.findRequiredView(source, R.id.id_buyer_addr_detail, "field 'idBuyerAddrDetail'");
    target.idBuyerAddrDetail = (EditText) finder.castView(view, R.id.id_buyer_addr_detail, "field 'idBuyerAddrDetail'");
    view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = (Button) finder.castView(view, R.id.btn_save, "field 'btnSave'");
  }

  /**
   * Nulls exactly the fields set in bind, in the same order, so none of them keeps a view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.idBuyerName = null;
    target.idBuyerPhone = null;
    target.idBuyerAddr = null;
    target.idBuyerAddrDetail = null;
    target.btnSave = null;
  }
}
