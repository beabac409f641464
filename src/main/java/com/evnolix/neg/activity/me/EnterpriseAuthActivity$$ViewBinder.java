/*
 * Generated ButterKnife binder that fills the enterprise authentication activity's widget fields.
 * bind looks each view up by id in the given source, casts it to the field's type and stores it on
 * the target, and unbind clears the same fields. It must run before the activity uses any of them,
 * which init does through ButterKnife.bind.
 */
package com.evnolix.neg.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;
import com.evnolix.neg.widget.HorizontalListView;

public class EnterpriseAuthActivity$$ViewBinder<T extends EnterpriseAuthActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout without one of these ids makes ButterKnife throw,
        // and the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.base_title, "field 'title'");
        target.title = finder.castView(view, R.id.base_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.base_left, "field 'left'");
        target.left = finder.castView(view, R.id.base_left, "field 'left'");
        view = finder.findRequiredView(source, R.id.edt_enterprise_name, "field 'edtEnterpriseName'");
        target.edtEnterpriseName = finder.castView(view, R.id.edt_enterprise_name, "field 'edtEnterpriseName'");
        view = finder.findRequiredView(source, R.id.edt_enterprise_id, "field 'edtEnterpriseId'");
        target.edtEnterpriseId = finder.castView(view, R.id.edt_enterprise_id, "field 'edtEnterpriseId'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view = finder.findRequiredView(source, R.id.camera1, "field 'camera1'");
        target.camera1 = finder.castView(view, R.id.camera1, "field 'camera1'");
        // The hLisView id is bound to the field named gridView, the HorizontalListView that shows
        // the chosen photos.
        view = finder.findRequiredView(source, R.id.hLisView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.hLisView, "field 'gridView'");
    }

    @Override public void unbind(T target) {
        // Nulling each reference stops the activity from holding these views after it is unbound.
        target.title = null;
        target.left = null;
        target.edtEnterpriseName = null;
        target.edtEnterpriseId = null;
        target.btnSubmit = null;
        target.camera1 = null;
        target.gridView = null;
    }
}
