/*
 * Binds the six widgets of the pay-password change screen onto the activity's fields and clears
 * them again. bind looks up each id in the given source, casts the view to the field's type and
 * assigns it. unbind sets the same six fields to null, so the activity keeps no view references
 * after teardown.
 */
package com.evnolix.neg.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class UpdatePayPassActivity$$ViewBinder<T extends UpdatePayPassActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, with the quoted field name in its message, when the id is
        // absent, so every id listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.base_left, "field 'back'");
        target.back = finder.castView(view, R.id.base_left, "field 'back'");
        view = finder.findRequiredView(source, R.id.edit_oldPass, "field 'editOldPass'");
        target.editOldPass = finder.castView(view, R.id.edit_oldPass, "field 'editOldPass'");
        view = finder.findRequiredView(source, R.id.edit_newPass, "field 'editNewPass'");
        target.editNewPass = finder.castView(view, R.id.edit_newPass, "field 'editNewPass'");
        view = finder.findRequiredView(source, R.id.edit_newPass2, "field 'editNewPass2'");
        target.editNewPass2 = finder.castView(view, R.id.edit_newPass2, "field 'editNewPass2'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view = finder.findRequiredView(source, R.id.tv_forget_passwd, "field 'tvForgetPasswd'");
        target.tvForgetPasswd = finder.castView(view, R.id.tv_forget_passwd, "field 'tvForgetPasswd'");
    }

    @Override public void unbind(T target) {
        target.back = null;
        target.editOldPass = null;
        target.editNewPass = null;
        target.editNewPass2 = null;
        target.btnSubmit = null;
        target.tvForgetPasswd = null;
    }
}
