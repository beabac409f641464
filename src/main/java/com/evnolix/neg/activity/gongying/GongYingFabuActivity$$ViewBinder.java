/*
 * Connects the publish screen's fifteen view fields to the views in its layout, and later
 * disconnects them. bind looks up each view by resource id in the given source through the finder,
 * casts it to the field's declared type and stores it on the target. unbind sets the same fields
 * back to null. The fields must be reachable from this class, which is why the activity declares
 * them without private. bind has to run before the activity reads any of these fields, and after
 * unbind every one of them is null.
 */
package com.evnolix.neg.activity.gongying;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;
import com.evnolix.neg.widget.HorizontalListView;

public class GongYingFabuActivity$$ViewBinder<T extends GongYingFabuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines reuses the one local view. findRequiredView fails when the id is not in the
   * source, naming the field from the description string, and castView uses the same description
   * if the view's class does not fit the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dj_back, "field 'djBack'");
    target.djBack = finder.castView(view, R.id.dj_back, "field 'djBack'");
    view = finder.findRequiredView(source, R.id.public_title, "field 'public_title'");
    target.public_title = finder.castView(view, R.id.public_title, "field 'public_title'");
    view = finder.findRequiredView(source, R.id.lin_photos, "field 'linPhotos'");
    target.linPhotos = finder.castView(view, R.id.lin_photos, "field 'linPhotos'");
    view = finder.findRequiredView(source, R.id.hLisView, "field 'listView'");
    target.listView = finder.castView(view, R.id.hLisView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.edit_categoryName, "field 'editCategoryName'");
    target.editCategoryName = finder.castView(view, R.id.edit_categoryName, "field 'editCategoryName'");
    view = finder.findRequiredView(source, R.id.edit_des, "field 'editDes'");
    target.editDes = finder.castView(view, R.id.edit_des, "field 'editDes'");
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
    // The id edit_yuanchandi is bound to a TextView field, so the origin is shown as text set from
    // the city picker rather than typed in.
    view = finder.findRequiredView(source, R.id.edit_yuanchandi, "field 'textYuanchandi'");
    target.textYuanchandi = finder.castView(view, R.id.edit_yuanchandi, "field 'textYuanchandi'");
    view = finder.findRequiredView(source, R.id.edit_startCount, "field 'edit_startCount'");
    target.edit_startCount = finder.castView(view, R.id.edit_startCount, "field 'edit_startCount'");
    view = finder.findRequiredView(source, R.id.text_unit, "field 'text_unit'");
    target.text_unit = finder.castView(view, R.id.text_unit, "field 'text_unit'");
    view = finder.findRequiredView(source, R.id.spinner_unit, "field 'spinner_unit'");
    target.spinner_unit = finder.castView(view, R.id.spinner_unit, "field 'spinner_unit'");
    view = finder.findRequiredView(source, R.id.checkBox_bool, "field 'checkBox_bool'");
    target.checkBox_bool = finder.castView(view, R.id.checkBox_bool, "field 'checkBox_bool'");
    view = finder.findRequiredView(source, R.id.btn_fabu, "field 'btnFabu'");
    target.btnFabu = finder.castView(view, R.id.btn_fabu, "field 'btnFabu'");
    view = finder.findRequiredView(source, R.id.srollPhoto, "field 'srollPhoto'");
    target.srollPhoto = finder.castView(view, R.id.srollPhoto, "field 'srollPhoto'");
    view = finder.findRequiredView(source, R.id.camera1, "field 'camera1'");
    target.camera1 = finder.castView(view, R.id.camera1, "field 'camera1'");
  }

  /**
   * Clears exactly the set of fields that bind filled, so the activity no longer holds its views;
   * reading any of them afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.djBack = null;
    target.public_title = null;
    target.linPhotos = null;
    target.listView = null;
    target.editCategoryName = null;
    target.editDes = null;
    target.editPrice = null;
    target.textYuanchandi = null;
    target.edit_startCount = null;
    target.text_unit = null;
    target.spinner_unit = null;
    target.checkBox_bool = null;
    target.btnFabu = null;
    target.srollPhoto = null;
    target.camera1 = null;
  }
}
