/*
 * Binds the views of a PersonalActivity to its fields and later clears them. bind looks up each
 * view by resource id in source, casts it to the field's type and assigns it to target. unbind
 * sets the same fields back to null. bind must run after the layout is set, because every lookup
 * here is required and none is skipped.
 */
package com.evnolix.neg.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

/**
 * 个人中心
 * 
 */

public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {

    /*
     * (non-Javadoc)
     * 
     * @see
     * butterknife.ButterKnife.ViewBinder#bind(butterknife.ButterKnife.Finder,
     * java.lang.Object, java.lang.Object)
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every binding follows this pattern: findRequiredView fails with the quoted field
        // description when the id is absent from source, and castView checks the view against the
        // field's declared type, naming the same field if the cast fails.
        target.meHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_headIco,
                "field 'meHead'"), R.id.img_headIco, "field 'meHead'");

        target.textUpdateIco = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_update_ico,
                "field 'textUpdateIco'"), R.id.text_update_ico, "field 'textUpdateIco'");

        target.perItem1Value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.per_item_1_value,
                "field 'perItem1Value'"), R.id.per_item_1_value, "field 'perItem1Value'");

        target.perItem2Value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.per_item_2_value,
                "field 'perItem2Value'"), R.id.per_item_2_value, "field 'perItem2Value'");

        target.perItem3Value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.per_item_3_value,
                "field 'perItem3Value'"), R.id.per_item_3_value, "field 'perItem3Value'");

        // The exit button is bound here, while PersonalActivity attaches its click listener
        // through a separate findViewById lookup on the same id.
        target.exitBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.exit_btn, "field 'exitBtn'"), R.id.exit_btn,
                "field 'exitBtn'");

        target.updText1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.upd_text_1, "field 'updText1'"),
                R.id.upd_text_1, "field 'updText1'");

        // The three password inputs are bound in the order the change-password form reads them:
        // current password, new password, then confirmation.
        target.updEdit1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.upd_edit_1, "field 'updEdit1'"),
                R.id.upd_edit_1, "field 'updEdit1'");

        target.updEdit2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.upd_edit_2, "field 'updEdit2'"),
                R.id.upd_edit_2, "field 'updEdit2'");

        target.updEdit3 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.upd_edit_3, "field 'updEdit3'"),
                R.id.upd_edit_3, "field 'updEdit3'");

        target.updBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.upd_btn, "field 'updBtn'"), R.id.upd_btn,
                "field 'updBtn'");

        // This container is the change-password panel, and the activity also keeps its own
        // reference to it in updRlayout.
        target.rlayoutUpdpass = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlayout_updpass,
                "field 'rlayoutUpdpass'"), R.id.rlayout_updpass, "field 'rlayoutUpdpass'");

        // Here the field names differ from their ids: myBankCard and myAdress map to per_item_6
        // and per_item_7, which are the ids the activity's click handler switches on.
        target.myBankCard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.per_item_6, "field 'myBankCard'"),
                R.id.per_item_6, "field 'myBankCard'");

        target.myAdress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.per_item_7, "field 'myAdress'"),
                R.id.per_item_7, "field 'myAdress'");

        target.perItem1Container = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.per_item_1_container,
                "field 'perItem1Container'"), R.id.per_item_1_container, "field 'perItem1Container'");

    }

    /*
     * (non-Javadoc)
     * 
     * @see butterknife.ButterKnife.ViewBinder#unbind(java.lang.Object)
     */
    @Override
    public void unbind(T target) {
        // Nulling every field bound above drops the target's references to the views; this list
        // must match bind field for field.
        target.meHead = null;
        target.textUpdateIco = null;
        target.perItem1Value = null;
        target.perItem2Value = null;
        target.perItem3Value = null;
        target.exitBtn = null;
        target.updText1 = null;
        target.updEdit1 = null;
        target.updEdit2 = null;
        target.updEdit3 = null;
        target.updBtn = null;
        target.rlayoutUpdpass = null;
        target.myBankCard = null;
        target.myAdress = null;
        target.perItem1Container = null;

    }

}
