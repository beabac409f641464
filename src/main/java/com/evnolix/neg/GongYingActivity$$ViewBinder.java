/*
 * Binds four views from GongYingActivity's layout to its fields. bind looks up each view by id as
 * a required view, casts it to the field's type and assigns it, with the field's name given for
 * error reporting. unbind sets the same four fields back to null.
 */
package com.evnolix.neg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class GongYingActivity$$ViewBinder<T extends com.evnolix.neg.GongYingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is not present in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.status_bg, "field 'status_bg'");
    target.status_bg = finder.castView(view, R.id.status_bg, "field 'status_bg'");
    view = finder.findRequiredView(source, R.id.recyclerView_one, "field 'recyclerViewOne'");
    target.recyclerViewOne = finder.castView(view, R.id.recyclerView_one, "field 'recyclerViewOne'");
    view = finder.findRequiredView(source, R.id.recyclerView_two, "field 'recyclerViewTwo'");
    target.recyclerViewTwo = finder.castView(view, R.id.recyclerView_two, "field 'recyclerViewTwo'");
    view = finder.findRequiredView(source, R.id.gongying_listview, "field 'gongyingListview'");
    target.gongyingListview = finder.castView(view, R.id.gongying_listview, "field 'gongyingListview'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the activity's references to these views once it is unbound.
    target.status_bg = null;
    target.recyclerViewOne = null;
    target.recyclerViewTwo = null;
    target.gongyingListview = null;
  }
}
