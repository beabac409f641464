/*
 * Binds the four first-level filter rows of LiCaiActivity to its fields and sends their taps to
 * the activity's click method. bind must run after the activity's layout is set, because each row
 * is looked up by id in that layout. unbind clears the fields again.
 */
package com.evnolix.neg;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LiCaiActivity$$ViewBinder<T extends LiCaiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source. The description string names
        // the field and method in that error message.
        view = finder.findRequiredView(source, R.id.rlayout_menu_all_item1, "field 'rlayoutMenuAllItem1' and method 'click'");
        target.rlayoutMenuAllItem1 = finder.castView(view, R.id.rlayout_menu_all_item1, "field 'rlayoutMenuAllItem1'");
        // The debouncing listener drops rapid repeated taps, so one quick double tap cannot start
        // two list requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlayout_menu_all_item2, "field 'rlayoutMenuAllItem2' and method 'click'");
        target.rlayoutMenuAllItem2 = finder.castView(view, R.id.rlayout_menu_all_item2, "field 'rlayoutMenuAllItem2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlayout_menu_all_item3, "field 'rlayoutMenuAllItem3' and method 'click'");
        target.rlayoutMenuAllItem3 = finder.castView(view, R.id.rlayout_menu_all_item3, "field 'rlayoutMenuAllItem3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlayout_menu_all_item4, "field 'rlayoutMenuAllItem4' and method 'click'");
        target.rlayoutMenuAllItem4 = finder.castView(view, R.id.rlayout_menu_all_item4, "field 'rlayoutMenuAllItem4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rlayoutMenuAllItem1 = null;
        target.rlayoutMenuAllItem2 = null;
        target.rlayoutMenuAllItem3 = null;
        target.rlayoutMenuAllItem4 = null;
    }
}
