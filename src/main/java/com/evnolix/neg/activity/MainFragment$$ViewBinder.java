/*
 * Connects MainFragment's fields to the views of its inflated layout and wires its click handler.
 * bind finds each required id in source, casts the view to the declared field type and stores it
 * on target. For the close icon and the four menu entries it also attaches a listener that
 * forwards to target.onclick, which then switches on the view id. unbind nulls all eleven fields
 * when MainFragment.onDestroyView calls ButterKnife.unbind.
 */
package com.evnolix.neg.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnolix.neg.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners below can capture it. A missing id makes
   * findRequiredView throw, which stops binding at that view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_bg, "field 'status_bg'");
    target.status_bg = finder.castView(view, R.id.status_bg, "field 'status_bg'");
    view = finder.findRequiredView(source, R.id.adv_mian_banner, "field 'advMianBanner'");
    target.advMianBanner = finder.castView(view, R.id.adv_mian_banner, "field 'advMianBanner'");
    view = finder.findRequiredView(source, R.id.iv_notify_tag, "field 'ivNotifyTag'");
    target.ivNotifyTag = finder.castView(view, R.id.iv_notify_tag, "field 'ivNotifyTag'");
    // The description names both the field and onclick because this view serves both; it is used
    // only in the error message.
    view = finder.findRequiredView(source, R.id.iv_notify_close, "field 'ivNotifyClose' and method 'onclick'");
    target.ivNotifyClose = finder.castView(view, R.id.iv_notify_close, "field 'ivNotifyClose'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notification_content, "field 'tvNotificationContent'");
    target.tvNotificationContent = finder.castView(view, R.id.tv_notification_content, "field 'tvNotificationContent'");
    view = finder.findRequiredView(source, R.id.lyt_notification_container, "field 'lytNotificationContainer'");
    target.lytNotificationContainer = finder.castView(view, R.id.lyt_notification_container, "field 'lytNotificationContainer'");
    view = finder.findRequiredView(source, R.id.main_header_container, "field 'mainHeaderContainer'");
    target.mainHeaderContainer = finder.castView(view, R.id.main_header_container, "field 'mainHeaderContainer'");
    view = finder.findRequiredView(source, R.id.main_menu_1, "field 'mainMenu1' and method 'onclick'");
    target.mainMenu1 = finder.castView(view, R.id.main_menu_1, "field 'mainMenu1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_menu_2, "field 'mainMenu2' and method 'onclick'");
    target.mainMenu2 = finder.castView(view, R.id.main_menu_2, "field 'mainMenu2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_menu_3, "field 'mainMenu3' and method 'onclick'");
    target.mainMenu3 = finder.castView(view, R.id.main_menu_3, "field 'mainMenu3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_menu_4, "field 'mainMenu4' and method 'onclick'");
    target.mainMenu4 = finder.castView(view, R.id.main_menu_4, "field 'mainMenu4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.status_bg = null;
    target.advMianBanner = null;
    target.ivNotifyTag = null;
    target.ivNotifyClose = null;
    target.tvNotificationContent = null;
    target.lytNotificationContainer = null;
    target.mainHeaderContainer = null;
    target.mainMenu1 = null;
    target.mainMenu2 = null;
    target.mainMenu3 = null;
    target.mainMenu4 = null;
  }
}
