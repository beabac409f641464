/*
 * Binds the bid screen's views into the activity's fields and sends clicks on four of them to the
 * activity's single click handler. bind finds each view by id in the source, casts it to the
 * field's type and stores it in the target. unbind sets the same ten fields back to null, so the
 * activity stops holding the views. Every listener calls target.click, which then chooses its
 * action by the view's id.
 */
package com.evnolix.neg.activity.licai;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnolix.neg.R;
import com.evnolix.neg.widget.autofit.AutofitTextView;

/**
 * T may be LicaiBidActivity or any subclass; the binder writes the fields directly, so they must
 * be visible to this package and not private.
 */
public class LicaiBidActivity$$ViewBinder<T extends LicaiBidActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming this description if the layout has no view
        // with this id, so a renamed id breaks binding at once rather than later.
        view = finder.findRequiredView(source, R.id.public_title, "field 'publicTitle'");
        // castView checks the view's type, so a layout view that is not an AutofitTextView fails
        // here with the same description.
        target.publicTitle = (AutofitTextView) finder.castView(view, R.id.public_title, "field 'publicTitle'");
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so a double tap on back
        // does not reach click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_licai_bid_balance, "field 'tvBalance'");
        target.tvBalance = (TextView) finder.castView(view, R.id.tv_licai_bid_balance, "field 'tvBalance'");
        // The top-up button is both a field and a click target, like back; the same pattern
        // repeats for xieyi and btnSummit below.
        view = finder.findRequiredView(source, R.id.btn_licai_bid_topup, "field 'btnTopup' and method 'click'");
        target.btnTopup = (Button) finder.castView(view, R.id.btn_licai_bid_topup, "field 'btnTopup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_licai_bid_rate_value, "field 'tvRateValue'");
        target.tvRateValue = (TextView) finder.castView(view, R.id.tv_licai_bid_rate_value, "field 'tvRateValue'");
        view = finder.findRequiredView(source, R.id.tv_licai_bid_period_value, "field 'tvPeriodValue'");
        target.tvPeriodValue = (TextView) finder.castView(view, R.id.tv_licai_bid_period_value, "field 'tvPeriodValue'");
        view = finder.findRequiredView(source, R.id.tv_licai_bid_profit_value, "field 'tvProfitValue'");
        target.tvProfitValue = (TextView) finder.castView(view, R.id.tv_licai_bid_profit_value, "field 'tvProfitValue'");
        view = finder.findRequiredView(source, R.id.edt_licai_bid_amount, "field 'edtAmount'");
        target.edtAmount = (EditText) finder.castView(view, R.id.edt_licai_bid_amount, "field 'edtAmount'");
        view = finder.findRequiredView(source, R.id.lc_detail_rlayout_biao_xy_text2, "field 'xieyi' and method 'click'");
        target.xieyi = (TextView) finder.castView(view, R.id.lc_detail_rlayout_biao_xy_text2, "field 'xieyi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Debouncing matters most here, because each click on this button that reaches click opens
        // a new password dialog.
        view = finder.findRequiredView(source, R.id.btn_licai_bid_summit, "field 'btnSummit' and method 'click'");
        target.btnSummit = (Button) finder.castView(view, R.id.btn_licai_bid_summit, "field 'btnSummit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set; after this, any access to them in the activity
        // sees null.
        target.publicTitle = null;
        target.back = null;
        target.tvBalance = null;
        target.btnTopup = null;
        target.tvRateValue = null;
        target.tvPeriodValue = null;
        target.tvProfitValue = null;
        target.edtAmount = null;
        target.xieyi = null;
        target.btnSummit = null;
    }
}
