/*
 * Binds five views of MeLiShiJieKuanAct by id into its fields: the title, the back image, the
 * count and amount value texts, and the PullToRefreshListView. Unlike the MeLiCaiAct binder, it
 * attaches no click listeners, so the back view needs a listener set by the activity. unbind sets
 * all five fields to null.
 */
package com.evnolix.neg.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.R;

public class MeLiShiJieKuanAct$$ViewBinder<T extends com.evnolix.neg.activity.me.MeLiShiJieKuanAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view, failing with the quoted field name if it is missing, then casts it
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_jiekuan_count_value, "field 'tvJiekuanCountValue'");
    target.tvJiekuanCountValue = finder.castView(view, R.id.tv_jiekuan_count_value, "field 'tvJiekuanCountValue'");
    view = finder.findRequiredView(source, R.id.tv_jiekuan_amount_value, "field 'tvJiekuanAmountValue'");
    target.tvJiekuanAmountValue = finder.castView(view, R.id.tv_jiekuan_amount_value, "field 'tvJiekuanAmountValue'");
    // castView casts to the field's PullToRefreshListView type, so the layout must use that widget
    // under this id.
    view = finder.findRequiredView(source, R.id.me_lishijiekuan_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.me_lishijiekuan_listview, "field 'listView'");
  }

  /**
   * Only the references are cleared, and nothing attached to the views is removed.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.tvJiekuanCountValue = null;
    target.tvJiekuanAmountValue = null;
    target.listView = null;
  }
}
