/*
 * Binds the help screen's title bar and WebView by resource id, failing if either id is missing.
 * unbind sets both fields back to null.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class HelpCenterActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.HelpCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mytitlebar = (com.melravel.melravel.ui.widget.MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
    target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.webView = null;
  }
}
