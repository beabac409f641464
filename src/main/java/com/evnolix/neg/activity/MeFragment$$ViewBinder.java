/*
 * Connects a MeFragment instance to the views of an inflated layout and later disconnects it. bind
 * looks up each required id in source through the Finder, casts the view to the type of the
 * matching MeFragment field and stores it there. For thirteen of those ids it also installs a
 * click listener that forwards to MeFragment.onclick. unbind sets the same twenty-seven fields
 * back to null. MeFragment.onCreateView triggers bind right after inflation and
 * MeFragment.onDestroyView triggers unbind, so the fields are usable only between those two calls.
 */
package com.evnolix.neg.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

// Generated code from Butter Knife. Do not modify!
public class MeFragment$$ViewBinder<T extends com.evnolix.neg.activity.MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom and reuses the single local view for every lookup. Each listener is
   * attached to the view found just before it, so moving a setOnClickListener block away from its
   * findRequiredView would attach it to the wrong widget. The final target is captured by every
   * anonymous listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind if the id is absent from source, and the error names
    // the quoted description. No lookup here is optional, so every one of these ids must exist in
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.status_bg, "field 'status_bg'");
    // castView converts to the declared type of the receiving field (a TextView here). If a
    // field's type in MeFragment changes, the layout widget must match it or binding fails at this
    // step.
    target.status_bg = finder.castView(view, R.id.status_bg, "field 'status_bg'");
    // The description names both the field and onclick because this id is stored and also given a
    // click listener.
    view = finder.findRequiredView(source, R.id.me_head, "field 'meHead' and method 'onclick'");
    target.meHead = finder.castView(view, R.id.me_head, "field 'meHead'");
    // DebouncingOnClickListener filters rapid repeat clicks and then calls doClick, which passes
    // the clicked view on so onclick can branch on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    // The name and phone labels get no listener; they are display-only and are filled by
    // updateUserInfoViews.
    view = finder.findRequiredView(source, R.id.tv_main_user_name, "field 'tvMainUserName'");
    target.tvMainUserName = finder.castView(view, R.id.tv_main_user_name, "field 'tvMainUserName'");
    view = finder.findRequiredView(source, R.id.tv_main_user_phone, "field 'tvMainUserPhone'");
    target.tvMainUserPhone = finder.castView(view, R.id.tv_main_user_phone, "field 'tvMainUserPhone'");
    view = finder.findRequiredView(source, R.id.lyt_main_user_info, "field 'lytMainUserInfo'");
    target.lytMainUserInfo = finder.castView(view, R.id.lyt_main_user_info, "field 'lytMainUserInfo'");
    view = finder.findRequiredView(source, R.id.me_login_register, "field 'meLoginRegister' and method 'onclick'");
    target.meLoginRegister = finder.castView(view, R.id.me_login_register, "field 'meLoginRegister'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    // A click here makes MeFragment.onclick start PersonalActivity for a result with request code
    // 0, which onActivityResult later checks.
    view = finder.findRequiredView(source, R.id.me_head_layout, "field 'meHeadLayout' and method 'onclick'");
    target.meHeadLayout = finder.castView(view, R.id.me_head_layout, "field 'meHeadLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_text_1, "field 'meText1'");
    target.meText1 = finder.castView(view, R.id.me_text_1, "field 'meText1'");
    view = finder.findRequiredView(source, R.id.me_text_1_1, "field 'meText11' and method 'onclick'");
    target.meText11 = finder.castView(view, R.id.me_text_1_1, "field 'meText11'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_text_1_1_value, "field 'meText11Value'");
    target.meText11Value = finder.castView(view, R.id.me_text_1_1_value, "field 'meText11Value'");
    view = finder.findRequiredView(source, R.id.me_text_1_2, "field 'meText12' and method 'onclick'");
    target.meText12 = finder.castView(view, R.id.me_text_1_2, "field 'meText12'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_text_2, "field 'meText2'");
    target.meText2 = finder.castView(view, R.id.me_text_2, "field 'meText2'");
    view = finder.findRequiredView(source, R.id.me_text_2_1, "field 'meText21' and method 'onclick'");
    target.meText21 = finder.castView(view, R.id.me_text_2_1, "field 'meText21'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_text_2_1_value, "field 'meText21Value'");
    target.meText21Value = finder.castView(view, R.id.me_text_2_1_value, "field 'meText21Value'");
    // This entry opens no screen directly: onclick shows a progress dialog and calls
    // reqMyLoanBidList, and baseHandler handles replies tagged MY_LOAN_BID_LIST.
    view = finder.findRequiredView(source, R.id.tv_me_bid, "field 'tvMeBid' and method 'onclick'");
    target.tvMeBid = finder.castView(view, R.id.tv_me_bid, "field 'tvMeBid'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_text_2_2, "field 'meText22'");
    target.meText22 = finder.castView(view, R.id.me_text_2_2, "field 'meText22'");
    // meText22Arrow and meText22Value are bound without listeners; in this group only
    // myRepaymentContainer, bound next, reacts to clicks.
    view = finder.findRequiredView(source, R.id.me_text_2_2_arrow, "field 'meText22Arrow'");
    target.meText22Arrow = finder.castView(view, R.id.me_text_2_2_arrow, "field 'meText22Arrow'");
    view = finder.findRequiredView(source, R.id.me_text_2_2_value, "field 'meText22Value'");
    target.meText22Value = finder.castView(view, R.id.me_text_2_2_value, "field 'meText22Value'");
    view = finder.findRequiredView(source, R.id.my_repayment_container, "field 'myRepaymentContainer' and method 'onclick'");
    target.myRepaymentContainer = finder.castView(view, R.id.my_repayment_container, "field 'myRepaymentContainer'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_text_2_3, "field 'meText23' and method 'onclick'");
    target.meText23 = finder.castView(view, R.id.me_text_2_3, "field 'meText23'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_text_3, "field 'meText3'");
    target.meText3 = finder.castView(view, R.id.me_text_3, "field 'meText3'");
    view = finder.findRequiredView(source, R.id.me_text_3_1, "field 'meText31' and method 'onclick'");
    target.meText31 = finder.castView(view, R.id.me_text_3_1, "field 'meText31'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_text_3_2, "field 'meText32' and method 'onclick'");
    target.meText32 = finder.castView(view, R.id.me_text_3_2, "field 'meText32'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_text_4, "field 'meText4'");
    target.meText4 = finder.castView(view, R.id.me_text_4, "field 'meText4'");
    view = finder.findRequiredView(source, R.id.me_text_4_1, "field 'meText41' and method 'onclick'");
    target.meText41 = finder.castView(view, R.id.me_text_4_1, "field 'meText41'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_text_4_1_value, "field 'meText41Value'");
    target.meText41Value = finder.castView(view, R.id.me_text_4_1_value, "field 'meText41Value'");
    view = finder.findRequiredView(source, R.id.me_text_4_2, "field 'meText42' and method 'onclick'");
    target.meText42 = finder.castView(view, R.id.me_text_4_2, "field 'meText42'");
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
   * Clears every field that bind assigned, so the fragment stops referencing the views of a
   * destroyed hierarchy. After this, touching these fields in MeFragment, for example in
   * updateUserInfoViews, throws NullPointerException until the next bind.
   */
  @Override public void unbind(T target) {
    target.status_bg = null;
    target.meHead = null;
    target.tvMainUserName = null;
    target.tvMainUserPhone = null;
    target.lytMainUserInfo = null;
    target.meLoginRegister = null;
    target.meHeadLayout = null;
    target.meText1 = null;
    target.meText11 = null;
    target.meText11Value = null;
    target.meText12 = null;
    target.meText2 = null;
    target.meText21 = null;
    target.meText21Value = null;
    target.tvMeBid = null;
    target.meText22 = null;
    target.meText22Arrow = null;
    target.meText22Value = null;
    target.myRepaymentContainer = null;
    target.meText23 = null;
    target.meText3 = null;
    target.meText31 = null;
    target.meText32 = null;
    target.meText4 = null;
    target.meText41 = null;
    target.meText41Value = null;
    target.meText42 = null;
  }
}
