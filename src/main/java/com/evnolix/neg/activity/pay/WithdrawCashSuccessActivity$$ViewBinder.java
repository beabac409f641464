/*
 * Binds the six widgets of the withdrawal result screen onto the activity's fields and releases
 * them. bind resolves each id in the given source, casts the view to the field's type and stores
 * it. unbind nulls the same six fields.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class WithdrawCashSuccessActivity$$ViewBinder<T extends WithdrawCashSuccessActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_title, "field 'title'");
        target.title = finder.castView(view, R.id.base_title, "field 'title'");
        // The close field uses the shared base_left id, which the activity's click handler matches
        // in order to finish the screen.
        view = finder.findRequiredView(source, R.id.base_left, "field 'close'");
        target.close = finder.castView(view, R.id.base_left, "field 'close'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_cash_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_withdraw_cash_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_cash_real_amount, "field 'tvRealAmount'");
        target.tvRealAmount = finder.castView(view, R.id.tv_withdraw_cash_real_amount, "field 'tvRealAmount'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_cash_bank_name, "field 'tvBankName'");
        target.tvBankName = finder.castView(view, R.id.tv_withdraw_cash_bank_name, "field 'tvBankName'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_cash_bankcard_number, "field 'tvBankcardNumber'");
        target.tvBankcardNumber = finder.castView(view, R.id.tv_withdraw_cash_bankcard_number, "field 'tvBankcardNumber'");
    }

    /**
     * After this runs, the activity's fields are null, so the activity must not touch them until
     * bind is called again.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.close = null;
        target.tvAmount = null;
        target.tvRealAmount = null;
        target.tvBankName = null;
        target.tvBankcardNumber = null;
    }
}
