/*
 * Wires the edit-goods screen's views into the activity's fields and later clears them. bind looks
 * up each view by resource id through the ButterKnife finder and casts it to the field's declared
 * type. The quoted field name only labels the finder's error message. unbind sets the same nine
 * fields back to null, so code that reads them afterwards sees null.
 */
package com.evnolix.neg.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;
import com.evnolix.neg.widget.HorizontalListView;

public class MeEditGoodsActivity$$ViewBinder<T extends MeEditGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails rather than returning null when an id is missing from source, so every
   * field bound here is non-null once bind returns.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dj_back, "field 'djBack'");
    target.djBack = (ImageView) finder.castView(view, R.id.dj_back, "field 'djBack'");
    view = finder.findRequiredView(source, R.id.hLisView, "field 'listView'");
    target.listView = (HorizontalListView) finder.castView(view, R.id.hLisView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.edit_categoryName, "field 'editCategoryName'");
    target.editCategoryName = (TextView) finder.castView(view, R.id.edit_categoryName, "field 'editCategoryName'");
    view = finder.findRequiredView(source, R.id.edit_des, "field 'editDes'");
    target.editDes = (EditText) finder.castView(view, R.id.edit_des, "field 'editDes'");
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = (EditText) finder.castView(view, R.id.edit_price, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.edit_startCount, "field 'edit_startCount'");
    target.edit_startCount = (EditText) finder.castView(view, R.id.edit_startCount, "field 'edit_startCount'");
    view = finder.findRequiredView(source, R.id.edit_yuanchandi, "field 'textYuanchandi'");
    target.textYuanchandi = (TextView) finder.castView(view, R.id.edit_yuanchandi, "field 'textYuanchandi'");
    view = finder.findRequiredView(source, R.id.btn_fabu, "field 'btnFabu'");
    target.btnFabu = (Button) finder.castView(view, R.id.btn_fabu, "field 'btnFabu'");
    view = finder.findRequiredView(source, R.id.camera1, "field 'camera1'");
    target.camera1 = (ImageView) finder.castView(view, R.id.camera1, "field 'camera1'");
  }

  /**
   * Drops only the view references set in bind and leaves all other activity state untouched.
   */
  @Override public void unbind(T target) {
    target.djBack = null;
    target.listView = null;
    target.editCategoryName = null;
    target.editDes = null;
    target.editPrice = null;
    target.edit_startCount = null;
    target.textYuanchandi = null;
    target.btnFabu = null;
    target.camera1 = null;
  }
}
