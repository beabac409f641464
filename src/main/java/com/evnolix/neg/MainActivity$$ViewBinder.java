/*
 * Connects MainActivity's bottom bar to its layout for the ButterKnife library. bind looks up six
 * views by id and assigns them to the activity's image and text fields. It then gives the three
 * bottom row containers click listeners that all call the activity's click method, which uses the
 * view id to tell them apart. unbind nulls the six fields again.
 */
package com.evnolix.neg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends com.evnolix.neg.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's type; the quoted string describes the field
    // or method being bound.
    view = finder.findRequiredView(source, R.id.main_bottom_img_1, "field 'mainBottomImg1'");
    target.mainBottomImg1 = finder.castView(view, R.id.main_bottom_img_1, "field 'mainBottomImg1'");
    view = finder.findRequiredView(source, R.id.main_bottom_text_1, "field 'mainBottomText1'");
    target.mainBottomText1 = finder.castView(view, R.id.main_bottom_text_1, "field 'mainBottomText1'");
    view = finder.findRequiredView(source, R.id.main_bottom_img_2, "field 'mainBottomImg2'");
    target.mainBottomImg2 = finder.castView(view, R.id.main_bottom_img_2, "field 'mainBottomImg2'");
    view = finder.findRequiredView(source, R.id.main_bottom_text_2, "field 'mainBottomText2'");
    target.mainBottomText2 = finder.castView(view, R.id.main_bottom_text_2, "field 'mainBottomText2'");
    view = finder.findRequiredView(source, R.id.main_bottom_img_3, "field 'mainBottomImg3'");
    target.mainBottomImg3 = finder.castView(view, R.id.main_bottom_img_3, "field 'mainBottomImg3'");
    view = finder.findRequiredView(source, R.id.main_bottom_text_3, "field 'mainBottomText3'");
    target.mainBottomText3 = finder.castView(view, R.id.main_bottom_text_3, "field 'mainBottomText3'");
    view = finder.findRequiredView(source, R.id.main_bottom_r1, "method 'click'");
    // DebouncingOnClickListener drops a second click that comes before the first is done, so one
    // tap switches the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_bottom_r2, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_bottom_r3, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mainBottomImg1 = null;
    target.mainBottomText1 = null;
    target.mainBottomImg2 = null;
    target.mainBottomText2 = null;
    target.mainBottomImg3 = null;
    target.mainBottomText3 = null;
  }
}
