/*
 * Looks up each view that GongYingRegistActivity's form uses in the given source and assigns it to
 * the matching field on the target, then clears the same fields on unbind. ButterKnife's
 * findRequiredView fails with an exception when an id is missing from the layout, so every one of
 * these views must exist. castView converts to the field's declared type. The quoted text names
 * the target field, which ButterKnife puts in its error messages.
 */
package com.evnolix.neg.activity.gongying;

import android.view.View;

import com.evnolix.neg.R;

public class GongYingRegistActivity$$ViewBinder<T extends com.evnolix.neg.activity.gongying.GongYingRegistActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view by id and then casts it into one field, so the field is set
   * only after its lookup succeeds.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dj_back, "field 'back'");
    target.back = finder.castView(view, R.id.dj_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.lin_photos, "field 'linPhotos'");
    target.linPhotos = finder.castView(view, R.id.lin_photos, "field 'linPhotos'");
    view = finder.findRequiredView(source, R.id.edit_categoryName, "field 'editCategoryName'");
    target.editCategoryName = finder.castView(view, R.id.edit_categoryName, "field 'editCategoryName'");
    view = finder.findRequiredView(source, R.id.edit_categoryType, "field 'editCategoryType'");
    target.editCategoryType = finder.castView(view, R.id.edit_categoryType, "field 'editCategoryType'");
    view = finder.findRequiredView(source, R.id.edit_contact, "field 'editContact'");
    target.editContact = finder.castView(view, R.id.edit_contact, "field 'editContact'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.text_city, "field 'textCity'");
    target.textCity = finder.castView(view, R.id.text_city, "field 'textCity'");
    view = finder.findRequiredView(source, R.id.edit_adress, "field 'editAdress'");
    target.editAdress = finder.castView(view, R.id.edit_adress, "field 'editAdress'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.srollPhoto, "field 'srollPhoto'");
    target.srollPhoto = finder.castView(view, R.id.srollPhoto, "field 'srollPhoto'");
    view = finder.findRequiredView(source, R.id.camera1, "field 'camera1'");
    target.camera1 = finder.castView(view, R.id.camera1, "field 'camera1'");
    // The id hLisView goes into the field gridView, so the quoted text names the field and not the
    // id.
    view = finder.findRequiredView(source, R.id.hLisView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.hLisView, "field 'gridView'");
  }

  /**
   * Nulls the same twelve fields that bind set, so the activity stops holding its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.linPhotos = null;
    target.editCategoryName = null;
    target.editCategoryType = null;
    target.editContact = null;
    target.editPhone = null;
    target.textCity = null;
    target.editAdress = null;
    target.btnSubmit = null;
    target.srollPhoto = null;
    target.camera1 = null;
    target.gridView = null;
  }
}
