/*
 * Generated ButterKnife binder for the frozen-funds detail screen: bind finds the required back
 * button and pull-to-refresh list by id, casts them and stores them on the activity, and unbind
 * sets both fields back to null.
 */
package com.evnolix.neg.activity.me;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.R;

public class FreezeInvesInfoActivity$$ViewBinder<T extends FreezeInvesInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.fz_listview, "field 'fzListview'");
        target.fzListview = finder.castView(view, R.id.fz_listview, "field 'fzListview'");
    }

    @Override public void unbind(T target) {
        target.back = null;
        target.fzListview = null;
    }
}
