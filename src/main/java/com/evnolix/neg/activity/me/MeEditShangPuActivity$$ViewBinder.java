/*
 * Binds eleven views of the shop edit layout into the matching fields of MeEditShangPuActivity,
 * and clears those fields again on unbind. The `bind` method fills every field before the activity
 * uses it. The `unbind` method nulls the same fields so the target no longer holds its views.
 */
package com.evnolix.neg.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;
import com.evnolix.neg.widget.HorizontalListView;

public class MeEditShangPuActivity$$ViewBinder<T extends MeEditShangPuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first looked up by id with findRequiredView and then cast to its field's type
   * with castView. The quoted text names the field in the library's error message if the id is
   * missing or the type does not match. Fields are assigned in declaration order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.dj_back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.dj_back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.edit_categoryName, "field 'editCategoryName'");
    target.editCategoryName = (EditText) finder.castView(view, R.id.edit_categoryName, "field 'editCategoryName'");
    view = (View) finder.findRequiredView(source, R.id.edit_categoryType, "field 'editCategoryType'");
    target.editCategoryType = (EditText) finder.castView(view, R.id.edit_categoryType, "field 'editCategoryType'");
    view = (View) finder.findRequiredView(source, R.id.edit_contact, "field 'editContact'");
    target.editContact = (EditText) finder.castView(view, R.id.edit_contact, "field 'editContact'");
    view = (View) finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = (View) finder.findRequiredView(source, R.id.text_city, "field 'textCity'");
    target.textCity = (TextView) finder.castView(view, R.id.text_city, "field 'textCity'");
    view = (View) finder.findRequiredView(source, R.id.edit_adress, "field 'editAdress'");
    target.editAdress = (EditText) finder.castView(view, R.id.edit_adress, "field 'editAdress'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = (View) finder.findRequiredView(source, R.id.srollPhoto, "field 'srollPhoto'");
    target.srollPhoto = (LinearLayout) finder.castView(view, R.id.srollPhoto, "field 'srollPhoto'");
    view = (View) finder.findRequiredView(source, R.id.camera1, "field 'camera1'");
    target.camera1 = (ImageView) finder.castView(view, R.id.camera1, "field 'camera1'");
    // The id hLisView goes into the field gridView, whose type is HorizontalListView, not a grid.
    view = (View) finder.findRequiredView(source, R.id.hLisView, "field 'gridView'");
    target.gridView = (HorizontalListView) finder.castView(view, R.id.hLisView, "field 'gridView'");
  }

  /**
   * Sets every field that `bind` filled back to null. The same eleven fields appear in both
   * methods, so a field added to one must be added to the other.
   */
  @Override public void unbind(T target) {
    target.back = null;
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
