/*
 * Connects MoreFragment's views to its fields and sends their clicks to its one onclick handler,
 * looking up each id in the inflated source view through ButterKnife's Finder. bind must run after
 * the layout is inflated and before any field is read. unbind clears the same fourteen fields, so
 * the fragment keeps no views once its view is destroyed. Eight of the views share one click path:
 * each passes the tapped view to target.onclick, which tells them apart by id.
 */
package com.evnolix.neg.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

/**
 * Type binder for MoreFragment and its subclasses; every field it sets must be visible to this
 * package, because it assigns them directly.
 */
public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, naming the field from its
   * description string. castView then casts to the field's declared type, so a layout/field type
   * mismatch fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each setOnClickListener must come straight after
    // its own find, before the variable is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.status_bg, "field 'status_bg'");
    target.status_bg = finder.castView(view, R.id.status_bg, "field 'status_bg'");
    view = finder.findRequiredView(source, R.id.more_item_1, "field 'moreItem1' and method 'onclick'");
    target.moreItem1 = finder.castView(view, R.id.more_item_1, "field 'moreItem1'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap calls onclick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passing the clicked view lets onclick switch on its id; all eight listeners call the
          // same method.
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.more_msgcount_tv, "field 'moreMsgcountTv'");
    target.moreMsgcountTv = finder.castView(view, R.id.more_msgcount_tv, "field 'moreMsgcountTv'");
    view = finder.findRequiredView(source, R.id.more_message_ly, "field 'moreMessageLy'");
    target.moreMessageLy = finder.castView(view, R.id.more_message_ly, "field 'moreMessageLy'");
    view = finder.findRequiredView(source, R.id.more_item_2, "field 'moreItem2' and method 'onclick'");
    target.moreItem2 = finder.castView(view, R.id.more_item_2, "field 'moreItem2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.more_item_3, "field 'moreItem3' and method 'onclick'");
    target.moreItem3 = finder.castView(view, R.id.more_item_3, "field 'moreItem3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.more_item_3_value, "field 'moreItem3Value'");
    target.moreItem3Value = finder.castView(view, R.id.more_item_3_value, "field 'moreItem3Value'");
    view = finder.findRequiredView(source, R.id.more_item_4, "field 'moreItem4' and method 'onclick'");
    target.moreItem4 = finder.castView(view, R.id.more_item_4, "field 'moreItem4'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.more_item_5, "field 'moreItem5' and method 'onclick'");
    target.moreItem5 = finder.castView(view, R.id.more_item_5, "field 'moreItem5'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.more_item_6, "field 'moreItem6' and method 'onclick'");
    target.moreItem6 = finder.castView(view, R.id.more_item_6, "field 'moreItem6'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.more_item_7, "field 'moreItem7' and method 'onclick'");
    target.moreItem7 = finder.castView(view, R.id.more_item_7, "field 'moreItem7'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    // more_item_8 is bound as a field only, with no listener, matching its absence from the
    // fragment's @OnClick list.
    view = finder.findRequiredView(source, R.id.more_item_8, "field 'moreItem8'");
    target.moreItem8 = finder.castView(view, R.id.more_item_8, "field 'moreItem8'");
    view = finder.findRequiredView(source, R.id.more_item_8_value, "field 'moreItem8Value'");
    target.moreItem8Value = finder.castView(view, R.id.more_item_8_value, "field 'moreItem8Value'");
    view = finder.findRequiredView(source, R.id.more_item_9, "field 'more_item_9' and method 'onclick'");
    target.more_item_9 = finder.castView(view, R.id.more_item_9, "field 'more_item_9'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields bind set. Any binding added to bind needs a matching line here, or
   * the fragment keeps a view from a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.status_bg = null;
    target.moreItem1 = null;
    target.moreMsgcountTv = null;
    target.moreMessageLy = null;
    target.moreItem2 = null;
    target.moreItem3 = null;
    target.moreItem3Value = null;
    target.moreItem4 = null;
    target.moreItem5 = null;
    target.moreItem6 = null;
    target.moreItem7 = null;
    target.moreItem8 = null;
    target.moreItem8Value = null;
    target.more_item_9 = null;
  }
}
