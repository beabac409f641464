/*
 * Looks up the title and left-button views of MeLiCaiAct by id and stores them in its fields. It
 * also routes clicks on the left button through a DebouncingOnClickListener to target.click, and
 * unbind clears both fields.
 */
package com.evnolix.neg.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnolix.neg.R;

public class MeLiCaiAct$$ViewBinder<T extends com.evnolix.neg.activity.me.MeLiCaiAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.base_title, "field 'title'");
    target.title = finder.castView(view, R.id.base_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.base_left, "field 'left' and method 'click'");
    target.left = finder.castView(view, R.id.base_left, "field 'left'");
    // The listener holds target, and unbind only nulls the two fields, so the listener stays on
    // the view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            p0
          );
        }
      });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.left = null;
  }
}
