/*
 * Binder used by ButterKnife for MeLiCaiAdapter.ViewHolder: bind finds each of nine views by id
 * inside the row and assigns it to the matching holder field, and unbind sets those fields back to
 * null. Each view goes through findRequiredView and then castView, so a missing id or a wrong view
 * type fails during binding, not later during display.
 */
package com.evnolix.neg.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class MeLiCaiAdapter$ViewHolder$$ViewBinder<T extends MeLiCaiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The description string names the field, so a missing view or a failed cast is reported
        // against that field.
        view = (View) finder.findRequiredView(source, R.id.tv_item_mylicai_title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.tv_item_mylicai_title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_my_licai_amount_name, "field 'ammountName'");
        target.ammountName = (TextView) finder.castView(view, R.id.tv_item_my_licai_amount_name, "field 'ammountName'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_mylicai_ammount, "field 'ammount'");
        target.ammount = (TextView) finder.castView(view, R.id.tv_item_mylicai_ammount, "field 'ammount'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_mylicai_one, "field 'textOne'");
        target.textOne = (TextView) finder.castView(view, R.id.tv_item_mylicai_one, "field 'textOne'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_mylicai_two, "field 'textTwo'");
        target.textTwo = (TextView) finder.castView(view, R.id.tv_item_mylicai_two, "field 'textTwo'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_mylicai_one_value, "field 'textOneValue'");
        target.textOneValue = (TextView) finder.castView(view, R.id.tv_item_mylicai_one_value, "field 'textOneValue'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_mylicai_two_value, "field 'textTwoValue'");
        target.textTwoValue = (TextView) finder.castView(view, R.id.tv_item_mylicai_two_value, "field 'textTwoValue'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_my_licai_time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.tv_item_my_licai_time, "field 'time'");
        // The container is cast to RelativeLayout, so the layout must use that type for this id or
        // the cast fails.
        view = (View) finder.findRequiredView(source, R.id.lyt_item_my_licai_time_container, "field 'timeContainer'");
        target.timeContainer = (RelativeLayout) finder.castView(view, R.id.lyt_item_my_licai_time_container, "field 'timeContainer'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the holder no longer keeps the row's views.
        target.title = null;
        target.ammountName = null;
        target.ammount = null;
        target.textOne = null;
        target.textTwo = null;
        target.textOneValue = null;
        target.textTwoValue = null;
        target.time = null;
        target.timeContainer = null;
    }
}
