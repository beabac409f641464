/*
 * Wires MyOfferDetailActivity's view fields in ButterKnife's binder form: bind looks up each view
 * by its resource id in the given source and stores it in the matching field, and unbind clears
 * those same fields. The activity's @Bind annotations and this class must list the same ids and
 * field names. The fields are package-private, which is why this binder lives in the activity's
 * package.
 */
package com.evnolix.neg.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class MyOfferDetailActivity$$ViewBinder<T extends MyOfferDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error when the id is absent from source, and the quoted text
   * names the field in that error; castView then casts the view to the field's declared type, e.g.
   * LinearLayout for demandInfoContainer.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_offer_count, "field 'tvOfferCount'");
    target.tvOfferCount = finder.castView(view, R.id.tv_offer_count, "field 'tvOfferCount'");
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tv_category_name, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.tv_demand_count, "field 'tvDemandCount'");
    target.tvDemandCount = finder.castView(view, R.id.tv_demand_count, "field 'tvDemandCount'");
    view = finder.findRequiredView(source, R.id.tv_offer_deadtime, "field 'tvOfferDeadtime'");
    target.tvOfferDeadtime = finder.castView(view, R.id.tv_offer_deadtime, "field 'tvOfferDeadtime'");
    view = finder.findRequiredView(source, R.id.tv_offer_other, "field 'tvOfferOther'");
    target.tvOfferOther = finder.castView(view, R.id.tv_offer_other, "field 'tvOfferOther'");
    view = finder.findRequiredView(source, R.id.tv_offer_other_content, "field 'tvOfferOtherContent'");
    target.tvOfferOtherContent = finder.castView(view, R.id.tv_offer_other_content, "field 'tvOfferOtherContent'");
    view = finder.findRequiredView(source, R.id.tv_offer_publish_time, "field 'tvOfferPublishTime'");
    target.tvOfferPublishTime = finder.castView(view, R.id.tv_offer_publish_time, "field 'tvOfferPublishTime'");
    // Title and back button come from the shared base_ ids rather than offer-specific ones.
    view = finder.findRequiredView(source, R.id.base_title, "field 'title'");
    target.title = finder.castView(view, R.id.base_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.base_left, "field 'back'");
    target.back = finder.castView(view, R.id.base_left, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_demand_disc, "field 'tvDemandDisc'");
    target.tvDemandDisc = finder.castView(view, R.id.tv_demand_disc, "field 'tvDemandDisc'");
    view = finder.findRequiredView(source, R.id.demand_info_container, "field 'demandInfoContainer'");
    target.demandInfoContainer = finder.castView(view, R.id.demand_info_container, "field 'demandInfoContainer'");
  }

  /**
   * Nulls exactly the fields bind set, so the views can be released along with the layout; any
   * access to them after this sees null.
   */
  @Override public void unbind(T target) {
    target.tvOfferCount = null;
    target.tvCategoryName = null;
    target.tvDemandCount = null;
    target.tvOfferDeadtime = null;
    target.tvOfferOther = null;
    target.tvOfferOtherContent = null;
    target.tvOfferPublishTime = null;
    target.title = null;
    target.back = null;
    target.tvDemandDisc = null;
    target.demandInfoContainer = null;
  }
}
