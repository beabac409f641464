/*
 * Fills CommonWebActivity's three view fields from its layout. bind looks up each id in source,
 * casts the view to the field's type and assigns it; unbind clears the same three fields.
 * ButterKnife.bind(this) in CommonWebActivity.init reaches this class.
 */
package com.evnolix.neg.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnolix.neg.R;

public class CommonWebActivity$$ViewBinder<T extends CommonWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout. The quoted text only names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.webview_wv, "field 'webviewWv'");
    target.webviewWv = finder.castView(view, R.id.webview_wv, "field 'webviewWv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  @Override public void unbind(T target) {
    target.webviewWv = null;
    target.title = null;
    target.back = null;
  }
}
