/*
 * Finds the success screen's four result views by id, casts each to TextView and stores it in the
 * activity's fields; unbind sets the same four back to null. None of these views gets a click
 * listener here.
 */
package com.evnolix.neg.activity.licai;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class LicaiBidSuccessActivity$$ViewBinder<T extends LicaiBidSuccessActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a view that is not a TextView fails binding at once, with this
        // description in the error.
        view = finder.findRequiredView(source, R.id.tv_licai_bid_success_ammount_value, "field 'tvAmmountValue'");
        target.tvAmmountValue = (TextView) finder.castView(view, R.id.tv_licai_bid_success_ammount_value, "field 'tvAmmountValue'");
        view = finder.findRequiredView(source, R.id.tv_licai_bid_success_profit_value, "field 'tvProfitValue'");
        target.tvProfitValue = (TextView) finder.castView(view, R.id.tv_licai_bid_success_profit_value, "field 'tvProfitValue'");
        view = finder.findRequiredView(source, R.id.tv_licai_bid_success_endtime_value, "field 'tvEndtimeValue'");
        target.tvEndtimeValue = (TextView) finder.castView(view, R.id.tv_licai_bid_success_endtime_value, "field 'tvEndtimeValue'");
        view = finder.findRequiredView(source, R.id.tv_licai_bid_success_progress_value, "field 'tvProgressValue'");
        target.tvProgressValue = (TextView) finder.castView(view, R.id.tv_licai_bid_success_progress_value, "field 'tvProgressValue'");
    }

    @Override
    public void unbind(T target) {
        // After this call, any access to these fields in the activity sees null.
        target.tvAmmountValue = null;
        target.tvProfitValue = null;
        target.tvEndtimeValue = null;
        target.tvProgressValue = null;
    }
}
