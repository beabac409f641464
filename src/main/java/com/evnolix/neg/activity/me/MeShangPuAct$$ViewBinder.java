/*
 * Wires the shop screen's widgets to their fields through ButterKnife. bind looks up each view by
 * resource id in the source and casts it to the declared type of the field it fills. unbind clears
 * the same eleven fields. ButterKnife.bind(this) in MeShangPuAct.init drives bind, so all these
 * fields are set before initComp uses them.
 */
package com.evnolix.neg.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class MeShangPuAct$$ViewBinder<T extends com.evnolix.neg.activity.me.MeShangPuAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required: if the layout lacks one, findRequiredView fails, and the quoted field
   * name is what the failure reports. castView takes the target type from the field being
   * assigned, so a widget of another class fails here rather than at a later use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.me_shop_name, "field 'meShopName'");
    target.meShopName = finder.castView(view, R.id.me_shop_name, "field 'meShopName'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'text_status'");
    target.text_status = finder.castView(view, R.id.text_status, "field 'text_status'");
    view = finder.findRequiredView(source, R.id.me_text_edit, "field 'meTextEdit'");
    target.meTextEdit = finder.castView(view, R.id.me_text_edit, "field 'meTextEdit'");
    view = finder.findRequiredView(source, R.id.id_scrol, "field 'scrol'");
    target.scrol = finder.castView(view, R.id.id_scrol, "field 'scrol'");
    view = finder.findRequiredView(source, R.id.id_gallery, "field 'idGallery'");
    target.idGallery = finder.castView(view, R.id.id_gallery, "field 'idGallery'");
    view = finder.findRequiredView(source, R.id.me_shop_owner, "field 'meShopUser'");
    target.meShopUser = finder.castView(view, R.id.me_shop_owner, "field 'meShopUser'");
    view = finder.findRequiredView(source, R.id.me_text_city, "field 'meTextCity'");
    target.meTextCity = finder.castView(view, R.id.me_text_city, "field 'meTextCity'");
    view = finder.findRequiredView(source, R.id.me_shop_sell, "field 'meShopSell'");
    target.meShopSell = finder.castView(view, R.id.me_shop_sell, "field 'meShopSell'");
    view = finder.findRequiredView(source, R.id.mu_shops_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.mu_shops_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_fabu, "field 'btnFabu'");
    target.btnFabu = finder.castView(view, R.id.btn_fabu, "field 'btnFabu'");
  }

  /**
   * Nulls every field bound above so the activity stops holding the views; any use of these fields
   * after this call sees null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.meShopName = null;
    target.text_status = null;
    target.meTextEdit = null;
    target.scrol = null;
    target.idGallery = null;
    target.meShopUser = null;
    target.meTextCity = null;
    target.meShopSell = null;
    target.listView = null;
    target.btnFabu = null;
  }
}
