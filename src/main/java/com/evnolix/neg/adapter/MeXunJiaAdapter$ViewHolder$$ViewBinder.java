/*
 * Fills the four TextView fields of a MeXunJiaAdapter.ViewHolder from a row view, and clears them
 * again. ButterKnife.bind in the holder's constructor is what reaches bind here.
 */
package com.evnolix.neg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class MeXunJiaAdapter$ViewHolder$$ViewBinder<T extends MeXunJiaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up and then cast to the field's type. findRequiredView fails with the quoted
   * field text if the layout lacks that id, so a renamed id breaks at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_offer_category_name, "field 'categoryName'");
    target.categoryName = finder.castView(view, R.id.tv_item_offer_category_name, "field 'categoryName'");
    view = finder.findRequiredView(source, R.id.tv_item_offer_count, "field 'offerCount'");
    target.offerCount = finder.castView(view, R.id.tv_item_offer_count, "field 'offerCount'");
    view = finder.findRequiredView(source, R.id.tv_item_offer_demand_count, "field 'demandCount'");
    target.demandCount = finder.castView(view, R.id.tv_item_offer_demand_count, "field 'demandCount'");
    view = finder.findRequiredView(source, R.id.tv_item_offer_publish_time, "field 'publishTime'");
    target.publishTime = finder.castView(view, R.id.tv_item_offer_publish_time, "field 'publishTime'");
  }

  /**
   * Drops every view reference, so the holder no longer points at the row.
   */
  @Override public void unbind(T target) {
    target.categoryName = null;
    target.offerCount = null;
    target.demandCount = null;
    target.publishTime = null;
  }
}
